/*
 * A singleton least-recently-used bitmap cache keyed by string. Each key maps to a CacheRecord in
 * a HashMap that is guarded by this class's own lock. put first lets the base class count the size
 * and evict, then stores the record. Eviction order comes from sorting all records by last-use
 * time, ascending. get refreshes that time through CacheRecord.getBitmap, so bitmaps read recently
 * move toward the back of the eviction order.
 */
package com.netease.loginapi.image.cache.memory.impl;

import android.graphics.Bitmap;

import java.util.Arrays;
import java.util.Collection;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.concurrent.locks.ReentrantLock;

/**
 * 按最后使用时间回收：最久未使用的缓存项最先被移除
 */
public class RUBitmapCache extends BaseLimitedBitmapCache<String> {
    private static RUBitmapCache sBitmapCache = new RUBitmapCache();
    private HashMap<String, CacheRecord> mCache = new HashMap<String, CacheRecord>();
    private ReentrantLock mLock = new ReentrantLock();

    /**
     * Sorts ascending by last-use time, so the record read longest ago is first and is evicted
     * first; times 500, 200, 900 sort as 200, 500, 900.
     */
    private Comparator<CacheRecord> mRecyclePolicy = new Comparator<CacheRecord>() {

        @Override
        public int compare(CacheRecord lhs, CacheRecord rhs) {
            if (lhs.getLeastUsedTime() > rhs.getLeastUsedTime()) {
                return 1;
            } else if (lhs.getLeastUsedTime() < rhs.getLeastUsedTime()) {
                return -1;
            }
            return 0;
        }
    };

    private RUBitmapCache() {
    }

    public static RUBitmapCache get() {
        return sBitmapCache;
    }

    @Override
    public boolean contains(String k) {
        // Reads the map without the lock; a key stored with a null bitmap still counts as present.
        return mCache.get(k) != null;
    }

    @Override
    public int count() {
        return mCache.size();
    }

    @Override
    public Bitmap remove(Object o) {
        mLock.lock();
        Bitmap bitmap = null;
        try {
            // Subtracts the size only when the bitmap is still live; it returns the removed
            // bitmap, or null when the key is absent or the bitmap is recycled.
            CacheRecord record = mCache.get(o);
            if (record != null) {
                mCache.remove(o);
                if (record.getBitmap() != null && !record.getBitmap().isRecycled()) {
                    increaseCacheSize(-(int) bitmapSize(record.getBitmap()));
                }
                bitmap = record.getBitmap();
            }
        } finally {
            mLock.unlock();
        }
        return bitmap;
    }

    @Override
    public Collection<String> keys() {
        mLock.lock();
        try {
            // Returns the map's live key set rather than a copy, so callers that iterate it while
            // removing must copy it first, as clear does.
            return mCache.keySet();
        } finally {
            mLock.unlock();
        }
    }

    @Override
    public Bitmap get(Object o) {
        mLock.lock();
        try {
            CacheRecord record = mCache.get(o);
            // Reading through getBitmap updates the record's last-use time, which is the value the
            // eviction order sorts on.
            return record == null ? null : record.getBitmap();
        } finally {
            mLock.unlock();
        }
    }

    @Override
    public boolean put(String k, Bitmap v) {
        // The base put counts the size and may evict before this record exists, so the incoming
        // bitmap is never among its own eviction candidates. An existing record under the same key
        // is replaced.
        boolean success = super.put(k, v);
        if (success) {
            CacheRecord record = new CacheRecord(k, v);
            mLock.lock();
            try {
                mCache.put(k, record);
            } finally {
                mLock.unlock();
            }
        }
        return success;
    }

    @Override
    public CacheRecord[] sortedRecyclableBitmaps() {
        CacheRecord[] records;
        mLock.lock();
        try {
            // The array is sized and filled under the same lock, so the map cannot change between
            // counting and copying.
            records = new CacheRecord[count()];

            Iterator<CacheRecord> iter = mCache.values().iterator();
            int i = 0;
            while (iter.hasNext()) {
                records[i] = iter.next();
                i += 1;
            }

            Arrays.sort(records, mRecyclePolicy);
        } finally {
            mLock.unlock();
        }
        return records;
    }
}
