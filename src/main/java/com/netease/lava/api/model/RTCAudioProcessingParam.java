/*
 * Holds audio processing settings as plain mutable fields with initial values, exposed through
 * get, is and set methods that all carry the CalledByNative and Keep annotations. No method
 * validates, converts or links one field to another, and the class has no constructor or toString,
 * so a fresh instance reports exactly its field initializers. Several fields share names or roles
 * with RTCEngineConfig, such as audioSource, noiseGateThresholdNear and preProcessGainNear, but
 * nothing here copies values between the two classes.
 */
package com.netease.lava.api.model;

import com.netease.lava.base.annotation.CalledByNative;
import com.netease.lava.base.annotation.Keep;

/**
 * audio aec, agc compat param
 */
@Keep
public class RTCAudioProcessingParam {

    // aec type setting
    private int aecType = 1;

    // agc type setting
    private int agcType = 1;

    // ns type setting
    private int nsType = 1;

    // 压制噪声的强度
    private int nsLevel = 0;

    // 设置 ns 类型
    private int noiseinType = 1;

    // 设置 audio 3a submodules子模块
    private boolean audio3ASubmodules = false;

    // 耳机清麦
    private boolean earphone = false;

    // 是否支持音频混音
    private boolean audioMix = false;

    // 近端人声噪声门限值
    private int noiseGateThresholdNear = 0;
    // 远端人声噪声门限值
    private int noiseGateThresholdFar = 0;
    // 近端人声音量增益
    private float preProcessGainNear = 1.0f;

    // 音频输入源
    private int audioSource = -1;

    // 音频输出类型
    private int audioStreamType = -1;

    // audio io mode
    private int audioIOMode = 0;

    // audio mode
    private int audioMode = 0;

    // audio is bluetooth change
    private int audioBluetoothChange = 0;

    // audio aec delay
    private int audioAECDelay = 0;

    // audio change aec type
    private int audioChangeAECType = 0;

    /**
     * Returns 1 on a fresh instance, whereas RTCEngineConfig starts its audioAecType at 2; a
     * caller that wants the same value in both must set each one.
     */
    @CalledByNative
    @Keep
    public int getAecType() {
        return aecType;
    }

    @CalledByNative
    @Keep
    public int getAgcType() {
        return agcType;
    }

    /**
     * Starts at 0, as do audioIOMode, audioMode, audioBluetoothChange and audioChangeAECType; the
     * getter returns the stored int with no conversion.
     */
    @CalledByNative
    @Keep
    public int getAudioAECDelay() {
        return audioAECDelay;
    }

    @CalledByNative
    @Keep
    public int getAudioBluetoothChange() {
        return audioBluetoothChange;
    }

    @CalledByNative
    @Keep
    public int getAudioChangeAECType() {
        return audioChangeAECType;
    }

    @CalledByNative
    @Keep
    public int getAudioIOMode() {
        return audioIOMode;
    }

    @CalledByNative
    @Keep
    public int getAudioMode() {
        return audioMode;
    }

    /**
     * Starts at -1, the same value as RTCEngineConfig.AUDIO_NO_COMPAT, though this class never
     * refers to that constant; audioStreamType starts at -1 too.
     */
    @CalledByNative
    @Keep
    public int getAudioSource() {
        return audioSource;
    }

    @CalledByNative
    @Keep
    public int getAudioStreamType() {
        return audioStreamType;
    }

    @CalledByNative
    @Keep
    public int getNoiseGateThresholdFar() {
        return noiseGateThresholdFar;
    }

    @CalledByNative
    @Keep
    public int getNoiseGateThresholdNear() {
        return noiseGateThresholdNear;
    }

    @CalledByNative
    @Keep
    public int getNoiseinType() {
        return noiseinType;
    }

    /**
     * Starts at 0 here but at 2 in RTCEngineConfig.audioNsLevel, and nsType likewise starts at 1
     * here against 2 there.
     */
    @CalledByNative
    @Keep
    public int getNsLevel() {
        return nsLevel;
    }

    @CalledByNative
    @Keep
    public int getNsType() {
        return nsType;
    }

    /**
     * Starts at 1.0f and is a float, unlike the int noise gate thresholds beside it, so a value
     * such as 0.5f is kept exactly as set.
     */
    @CalledByNative
    @Keep
    public float getPreProcessGainNear() {
        return preProcessGainNear;
    }

    /**
     * All three boolean flags, audio3ASubmodules, audioMix and earphone, start false.
     */
    @CalledByNative
    @Keep
    public boolean isAudio3ASubmodules() {
        return audio3ASubmodules;
    }

    @CalledByNative
    @Keep
    public boolean isAudioMix() {
        return audioMix;
    }

    @CalledByNative
    @Keep
    public boolean isEarphone() {
        return earphone;
    }

    /**
     * Setters store any int, including negatives or 0, with no range check, so an out-of-range
     * value shows up only where the getters are read.
     */
    @CalledByNative
    @Keep
    public void setAecType(int aecType) {
        this.aecType = aecType;
    }

    @CalledByNative
    @Keep
    public void setAgcType(int agcType) {
        this.agcType = agcType;
    }

    @CalledByNative
    @Keep
    public void setAudio3ASubmodules(boolean audio3ASubmodules) {
        this.audio3ASubmodules = audio3ASubmodules;
    }

    @CalledByNative
    @Keep
    public void setAudioAECDelay(int audioAECDelay) {
        this.audioAECDelay = audioAECDelay;
    }

    @CalledByNative
    @Keep
    public void setAudioBluetoothChange(int audioBluetoothChange) {
        this.audioBluetoothChange = audioBluetoothChange;
    }

    @CalledByNative
    @Keep
    public void setAudioChangeAECType(int audioChangeAECType) {
        this.audioChangeAECType = audioChangeAECType;
    }

    @CalledByNative
    @Keep
    public void setAudioIOMode(int audioIOMode) {
        this.audioIOMode = audioIOMode;
    }

    @CalledByNative
    @Keep
    public void setAudioMix(boolean audioMix) {
        this.audioMix = audioMix;
    }

    @CalledByNative
    @Keep
    public void setAudioMode(int audioMode) {
        this.audioMode = audioMode;
    }

    @CalledByNative
    @Keep
    public void setAudioSource(int audioSource) {
        this.audioSource = audioSource;
    }

    @CalledByNative
    @Keep
    public void setAudioStreamType(int audioStreamType) {
        this.audioStreamType = audioStreamType;
    }

    @CalledByNative
    @Keep
    public void setEarphone(boolean earphone) {
        this.earphone = earphone;
    }

    @CalledByNative
    @Keep
    public void setNoiseGateThresholdFar(int noiseGateThresholdFar) {
        this.noiseGateThresholdFar = noiseGateThresholdFar;
    }

    @CalledByNative
    @Keep
    public void setNoiseGateThresholdNear(int noiseGateThresholdNear) {
        this.noiseGateThresholdNear = noiseGateThresholdNear;
    }

    @CalledByNative
    @Keep
    public void setNoiseinType(int noiseinType) {
        this.noiseinType = noiseinType;
    }

    @CalledByNative
    @Keep
    public void setNsLevel(int nsLevel) {
        this.nsLevel = nsLevel;
    }

    @CalledByNative
    @Keep
    public void setNsType(int nsType) {
        this.nsType = nsType;
    }

    /**
     * Accepts any float, including NaN and negative values, and getPreProcessGainNear returns it
     * unchanged.
     */
    @CalledByNative
    @Keep
    public void setPreProcessGainNear(float preProcessGainNear) {
        this.preProcessGainNear = preProcessGainNear;
    }
}
