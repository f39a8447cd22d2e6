/*
 * Holds one snapshot of CPU and memory figures, written through the setters and read through the
 * getters. Instances come only from obtain, which reuses a softly referenced instance from a small
 * locked static queue when one survives, otherwise creates one, and then zeros all five fields.
 * Because of that reset, a returned object never carries values from an earlier use. toString
 * prints the five values, one per line.
 */
package com.netease.lava.api.model.stats;

import com.netease.lava.base.annotation.CalledByNative;
import com.netease.lava.base.annotation.Keep;

import java.lang.ref.SoftReference;
import java.util.ArrayDeque;
import java.util.Locale;
import java.util.Queue;

@Keep
public class RTCEngineSystemStats {
    private int totalCpuUsage;
    private int idleCpuUsage;
    private long totalPhys;
    private long workingSetSize;
    private int memoryLoad;

    /**
     * Softly referenced instances for reuse, shared statically. Any entry may have been cleared by
     * the garbage collector, and it is guarded by mPoolSync.
     */
    private static Queue<SoftReference<RTCEngineSystemStats>> mPool = new ArrayDeque<>(2);
    private static final Object mPoolSync = new Object();

    private RTCEngineSystemStats() {
    }

    /**
     * Under the lock, polls and dereferences the queue head when the queue is non-empty, builds a
     * new object if nothing usable came out, then resets it. A cleared reference is discarded once
     * polled.
     */
    @CalledByNative
    @Keep
    public static RTCEngineSystemStats obtain() {
        RTCEngineSystemStats stats = null;
        synchronized (mPoolSync) {
            if (mPool.size() > 0) {
                stats = mPool.poll().get();
            }

            if(stats == null) {
                stats = new RTCEngineSystemStats();
            }

            stats.reset();

            return stats;
        }
    }

    /**
     * Clears every field, unlike the reset of the audio stats classes, so no value survives reuse.
     */
    private void reset() {
        totalCpuUsage = 0;
        totalPhys = 0;
        workingSetSize = 0;
        memoryLoad = 0;
        idleCpuUsage = 0;
    }

    public int getIdleCpuUsage() {
        return idleCpuUsage;
    }

    public int getMemoryLoad() {
        return memoryLoad;
    }

    public int getTotalCpuUsage() {
        return totalCpuUsage;
    }

    public long getTotalPhys() {
        return totalPhys;
    }

    public long getWorkingSetSize() {
        return workingSetSize;
    }

    @CalledByNative
    @Keep
    public void setIdleCpuUsage(int idleCpuUsage) {
        this.idleCpuUsage = idleCpuUsage;
    }

    @CalledByNative
    @Keep
    public void setMemoryLoad(int memoryLoad) {
        this.memoryLoad = memoryLoad;
    }

    @CalledByNative
    @Keep
    public void setTotalCpuUsage(int totalCpuUsage) {
        this.totalCpuUsage = totalCpuUsage;
    }

    @CalledByNative
    @Keep
    public void setTotalPhys(long totalPhys) {
        this.totalPhys = totalPhys;
    }

    @CalledByNative
    @Keep
    public void setWorkingSetSize(long workingSetSize) {
        this.workingSetSize = workingSetSize;
    }

    /**
     * Each value goes on its own line; for example, a memoryLoad of 42 prints as "memoryLoad: 42".
     * The long sizes print in full through %d.
     */
    @Override
    public String toString() {
        return String.format(Locale.CHINA,
                "totalCpuUsage: %d\nidleCpuUsage: %d\ntotalPhys: %d\nworkingSetSize: %d\nmemoryLoad: %d",
                totalCpuUsage,
                idleCpuUsage,
                totalPhys,
                workingSetSize,
                memoryLoad);
    }
}
