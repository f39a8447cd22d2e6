package com.netease.live.middleground.yunxin.sdk.model;

/** How much a player buffers: little for a live stream (low delay), more for a smooth one. */
public enum VideoBufferStrategy {
    FAST(0),
    LOW_LATENCY(1),
    ANTI_JITTER(2);

    private final int value;

    VideoBufferStrategy(int value) {
        this.value = value;
    }

    /** The player SDK's buffer-strategy number. */
    public int getValue() {
        return value;
    }
}
