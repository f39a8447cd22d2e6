package com.netease.neliveplayer.proxy.log;

/** Stand-in for the live player SDK's log settings (vendor SDK, not served). */
public class LogConfig {
    public String userId;
    public String logPath;
    public String uploadUrl;
    public boolean uploadDisabled;
    public int workerCount;
    public int backupWorkerCount;
    public long maxFileSize;
    public int maxEntries;
    public int maxRetries;
}
