package com.netease.neliveplayer.sdk.model;

/** Stand-in for the live player SDK's NEDecryptionConfig (vendor SDK, not served): decryption settings of a source (0 none, 1 key from the key server, 2 key given). */
public class NEDecryptionConfig {
    public int decryptionConfig;
    public String accid;
    public String token;
    public String appKey;
    public String transferToken;
    public byte[] flvKey;
    public int flvKeyLen;
}
