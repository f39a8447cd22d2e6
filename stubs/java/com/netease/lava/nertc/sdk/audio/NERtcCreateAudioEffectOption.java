package com.netease.lava.nertc.sdk.audio;

/** Stand-in for the RTC SDK part (not served): an audio file to mix into the call. */
public class NERtcCreateAudioEffectOption {
    public String path;
    public int loopCount = 1;
    public boolean sendEnabled = true;
    public int sendVolume = 100;
    public boolean playbackEnabled = true;
    public int playbackVolume = 100;
}
