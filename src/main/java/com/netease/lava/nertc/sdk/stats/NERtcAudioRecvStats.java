package com.netease.lava.nertc.sdk.stats;

/**
 * 音频接收统计信息
 */
public class NERtcAudioRecvStats {

    /**
     * 用户 ID
     */
    public long uid;

    /**
     * 音频丢包率(%)
     */
    public int lossRate;

    /**
     * 接收的音频码率 (Kbps)
     */
    public int kbps;

    /**
     * 音量
     */
    public int volume;
}
