package com.netease.lava.nertc.sdk.stats;

/**
 * 视频发送统计数据
 */
public class NERtcVideoSendStats {

    /**
     * 发送的视频码率 (Kbps)
     */
    public int kbps;

    /**
     * 视频流宽
     */
    public int width;

    /**
     * 视频流高
     */
    public int height;

    /**
     * 帧率
     */
    public int fps;

}
