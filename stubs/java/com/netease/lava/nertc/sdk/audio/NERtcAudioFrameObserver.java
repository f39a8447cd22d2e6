package com.netease.lava.nertc.sdk.audio;

/** Stand-in for the RTC SDK part (not served): sees recorded and played audio frames. */
public interface NERtcAudioFrameObserver {
    void onRecordFrame(NERtcAudioFrame frame);

    void onPlaybackFrame(NERtcAudioFrame frame);
}
