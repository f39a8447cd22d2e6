/*
 * Pairs a user id with an audio level and recycles instances through a static RTCMemoryPool shared
 * across the class, using the same obtain, release and reset pattern as RTCAudioFormat. Here the
 * setters and the static pool methods carry the CalledByNative and Keep annotations, while the
 * getters do not.
 */
package com.netease.lava.api.model;

import com.netease.lava.base.annotation.CalledByNative;
import com.netease.lava.base.annotation.Keep;

/*
 * Audio level info
 */
public class RTCAudioLevelInfo {

    private long userId;
    private int level;

    private static final RTCMemoryPool<RTCAudioLevelInfo> mPool = new RTCMemoryPool<>(3, new RTCPoolImpl());

    @CalledByNative
    @Keep
    public static RTCAudioLevelInfo obtain() {
        return mPool.obtain();
    }

    @CalledByNative
    @Keep
    public static void release(RTCAudioLevelInfo info) {
        mPool.release(info);
    }

    public int getLevel() {
        return level;
    }

    public long getUserId() {
        return userId;
    }

    /**
     * Zeroes both fields; RTCPoolImpl.onObjectBackToPool calls it, so the previous userId and
     * level are not left on a released instance.
     */
    void reset() {
        userId = 0;
        level = 0;
    }

    @CalledByNative
    @Keep
    public void setLevel(int level) {
        this.level = level;
    }

    @CalledByNative
    @Keep
    public void setUserId(long userId) {
        this.userId = userId;
    }

    /**
     * User 1001 at level 50 prints as RTCAudioLevelInfo{userId=1001, level=50}.
     */
    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("RTCAudioLevelInfo{");
        sb.append("userId=").append(userId);
        sb.append(", level=").append(level);
        sb.append('}');
        return sb.toString();
    }

    private static class RTCPoolImpl implements RTCMemoryPool.OnPoolCallback<RTCAudioLevelInfo> {

        @Override
        public void onObjectBackToPool(RTCAudioLevelInfo item) {
            item.reset();
        }

        @Override
        public RTCAudioLevelInfo onObjectObtain() {
            return new RTCAudioLevelInfo();
        }
    }
}
