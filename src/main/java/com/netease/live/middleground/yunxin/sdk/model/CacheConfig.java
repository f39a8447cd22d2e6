package com.netease.live.middleground.yunxin.sdk.model;

/**
 * Plain mutable holder; nothing checks that cachePath is set when isCache is true.
 */
public class CacheConfig {
    //是否开启本地缓存
    public boolean isCache;
    //缓存文件路径
    public String cachePath;

    public CacheConfig(boolean isCache, String cachePath) {
        this.isCache = isCache;
        this.cachePath = cachePath;
    }
}
