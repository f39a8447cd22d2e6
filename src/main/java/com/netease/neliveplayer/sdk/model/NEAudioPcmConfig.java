/*
 * Holds an audio PCM sample rate and channel count as public mutable fields, both -1 until set,
 * and renders them as "NEAudioPcmConfig{sampleRate=… channels=…}".
 */
package com.netease.neliveplayer.sdk.model;

/**
 *
 * 监测细节音频采样率和采样通道
 */
public class NEAudioPcmConfig {


    /**
     * 音频采样率
     */
    public int sampleRate = -1;

    /**
     * 音频采样通道
     */
    public int channels = -1;

    /**
     * Stores the sampleChannel argument in the channels field.
     */
    public NEAudioPcmConfig(int sampleRate, int sampleChannel) {
        this.sampleRate = sampleRate;
        this.channels = sampleChannel;
    }

    public NEAudioPcmConfig() {

    }

    @Override
    public String toString() {
        return getClass().getSimpleName() + "{" +
                "sampleRate=" + sampleRate +
                " " +
                "channels=" + channels +
                "}";
    }
}
