package com.netease.lava.webrtc.voiceengine;

/** Stand-in for the RTC SDK part (not served): repackaged WebRTC Java layer, audio defaults. */
public class WebRtcAudioUtils {
    private static volatile int defaultSampleRateHz = 16000;

    public static void setDefaultSampleRateHz(int sampleRateHz) {
        defaultSampleRateHz = sampleRateHz;
    }
}
