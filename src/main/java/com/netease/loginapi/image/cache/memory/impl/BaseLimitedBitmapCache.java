/*
 * Keeps a running byte total of cached bitmaps and evicts entries once the total passes
 * MAX_LIMITED_SIZE. Subclasses own the key-to-record storage and supply remove, keys and
 * sortedRecyclableBitmaps. put here only counts the new bitmap's size. When over the limit, put
 * removes records in the order sortedRecyclableBitmaps returns until the total fits. The shared
 * counter mCachedSize is raised by put and lowered by subclass remove or increaseCacheSize, so
 * both sides must measure each bitmap the same way, through bitmapSize. CacheRecord wraps one
 * bitmap with usage statistics that subclasses can sort on.
 */
package com.netease.loginapi.image.cache.memory.impl;

import android.graphics.Bitmap;

import app.text.TextUtils2;

import com.netease.loginapi.image.BitmapConstant;
import com.netease.loginapi.image.BitmapUtils;
import com.netease.loginapi.image.cache.memory.BitmapMemoryCache;

import java.util.ArrayList;
import java.util.Collection;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.locks.ReentrantLock;

/**
 * 限制总大小的bitmap内存缓存，超出上限时按 {@link #sortedRecyclableBitmaps()} 的顺序移除缓存项。
 * 
 * @param <K>
 */
public abstract class BaseLimitedBitmapCache<K> implements BitmapMemoryCache<K> {

    /**
     * Eviction starts only when the running total is strictly greater than this many bytes.
     */
    static final long MAX_LIMITED_SIZE = BitmapConstant.MAX_CACHE_SIZE;

    /**
     * Serialises put and clear against each other; it is separate from any lock a subclass keeps
     * for its own storage.
     */
    private ReentrantLock mLock = new ReentrantLock();
    /**
     * Bytes counted by put minus those subtracted on removal; each bitmap size is truncated to int
     * before it is added or taken off.
     */
    private AtomicInteger mCachedSize = new AtomicInteger(0);

    /**
     * 返回排序后的可回收bitmap
     * 
     * @return
     */
    public abstract CacheRecord[] sortedRecyclableBitmaps();

    /**
     * 缓存bitmap.默认做了线程安全处理.
     * 
     * @param key
     * @param bitmap
     * @return
     */
    @Override
    public boolean put(K key, Bitmap bitmap) {
        mLock.lock();
        boolean suc = true;
        try {
            // A null bitmap adds nothing and still reports success.
            if (bitmap == null) {
                return suc;
            }

            // The bitmap is only counted here, not stored; storing it is left to the subclass
            // after this method returns.
            int size = (int) bitmapSize(bitmap);
            mCachedSize.addAndGet(size);// 更新缓存大小

            print("#CacheSize:" + sizeDesc(mCachedSize.get()));

            // 如果超过规定范围 尝试回收bitmap
            if (mCachedSize.get() > MAX_LIMITED_SIZE) {
                // Records are removed from the front of the array until the total fits or the
                // array runs out. For example, if the total sits 1 MB under the limit and a 3 MB
                // bitmap arrives, the total is 2 MB over, so front records go one by one until the
                // total is at or under the limit.
                CacheRecord[] records = sortedRecyclableBitmaps();
                int i = 0;
                // 当缓存大小超过限定大小 ,并且i< records.length时执行
                while (mCachedSize.get() > MAX_LIMITED_SIZE && i < records.length) {
                    CacheRecord record = records[i];
                    i++;
                    Bitmap bmp = record.bitmap();
                    print("#回收图片:" + record.key);
                    // 如果已被回收
                    if (bmp == null) {
                        // A record whose bitmap was recycled or destroyed still holds a key, so
                        // its key is removed here and no size is subtracted.
                        remove(record.key); // 也要释放内部关键字
                        continue;
                    }

                    // Comparing the total before and after remove shows whether the subclass
                    // already subtracted this bitmap. If it did not, the size is taken off here so
                    // the loop keeps making progress.
                    int cachedSize = mCachedSize.get();
                    remove(record.key);
                    // remove 没有减少缓存大小时，手动扣除该bitmap的大小
                    if (cachedSize == mCachedSize.get()) {
                        increaseCacheSize(-(int) bitmapSize(bmp));

                    }

                }

            }

        } finally {
            mLock.unlock();
        }
        // Returns true on every normal exit, including the null-bitmap case.
        return true;
    }

    @Override
    public long cacheSize() {
        return mCachedSize.get();
    }

    /**
     * Converts bytes to a megabyte string; for example, 3145728 becomes "3.0mb".
     */
    String sizeDesc(long bytes) {
        return (bytes / 1024f / 1024f) + "mb";
    }

    /**
     * 手动修改缓存大小
     * 
     * @param size
     */
    protected void increaseCacheSize(int size) {
        // Lets subclasses keep the shared total in step when they drop a bitmap; pass a negative
        // size to subtract.
        mCachedSize.addAndGet(size);
    }

    @Override
    public void clear() {
        mLock.lock();
        try {
            // keys() may be the subclass's live key view, and remove changes that view, so the
            // keys are copied first rather than modified while being iterated.
            Collection<K> keys = keys();
            // 防止并发问题 生成新副本

            ArrayList<K> tmpKeys = new ArrayList<K>();
            tmpKeys.addAll(keys);
            for (K k : tmpKeys) {
                remove(k);
            }
            // The total is reset to zero regardless of what the individual removes subtracted.
            mCachedSize.set(0);
            System.gc();
        } finally {
            mLock.unlock();
        }

    }

    /**
     * Byte size computed by BitmapUtils from width, height and config; a null bitmap counts as
     * zero.
     */
    public static long bitmapSize(Bitmap value) {
        return value == null ? 0L : BitmapUtils.bitmapSize(value.getWidth(), value.getHeight(),
                value.getConfig());
    }

    /**
     * Logging hook with an empty body, so the messages built in put are discarded.
     */
    void print(Object obj) {
    }

    /**
     * bitmap的简单封装，通过该对象可以追寻对应关键字的bitmap. : )
     */
    public static class CacheRecord {
        private Object key;
        private Bitmap bitmap;
        private long size;
        private long createTime;// 缓存建立时间
        private long leastUsedTime;// 缓存最后使用时间
        private int usedTimes;// 缓存使用次数

        /**
         * Creation and last-use times start equal, and size is fixed at construction from the
         * bitmap's dimensions.
         */
        public CacheRecord(Object key, Bitmap bitmap) {
            this.key = key;
            this.bitmap = bitmap;
            this.createTime = System.currentTimeMillis();
            this.leastUsedTime = createTime;
            this.size = bitmapSize(bitmap);
        }

        public Bitmap bitmap() {
            // Treats a destroyed or recycled bitmap the same as a missing one, and unlike
            // getBitmap it leaves the usage statistics untouched.
            return (bitmap == null || bitmap.isRecycled()) ? null : bitmap;
        }

        public void destory() {
            // Only drops the reference; the bitmap itself is not recycled here.
            bitmap = null;
        }

        @Override
        public boolean equals(Object o) {
            // Two records are equal when this record's bitmap is non-null and equals the other's
            // bitmap; otherwise the check falls back to identity.
            if (o == null || !(o instanceof CacheRecord)) {
                return super.equals(o);
            }
            CacheRecord record = (CacheRecord) o;
            Bitmap bitmap = this.bitmap;
            if (bitmap != null && bitmap.equals(record.bitmap)) {
                return true;
            }
            return super.equals(o);
        }

        public Bitmap getBitmap() {
            // Every call counts as a use: the counter and last-use time are updated even when the
            // returned bitmap is null.
            this.usedTimes += 1;
            this.leastUsedTime = System.currentTimeMillis();
            return bitmap();
        }

        /**
         * @return the createTime
         */
        public long getCreateTime() {
            return createTime;
        }

        /**
         * @return the key
         */
        public Object getKey() {
            return key;
        }

        /**
         * @return the leastUsedTime
         */
        public long getLeastUsedTime() {
            return leastUsedTime;
        }

        /**
         * @return the size
         */
        public long getSize() {
            return size;
        }

        /**
         * @return the usedTimes
         */
        public int getUsedTimes() {
            return usedTimes;
        }

        @Override
        public int hashCode() {
            // Hashes on the bitmap to line up with equals; a record without a bitmap hashes by
            // identity.
            return bitmap == null ? super.hashCode() : bitmap.hashCode();
        }

        @Override
        public String toString() {
            return TextUtils2.newStringBuilder("Key:").append(this.key).append(" UsedTimes:")
                    .append(usedTimes).append(" LeastUseTime:").append(leastUsedTime).toString();
        }
    }

}
