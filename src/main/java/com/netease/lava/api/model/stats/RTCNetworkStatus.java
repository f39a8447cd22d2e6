/*
 * Carries the upstream and downstream network-quality values for one user id. obtain() and
 * release() delegate to a static RTCMemoryPool. The pool is given a callback that builds new
 * objects and resets an object handed back, so every field returns to zero on the way back in.
 */
package com.netease.lava.api.model.stats;

import com.netease.lava.api.model.RTCMemoryPool;
import com.netease.lava.base.annotation.CalledByNative;
import com.netease.lava.base.annotation.Keep;

/**
 * 上下行网络统计数据类
 */
@Keep
public class RTCNetworkStatus {

    private static final RTCMemoryPool<RTCNetworkStatus> mPool = new RTCMemoryPool<>(3, new RTCPoolImpl());

    /**
     * onObjectObtain builds a fresh instance through the default constructor. onObjectBackToPool
     * clears all three fields through reset().
     */
    private static class RTCPoolImpl implements RTCMemoryPool.OnPoolCallback<RTCNetworkStatus> {
        @Override
        public void onObjectBackToPool(RTCNetworkStatus object) {
            object.reset();
        }

        @Override
        public RTCNetworkStatus onObjectObtain() {
            return new RTCNetworkStatus();
        }
    }

    private long userId;    //用户的uid
    private int upStatus = 0;   //该uid用户的上行网络质量
    private int downStatus = 0; //该uid用户的下行网络质量

    @CalledByNative
    @Keep
    public static RTCNetworkStatus obtain() {
        return mPool.obtain();
    }

    @CalledByNative
    @Keep
    public static void release(RTCNetworkStatus obj) {
        mPool.release(obj);
    }
    public int getDownStatus() {
        return downStatus;
    }

    public int getUpStatus() {
        return upStatus;
    }

    public long getUserId() {
        return userId;
    }

    /**
     * Covers every field, so the user id and both status values all return to zero.
     */
    void reset() {
        userId = 0;
        upStatus = 0;
        downStatus = 0;
    }

    @CalledByNative
    @Keep
    public void setDownStatus(int downStatus) {
        this.downStatus = downStatus;
    }

    @CalledByNative
    @Keep
    public void setUpStatus(int upStatus) {
        this.upStatus = upStatus;
    }

    @CalledByNative
    @Keep
    public void setUserId(long userId) {
        this.userId = userId;
    }

    @Override
    public String toString() {
        // Produces text such as RTCNetworkStatus{userId=42, upStatus=1, downStatus= 2}, with a
        // space after the last equals sign.
        String sb = "RTCNetworkStatus{" + "userId=" + userId +
                ", upStatus=" + upStatus +
                ", downStatus= " + downStatus +
                '}';
        return sb;
    }
}
