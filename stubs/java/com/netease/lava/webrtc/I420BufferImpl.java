package com.netease.lava.webrtc;

import java.nio.ByteBuffer;

/** Stand-in for the RTC SDK part (not served): repackaged WebRTC Java layer, an I420 buffer in Java memory. */
class I420BufferImpl implements VideoFrame.I420Buffer {
    private final int width;
    private final int height;
    private final ByteBuffer y;
    private final ByteBuffer u;
    private final ByteBuffer v;

    I420BufferImpl(int width, int height) {
        this.width = width;
        this.height = height;
        int cw = (width + 1) / 2;
        int ch = (height + 1) / 2;
        y = ByteBuffer.allocateDirect(width * height);
        u = ByteBuffer.allocateDirect(cw * ch);
        v = ByteBuffer.allocateDirect(cw * ch);
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public VideoFrame.I420Buffer toI420() {
        return this;
    }

    /**
     * release does nothing in this stub, unlike WebRTC's buffers, which count references and free
     * their memory on the last release.
     */
    public void release() {
    }

    public ByteBuffer getDataY() {
        return y.duplicate();
    }

    public ByteBuffer getDataU() {
        return u.duplicate();
    }

    public ByteBuffer getDataV() {
        return v.duplicate();
    }

    public int getStrideY() {
        return width;
    }

    public int getStrideU() {
        return (width + 1) / 2;
    }

    public int getStrideV() {
        return (width + 1) / 2;
    }
}
