package com.netease.lava.api.model;

import java.nio.ByteBuffer;

/** Stand-in for the RTC SDK part (not served): an audio frame from the engine. */
public class RTCAudioFrame {
    private final ByteBuffer data;
    private final RTCAudioFormat format;

    public RTCAudioFrame(ByteBuffer data, RTCAudioFormat format) {
        this.data = data;
        this.format = format;
    }

    public ByteBuffer getData() {
        return data;
    }

    public RTCAudioFormat getFormat() {
        return format;
    }
}
