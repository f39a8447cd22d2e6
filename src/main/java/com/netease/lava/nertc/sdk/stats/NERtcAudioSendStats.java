package com.netease.lava.nertc.sdk.stats;

/**
 * 音频发送统计信息
 */
public class NERtcAudioSendStats {

    /**
     * 发送的音频码率 (Kbps)
     */
    public int kbps;

    /**
     * 音频丢包率(%)
     */
    public int lossRate;

    /**
     * 音量
     */
    public int volume;

    /**
     * 延迟 (ms)
     */
    public long rtt;
}
