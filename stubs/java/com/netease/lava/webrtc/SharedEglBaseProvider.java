package com.netease.lava.webrtc;

/** Stand-in for the RTC SDK part (not served): repackaged WebRTC Java layer, one EGL base shared by the engine. */
public class SharedEglBaseProvider {
    private static EglBase shared;

    public static synchronized EglBase getSharedEglBase() {
        if (shared == null) {
            shared = EglBase.create(null, EglBase.CONFIG_PIXEL_BUFFER);
        }
        return shared;
    }
}
