package com.netease.live.middleground.yunxin.sdk.model;

/** The key of an encrypted video source. */
public class DecryptionConfig {
    public String transferToken;
    public String accid;
    public String appKey;
    public String token;
}
