package com.netease.lava.nertc.reporter.statistic;

/** Stand-in for the RTC SDK part (not served): one heartbeat's CPU and memory figures. */
public class StatisticSystemInfo {
    public int cpuTotalUsage;
    public int cpuAppUsage;
    public long memoryTotal;
    public long memoryAppUsage;
    public int memoryFree;
}
