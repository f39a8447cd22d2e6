package com.netease.lava.nertc.sdk.stats;

/**
 * 视频接收统计信息
 */
public class NERtcVideoRecvStats {

    /**
     * 用户 Id
     */
    public long uid;

    /**
     * 接收的视频码率 (Kbps)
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
