package com.netease.lava.webrtc;

/** Stand-in for the RTC SDK part (not served): repackaged WebRTC Java layer, makes video encoders. */
public interface VideoEncoderFactory {
}
