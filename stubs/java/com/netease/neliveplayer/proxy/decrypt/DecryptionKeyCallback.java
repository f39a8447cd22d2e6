package com.netease.neliveplayer.proxy.decrypt;

/** Stand-in for the live player SDK's key answer callback (vendor SDK, not served). */
public interface DecryptionKeyCallback {
    void onKeyResult(int code, byte[] key);
}
