package com.netease.neliveplayer.sdk.model;

import java.util.Map;

/** Stand-in for the live player SDK's NEDataSourceConfig (vendor SDK, not served): per-source settings. */
public class NEDataSourceConfig {
    public NECacheConfig cacheConfig;
    public NEDecryptionConfig decryptionConfig;
    public Map<String, String> headers;
}
