package com.netease.lava.webrtc;

/** Stand-in for the RTC SDK part (not served): repackaged WebRTC Java layer, receives video frames. */
public interface VideoSink {
    void onFrame(VideoFrame frame);
}
