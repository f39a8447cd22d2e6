/*
 * Mutable holder for audio encoding and device settings, with plain getters and setters and a
 * toString for logging. Encoding fields start at 0 or false, while source, stream type and mode
 * type start at -1. Only the encoding fields appear in toString.
 */
package com.netease.lava.nertc.impl.audio;

import androidx.annotation.NonNull;

import java.util.Locale;

public class RtcAudioProfileParam {
    private int audioEncodeSamplerate = 0;
    private int audioEncodeMaxbitrate = 0;
    private boolean audioUseStereoSender = false;
    private boolean audioUseStereoReceiver = false;
    private int audioEncodeMode = 0;

    /**
     * These three default to -1, unlike the encoding fields above, which default to 0 or false.
     */
    private int audioSource = -1;
    private int audioStreamType = -1;
    private int audioModeType = -1;

    public int getAudioEncodeMaxbitrate() {
        return audioEncodeMaxbitrate;
    }

    public int getAudioEncodeMode() {
        return audioEncodeMode;
    }

    public int getAudioEncodeSamplerate() {
        return audioEncodeSamplerate;
    }

    public int getAudioModeType() {
        return audioModeType;
    }

    public int getAudioSource() {
        return audioSource;
    }

    public int getAudioStreamType() {
        return audioStreamType;
    }

    public boolean isAudioUseStereoReceiver() {
        return audioUseStereoReceiver;
    }

    public boolean isAudioUseStereoSender() {
        return audioUseStereoSender;
    }

    public void setAudioEncodeMaxbitrate(int audioEncodeMaxbitrate) {
        this.audioEncodeMaxbitrate = audioEncodeMaxbitrate;
    }

    public void setAudioEncodeMode(int audioEncodeMode) {
        this.audioEncodeMode = audioEncodeMode;
    }

    public void setAudioEncodeSamplerate(int audioEncodeSamplerate) {
        this.audioEncodeSamplerate = audioEncodeSamplerate;
    }

    public void setAudioModeType(int audioModeType) {
        this.audioModeType = audioModeType;
    }

    public void setAudioSource(int audioSource) {
        this.audioSource = audioSource;
    }

    public void setAudioStreamType(int audioStreamType) {
        this.audioStreamType = audioStreamType;
    }

    public void setAudioUseStereoReceiver(boolean audioUseStereoReceiver) {
        this.audioUseStereoReceiver = audioUseStereoReceiver;
    }

    public void setAudioUseStereoSender(boolean audioUseStereoSender) {
        this.audioUseStereoSender = audioUseStereoSender;
    }

    @NonNull
    @Override
    public String toString() {
        // Only the code 2 prints as 48000, and every other value, including the default 0, prints
        // as 16000; for example, setAudioEncodeSamplerate(1) still logs "16000".
        String sampleRate = (audioEncodeSamplerate == 2) ? "48000" : "16000";
        // An encode mode of 0 prints as "voip" and any other value prints as "music"; the fixed
        // locale makes the output independent of the device's default locale, and source, stream
        // type and mode type are left out.
        return String.format(Locale.CHINA, "{encodeMode: %s,encodeSamplerate: %s,encodeMaxbitrate: %d,stereoSender: %b,stereoReceiver: %b}",
                audioEncodeMode == 0 ? "voip" : "music", sampleRate, audioEncodeMaxbitrate, audioUseStereoSender, audioUseStereoReceiver);
    }
}
