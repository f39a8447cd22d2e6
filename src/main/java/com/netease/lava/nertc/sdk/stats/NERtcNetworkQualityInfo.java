package com.netease.lava.nertc.sdk.stats;

/**
 * 网络质量探测统计信息
 */
public class NERtcNetworkQualityInfo {
    /**
     * 用户 ID
     */
    public long userId;
    /**
     * 上行网络质量评分，0-7。其中 0 表示网络状况未知，1 表示网络状况最好，6 表示网络状况最差，7 表示网络连接断开
     */
    public int upStatus = 0;
    /**
     * 下行网络质量评分，0-7。其中 0 表示网络状况未知，1 表示网络状况最好，6 表示网络状况最差，7 表示网络连接断开
     */
    public int downStatus = 0;
}
