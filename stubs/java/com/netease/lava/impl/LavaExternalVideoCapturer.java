package com.netease.lava.impl;

import com.netease.lava.api.IVideoCapturer;

/** Stand-in for the RTC SDK part (not served): feeds an app's own frames to the engine. */
public class LavaExternalVideoCapturer implements IVideoCapturer {
    private final long engineHandle;
    private int width;
    private int height;
    private int fps;
    private boolean released;

    public LavaExternalVideoCapturer(long engineHandle) {
        this.engineHandle = engineHandle;
    }

    @Override
    public void setFormat(int width, int height, int fps) {
        this.width = width;
        this.height = height;
        this.fps = fps;
    }

    /** Returns 0 when the frame is taken, -1 after release or for a frame of another size. */
    @Override
    public int putData(byte[] data, int w, int h, int rotation) {
        if (released || data == null || w != width || h != height) {
            return -1;
        }
        return 0;
    }

    /** Pixels per frame, the measure the engine picks its video profile by. */
    public int getQuality() {
        return width * height;
    }

    public void release() {
        released = true;
    }
}
