package com.netease.lava.impl;

import com.netease.lava.api.IAudioFrameFilter;
import com.netease.lava.api.ILavaRTCAudioFrameObserver;
import com.netease.lava.api.model.RTCAudioFrame;

/** Stand-in for the RTC SDK part (not served): lets an app's audio filter observe the engine's frames. */
public class LavaAudioFrameFilterAdapter implements ILavaRTCAudioFrameObserver {
    private final IAudioFrameFilter filter;

    public LavaAudioFrameFilterAdapter(IAudioFrameFilter filter) {
        this.filter = filter;
    }

    @Override
    public void onRecordFrame(RTCAudioFrame frame) {
        filter.onAudioFrameDidRecord(frame);
    }

    @Override
    public void onPlaybackFrame(RTCAudioFrame frame) {
        filter.onAudioFrameWillPlayback(frame);
    }
}
