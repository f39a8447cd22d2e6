package com.netease.lava.nertc.sdk.audio;

/** Stand-in for the RTC SDK part (not served): the format of an audio frame. */
public abstract class NERtcAudioFormat {
    public abstract NERtcAudioType getType();

    public abstract int getChannels();

    public abstract int getSampleRate();

    public abstract int getBytesPerSample();

    public abstract int getSamplesPerChannel();
}
