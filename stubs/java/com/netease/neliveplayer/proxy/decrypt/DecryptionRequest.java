package com.netease.neliveplayer.proxy.decrypt;

/** Stand-in for the live player SDK's key request (vendor SDK, not served): who asks for the stream key. */
public class DecryptionRequest {
    public String accid;
    public String token;
    public String appKey;
    public String transferToken;
}
