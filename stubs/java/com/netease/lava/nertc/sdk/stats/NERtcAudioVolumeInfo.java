package com.netease.lava.nertc.sdk.stats;

/** Stand-in for the RTC SDK part (not served): one speaker's volume. */
public class NERtcAudioVolumeInfo {
    public long uid;
    public int volume;
}
