package com.netease.live.middleground.yunxin.sdk.model;

/**
 * Both fields stay null until the caller assigns them.
 */
public class DataSourceConfig {
    public CacheConfig cacheConfig;
    public DecryptionConfig decryptionConfig;
}
