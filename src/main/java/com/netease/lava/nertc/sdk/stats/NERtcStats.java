package com.netease.lava.nertc.sdk.stats;

/**
 * 状态统计信息
 */
public class NERtcStats {

    /**
     * 总发送字节数（自传统计），单位：Byte
     */
    public long txBytes;

    /**
     * 总接收字节数（自传统计），单位：Byte
     */
    public long rxBytes;

    /**
     * 应用 CPU 使用率（从 0 到 100）
     */
    public int cpuAppUsage;

    /**
     * 全系统 CPU 使用率（从 0 到 100）
     */
    public int cpuTotalUsage;
}
