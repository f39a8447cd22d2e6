package com.netease.live.middleground.yunxin.sdk.model;

/**
 * Plain holder; both fields are null until assigned.
 */
public class SDKInfo {

    public String version; //SDK版本号

    public String deviceId; //设备Id
}
