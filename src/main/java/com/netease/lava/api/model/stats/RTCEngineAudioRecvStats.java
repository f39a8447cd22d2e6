/*
 * Holds one snapshot of received-audio statistics, along with the user and source IDs it belongs
 * to. Values are written through the setters and read back through the getters. Instances come
 * only from obtain, which reuses a softly referenced instance from a small static queue when one
 * is still alive, otherwise builds a new one, and clears part of its fields before handing it out.
 * Only the queue is guarded by a lock; the fields themselves are read and written without
 * synchronization. toString renders the counters, rates, delays and levels as multi-line text.
 */
package com.netease.lava.api.model.stats;

import com.netease.lava.base.annotation.CalledByNative;
import com.netease.lava.base.annotation.Keep;

import java.lang.ref.SoftReference;
import java.util.ArrayDeque;
import java.util.Locale;
import java.util.Queue;

@Keep
public class RTCEngineAudioRecvStats {
    private long userID;
    private String sourceID;
    private long bytesReceived;
    private int bytesRecvPerSec;
    private int packetsReceived;
    private int packetsLost;
    private int packetsLostRate;
    private int packetsPlayLostRate;
    private int outputLevel;
    private int decodingNormal;
    private int decodingPLC;
    private int decodingPLCCNG;
    private int stuckDurationMs;
    private int currentDelayMs;
    private int targetDelayMs;
    private int accelerateRate;
    private float totalDuration;
    private float totalLevel;
    private int jitterMs;

    /**
     * Candidate instances for reuse, each held through a SoftReference so the garbage collector
     * may clear it under memory pressure; a cleared entry yields null in obtain. The 2 is only
     * ArrayDeque's initial capacity, and the deque grows if more entries are added. The field is
     * static, so it is shared by every caller of obtain.
     */
    private static Queue<SoftReference<RTCEngineAudioRecvStats>> mPool = new ArrayDeque<>(2);
    /**
     * Dedicated monitor for mPool, since ArrayDeque is not thread-safe; any access to the queue
     * has to hold this lock.
     */
    private static final Object mPoolSync = new Object();

    /**
     * Private so that instances are created only through obtain.
     */
    private RTCEngineAudioRecvStats() {
    }

    /**
     * Under the lock, polls the head of the queue if it is not empty and dereferences it. It falls
     * back to a new object when the queue was empty or the reference had been cleared, then resets
     * the object. The polled entry leaves the queue either way, so a cleared reference is dropped
     * rather than retried.
     */
    @CalledByNative
    @Keep
    public static RTCEngineAudioRecvStats obtain() {
        RTCEngineAudioRecvStats sendStats = null;
        synchronized (mPoolSync) {
            if (mPool.size() > 0) {
                // poll cannot return null here because the size was checked under the same lock
                // and ArrayDeque rejects null elements; get() can still return null.
                sendStats = mPool.poll().get();
            }

            if(sendStats == null) {
                sendStats = new RTCEngineAudioRecvStats();
            }

            // reset runs for fresh and reused objects alike, so a fresh object also starts with an
            // empty sourceID instead of null.
            sendStats.reset();

            return sendStats;
        }
    }

    /**
     * Zeros the IDs, the cumulative byte and packet counters, outputLevel, the three decoding
     * counters and stuckDurationMs, and sets sourceID to an empty string. bytesRecvPerSec,
     * packetsLostRate, packetsPlayLostRate, both delays, accelerateRate, totalDuration, totalLevel
     * and jitterMs are left as they are. On a reused object those fields keep their earlier values
     * until their setters run.
     */
    private void reset() {
        userID = 0;
        sourceID = "";
        bytesReceived = 0;
        packetsReceived = 0;
        packetsLost = 0;
        outputLevel = 0;
        decodingNormal = 0;
        decodingPLC = 0;
        decodingPLCCNG = 0;
        stuckDurationMs = 0;
    }

    public int getAccelerateRate() {
        return accelerateRate;
    }

    public long getBytesReceived() {
        return bytesReceived;
    }

    public int getBytesRecvPerSec() {
        return bytesRecvPerSec;
    }

    public int getCurrentDelayMs() {
        return currentDelayMs;
    }

    public int getDecodingNormal() {
        return decodingNormal;
    }

    public int getDecodingPLC() {
        return decodingPLC;
    }

    public int getDecodingPLCCNG() {
        return decodingPLCCNG;
    }

    public int getJitterMs() {
        return jitterMs;
    }

    public int getOutputLevel() {
        return outputLevel;
    }

    public int getPacketsLost() {
        return packetsLost;
    }

    public int getPacketsLostRate() {
        return packetsLostRate;
    }

    public int getPacketsPlayLostRate() {
        return packetsPlayLostRate;
    }

    public int getPacketsReceived() {
        return packetsReceived;
    }

    public String getSourceID() {
        return sourceID;
    }

    public int getStuckDurationMs() {
        return stuckDurationMs;
    }

    public int getTargetDelayMs() {
        return targetDelayMs;
    }

    public float getTotalDuration() {
        return totalDuration;
    }

    public float getTotalLevel() {
        return totalLevel;
    }

    public long getUserID() {
        return userID;
    }

    /**
     * Each setter stores its argument as given, with no range or sign check.
     */
    @CalledByNative
    @Keep
    public void setAccelerateRate(int accelerateRate) {
        this.accelerateRate = accelerateRate;
    }

    @CalledByNative
    @Keep
    public void setBytesReceived(long bytesReceived) {
        this.bytesReceived = bytesReceived;
    }

    @CalledByNative
    @Keep
    public void setBytesRecvPerSec(int bytesRecvPerSec) {
        this.bytesRecvPerSec = bytesRecvPerSec;
    }

    @CalledByNative
    @Keep
    public void setCurrentDelayMs(int currentDelayMs) {
        this.currentDelayMs = currentDelayMs;
    }

    @CalledByNative
    @Keep
    public void setDecodingNormal(int decodingNormal) {
        this.decodingNormal = decodingNormal;
    }

    @CalledByNative
    @Keep
    public void setDecodingPLC(int decodingPLC) {
        this.decodingPLC = decodingPLC;
    }

    @CalledByNative
    @Keep
    public void setDecodingPLCCNG(int decodingPLCCNG) {
        this.decodingPLCCNG = decodingPLCCNG;
    }

    @CalledByNative
    @Keep
    public void setJitterMs(int jitterMs) {
        this.jitterMs = jitterMs;
    }

    @CalledByNative
    @Keep
    public void setOutputLevel(int outputLevel) {
        this.outputLevel = outputLevel;
    }

    @CalledByNative
    @Keep
    public void setPacketsLost(int packetsLost) {
        this.packetsLost = packetsLost;
    }

    @CalledByNative
    @Keep
    public void setPacketsLostRate(int packetsLostRate) {
        this.packetsLostRate = packetsLostRate;
    }

    @CalledByNative
    @Keep
    public void setPacketsPlayLostRate(int packetsPlayLostRate) {
        this.packetsPlayLostRate = packetsPlayLostRate;
    }

    @CalledByNative
    @Keep
    public void setPacketsReceived(int packetsReceived) {
        this.packetsReceived = packetsReceived;
    }

    /**
     * A null argument is stored as is, replacing the empty string set by reset, and getSourceID
     * then returns null.
     */
    @CalledByNative
    @Keep
    public void setSourceID(String sourceID) {
        this.sourceID = sourceID;
    }

    @CalledByNative
    @Keep
    public void setStuckDurationMs(int stuckDurationMs) {
        this.stuckDurationMs = stuckDurationMs;
    }

    @CalledByNative
    @Keep
    public void setTargetDelayMs(int targetDelayMs) {
        this.targetDelayMs = targetDelayMs;
    }

    @CalledByNative
    @Keep
    public void setTotalDuration(float totalDuration) {
        this.totalDuration = totalDuration;
    }

    @CalledByNative
    @Keep
    public void setTotalLevel(float totalLevel) {
        this.totalLevel = totalLevel;
    }

    @CalledByNative
    @Keep
    public void setUserID(long userID) {
        this.userID = userID;
    }

    /**
     * Uses Locale.CHINA, whose decimal separator is a dot, so a totalDuration of 1.5f prints as
     * "totalDuration: 1.50". userID and sourceID are left out. Each value sits on its own line,
     * with no trailing newline.
     */
    @Override
    public String toString() {
        return String.format(Locale.CHINA,
                "bytesReceived: %d\nbytesRecvPerSec:%d\npacketsReceived: %d\npacketsLost: %d\npacketsLostRate:%d\npacketsPlayLostRate: %d\noutputLevel: %d\ndecodingNormal: %d\ndecodingPLC: %d\ndecodingPLCCNG: %d\nstuckDurationMs: %d\ncurrentDelayMs: %d\ntargetDelayMs:%d\naccelerateRate:%d\ntotalDuration: %.2f\ntotalLevel: %.2f\njitterMs: %d",
                bytesReceived,
                bytesRecvPerSec,
                packetsReceived,
                packetsLost,
                packetsLostRate,
                packetsPlayLostRate,
                outputLevel,
                decodingNormal,
                decodingPLC,
                decodingPLCCNG,
                stuckDurationMs,
                currentDelayMs,
                targetDelayMs,
                accelerateRate,
                totalDuration,
                totalLevel,
                jitterMs);
    }
}
