package com.netease.loginapi.image.cache.memory;

import android.graphics.Bitmap;

import java.util.Collection;

/** Stand-in for the sign-in SDK (not served): a memory cache of bitmaps by key. */
public interface BitmapMemoryCache<K> {
    boolean put(K key, Bitmap bitmap);

    Bitmap get(Object key);

    Bitmap remove(Object key);

    boolean contains(K key);

    int count();

    Collection<K> keys();

    long cacheSize();

    void clear();
}
