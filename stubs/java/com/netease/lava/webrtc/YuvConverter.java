package com.netease.lava.webrtc;

/** Stand-in for the RTC SDK part (not served): repackaged WebRTC Java layer, reads a texture back as I420. No GPU on this host: the planes come back blank. */
public class YuvConverter {
    public VideoFrame.I420Buffer convert(VideoFrame.TextureBuffer buffer) {
        return new I420BufferImpl(buffer.getWidth(), buffer.getHeight());
    }

    public void release() {
    }
}
