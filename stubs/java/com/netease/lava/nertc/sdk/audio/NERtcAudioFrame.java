package com.netease.lava.nertc.sdk.audio;

import java.nio.ByteBuffer;

/** Stand-in for the RTC SDK part (not served): an audio frame an app may read or change. */
public abstract class NERtcAudioFrame {
    public abstract ByteBuffer getData();

    public abstract NERtcAudioFormat getFormat();
}
