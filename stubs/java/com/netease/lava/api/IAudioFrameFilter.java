package com.netease.lava.api;

import com.netease.lava.api.model.RTCAudioFrame;

/** Stand-in for the RTC SDK part (not served): sees recorded and played audio frames. */
public interface IAudioFrameFilter {
    void onAudioFrameDidRecord(RTCAudioFrame frame);

    void onAudioFrameWillPlayback(RTCAudioFrame frame);
}
