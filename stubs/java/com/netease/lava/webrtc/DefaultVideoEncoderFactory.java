package com.netease.lava.webrtc;

/** Stand-in for the RTC SDK part (not served): repackaged WebRTC Java layer, hardware-first encoder factory. */
public class DefaultVideoEncoderFactory implements VideoEncoderFactory {
    public final EglBase.Context eglContext;
    public final boolean enableIntelVp8Encoder;
    public final boolean enableH264HighProfile;

    public DefaultVideoEncoderFactory(EglBase.Context eglContext, boolean enableIntelVp8Encoder, boolean enableH264HighProfile) {
        this.eglContext = eglContext;
        this.enableIntelVp8Encoder = enableIntelVp8Encoder;
        this.enableH264HighProfile = enableH264HighProfile;
    }
}
