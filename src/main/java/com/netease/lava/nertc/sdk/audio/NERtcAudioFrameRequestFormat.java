package com.netease.lava.nertc.sdk.audio;

import androidx.annotation.NonNull;

/**
 * 音频帧格式
 */
public class NERtcAudioFrameRequestFormat {

    /**
     * Both fields stay 0 until set; the setters store any int unchanged, including zero or
     * negative values.
     */
    private int channels;
    private int sampleRate;

    /**
     * 获取通道数
     *
     * @return int 通道数
     */
    public int getChannels() {
        return channels;
    }

    /**
     * 获取采样率
     *
     * @return int 采样率
     */
    public int getSampleRate() {
        return sampleRate;
    }

    /**
     * 设置包含的通道数
     *
     * @param channels 通道数
     */
    public void setChannels(int channels) {
        this.channels = channels;
    }

    /**
     * 设置采样率
     *
     * @param sampleRate 采样率
     */
    public void setSampleRate(int sampleRate) {
        this.sampleRate = sampleRate;
    }

    @NonNull
    @Override
    public String toString() {
        // For 2 channels at 48000 Hz this prints "{channels: 2, sampleRate: 48000}".
        return "{channels: " + channels +
                ", sampleRate: " + sampleRate +
                "}";
    }
}
