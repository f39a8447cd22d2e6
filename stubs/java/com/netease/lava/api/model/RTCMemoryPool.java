package com.netease.lava.api.model;

import java.util.ArrayDeque;

/** Stand-in for the RTC SDK part (not served): a small pool of reusable objects. */
public class RTCMemoryPool<T> {
    public interface OnPoolCallback<T> {
        void onObjectBackToPool(T item);

        T onObjectObtain();
    }

    private final int maxSize;
    private final OnPoolCallback<T> callback;
    private final ArrayDeque<T> pool = new ArrayDeque<>();

    public RTCMemoryPool(int maxSize, OnPoolCallback<T> callback) {
        this.maxSize = maxSize;
        this.callback = callback;
    }

    public synchronized T obtain() {
        T item = pool.poll();
        return item != null ? item : callback.onObjectObtain();
    }

    public synchronized void release(T item) {
        if (item == null) {
            return;
        }
        callback.onObjectBackToPool(item);
        if (pool.size() < maxSize) {
            pool.push(item);
        }
    }

    public synchronized int size() {
        return pool.size();
    }
}
