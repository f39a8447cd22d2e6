package com.netease.lava.webrtc;

/** Stand-in for the RTC SDK part (not served): repackaged WebRTC Java layer, hardware encoder switches. */
public class HardwareVideoEncoder {
    private static volatile boolean screenCast;

    public static void setScreenCast(boolean on) {
        screenCast = on;
    }
}
