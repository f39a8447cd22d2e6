package com.netease.lava.webrtc.voiceengine;

/** Stand-in for the RTC SDK part (not served): repackaged WebRTC Java layer, audio channel settings. */
public class WebRtcAudioManager {
    private static volatile boolean stereoInput;
    private static volatile boolean stereoOutput;

    public static void setStereoInput(boolean enable) {
        stereoInput = enable;
    }

    public static void setStereoOutput(boolean enable) {
        stereoOutput = enable;
    }
}
