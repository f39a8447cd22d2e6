package com.netease.lava.webrtc;

import android.graphics.Matrix;
import android.os.Handler;

/** Stand-in for the RTC SDK part (not served): repackaged WebRTC Java layer, a GL texture frame. */
public class TextureBufferImpl implements VideoFrame.TextureBuffer {
    private final int width;
    private final int height;
    private Type type;
    private int id;
    private final Matrix transformMatrix;
    private final Handler toI420Handler;
    private final YuvConverter yuvConverter;
    private final Runnable releaseCallback;

    public TextureBufferImpl(int width, int height, Type type, int id, Matrix transformMatrix,
            Handler toI420Handler, YuvConverter yuvConverter, Runnable releaseCallback) {
        this.width = width;
        this.height = height;
        this.type = type;
        this.id = id;
        this.transformMatrix = transformMatrix;
        this.toI420Handler = toI420Handler;
        this.yuvConverter = yuvConverter;
        this.releaseCallback = releaseCallback;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public int getTextureId() {
        return id;
    }

    public void setTextureId(int id) {
        this.id = id;
    }

    public void setType(Type type) {
        this.type = type;
    }

    /**
     * Here conversion runs on the caller's thread and release runs the callback every time; WebRTC
     * converts on toI420Handler and counts references.
     */
    public VideoFrame.I420Buffer toI420() {
        return yuvConverter.convert(this);
    }

    public void release() {
        if (releaseCallback != null) {
            releaseCallback.run();
        }
    }
}
