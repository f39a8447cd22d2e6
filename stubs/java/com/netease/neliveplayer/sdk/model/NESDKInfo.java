package com.netease.neliveplayer.sdk.model;

/** Stand-in for the live player SDK's NESDKInfo (vendor SDK, not served): version and device id. */
public class NESDKInfo {
    public String version;
    public String deviceId;
}
