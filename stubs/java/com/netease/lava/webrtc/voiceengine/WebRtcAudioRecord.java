package com.netease.lava.webrtc.voiceengine;

/** Stand-in for the RTC SDK part (not served): repackaged WebRTC Java layer, audio recorder state hooks. */
public class WebRtcAudioRecord {
    public enum AudioRecordStartErrorCode { AUDIO_RECORD_START_EXCEPTION, AUDIO_RECORD_START_STATE_MISMATCH }

    public interface WebRtcAudioRecordStateCallback {
        void onWebRtcAudioRecordInitError(String errorMessage);

        void onWebRtcAudioRecordStartError(AudioRecordStartErrorCode errorCode, String errorMessage);

        void onWebRtcAudioRecordError(String errorMessage);

        void onWebRtcAudioRecordOpened();

        void onWebRtcAudioRecordClosed();
    }

    private static volatile WebRtcAudioRecordStateCallback stateCallback;

    public static void setStateCallback(WebRtcAudioRecordStateCallback callback) {
        stateCallback = callback;
    }
}
