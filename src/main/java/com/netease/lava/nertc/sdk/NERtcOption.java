package com.netease.lava.nertc.sdk;

// 初始化内置配置
public class NERtcOption {
    // 日志路径
    public String logDir;

    // 日志级别
    public int logLevel = 3;

    // 当前 app 所属的系统类型
    public int osType = 1;
}
