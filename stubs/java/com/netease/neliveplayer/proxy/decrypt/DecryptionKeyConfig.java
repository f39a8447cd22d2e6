package com.netease.neliveplayer.proxy.decrypt;

/** Stand-in for the live player SDK's key-server settings (vendor SDK, not served). */
public class DecryptionKeyConfig {
    public final String url;
    public final boolean requestEnabled;

    public DecryptionKeyConfig(String url, boolean requestEnabled) {
        this.url = url;
        this.requestEnabled = requestEnabled;
    }
}
