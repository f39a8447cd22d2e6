package com.netease.lava.nertc.sdk;

/** Stand-in for the RTC SDK part (not served): SDK build facts. */
public class NERtcVersion {
    public int versionCode;
    public String versionName;
    public String buildRevision;
    public String buildDate;
    public String buildType;
    public String buildHost;
    public String serverEnv;
    public String buildBranch;
    public String engineRevision;
}
