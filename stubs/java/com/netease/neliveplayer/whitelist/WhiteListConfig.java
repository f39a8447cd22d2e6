package com.netease.neliveplayer.whitelist;

/** Stand-in for the live player SDK's decoder white-list settings (vendor SDK, not served). */
public class WhiteListConfig {
    public long updateInterval;
    public String url;
    public boolean disabled;
}
