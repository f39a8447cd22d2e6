package com.netease.neliveplayer.sdk.model;

/** Stand-in for the live player SDK's NECacheConfig (vendor SDK, not served): local cache settings of a source. */
public class NECacheConfig {
    public boolean isCache;
    public String cachePath;
}
