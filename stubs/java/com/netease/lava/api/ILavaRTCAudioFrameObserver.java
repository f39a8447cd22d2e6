package com.netease.lava.api;

import com.netease.lava.api.model.RTCAudioFrame;

/** Stand-in for the RTC SDK part (not served): the engine's audio frame observer. */
public interface ILavaRTCAudioFrameObserver {
    void onRecordFrame(RTCAudioFrame frame);

    void onPlaybackFrame(RTCAudioFrame frame);
}
