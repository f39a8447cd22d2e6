package com.netease.lava.nertc.sdk;

/** Stand-in for the RTC SDK part (not served): a proxy the media connection goes through. */
public class NERtcNetworkProxy {
    public String scheme;
    public String host;
    public int port;
    public String userName;
    public String userPassword;
}
