package com.netease.lava.impl;

import java.nio.ByteBuffer;

/** Stand-in for the RTC SDK part (not served): hands a user's captured NV21 frame to the engine as a snapshot. */
public class SnapShotDispatcher implements ProxyVideoRender.SnapShotCallback {
    private final LavaRtcEngineImpl engine;
    private final long uid;

    public SnapShotDispatcher(LavaRtcEngineImpl engine, long uid) {
        this.engine = engine;
        this.uid = uid;
    }

    @Override
    public void onSnapShot(ByteBuffer nv21, int width, int height, int rotation) {
        engine.compressSnapShot(nv21, width, height, rotation, uid);
    }
}
