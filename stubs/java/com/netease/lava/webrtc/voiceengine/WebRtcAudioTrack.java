package com.netease.lava.webrtc.voiceengine;

/** Stand-in for the RTC SDK part (not served): repackaged WebRTC Java layer, audio player state hooks. */
public class WebRtcAudioTrack {
    public enum AudioTrackStartErrorCode { AUDIO_TRACK_START_EXCEPTION, AUDIO_TRACK_START_STATE_MISMATCH }

    public interface WebRtcAudioTrackStateCallback {
        void onWebRtcAudioTrackInitError(String errorMessage);

        void onWebRtcAudioTrackStartError(AudioTrackStartErrorCode errorCode, String errorMessage);

        void onWebRtcAudioTrackError(String errorMessage);

        void onWebRtcAudioTrackOpened();

        void onWebRtcAudioTrackClosed();
    }

    private static volatile WebRtcAudioTrackStateCallback stateCallback;

    public static void setStateCallback(WebRtcAudioTrackStateCallback callback) {
        stateCallback = callback;
    }
}
