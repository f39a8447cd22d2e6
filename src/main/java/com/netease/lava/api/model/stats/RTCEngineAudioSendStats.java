/*
 * Holds one snapshot of sent-audio statistics: byte and packet counters, loss, round-trip time and
 * jitter, plus echo-likelihood, audio-processing levels, delays and three boolean flags. Values
 * are written through the setters and read through the getters and is-methods. Instances come only
 * from obtain, which reuses a softly referenced instance from a small static queue when one is
 * still alive, otherwise creates one, and clears part of its fields before returning it. Only
 * access to the queue is locked; the fields themselves are unsynchronized. toString renders most
 * of the values, one per line.
 */
package com.netease.lava.api.model.stats;

import com.netease.lava.base.annotation.CalledByNative;
import com.netease.lava.base.annotation.Keep;

import java.lang.ref.SoftReference;
import java.util.ArrayDeque;
import java.util.Locale;
import java.util.Queue;

@Keep
public class RTCEngineAudioSendStats {
    private long userID;
    private String sourceID;
    private long bytesSent;
    private int bytesSentPerSec;
    private int packetsSent;
    private int packetsLost;
    private int packetsLostRate;
    private int inputLevel;
    private long rtt;
    /**
     * The two echo likelihoods are floats that toString prints with two decimals under the short
     * labels Echo and EchoMax.
     */
    private float residualEchoLikelihood;
    private float residualEchoLikelihoodRecentMax;
    private float totalDuration;
    private float totalLevel;
    private int jitterMs;
    private float apmOutLevel;
    private int apmAecDelayMs;
    private int aecDelayAvg;
    private float nearInLevel;
    /**
     * The three flags are false on a new object, and reset does not touch them.
     */
    private boolean apmNoiseInjectionFlag;
    private boolean apmEchoDetectionFlag;
    private boolean apmNoiseInjectionEnableFlag;

    /**
     * Candidate instances for reuse, held through SoftReferences that the garbage collector may
     * clear; a cleared entry makes obtain build a new object. The 2 is only ArrayDeque's initial
     * capacity. The field is static and shared by every caller.
     */
    private static Queue<SoftReference<RTCEngineAudioSendStats>> mPool = new ArrayDeque<>(2);
    /**
     * Lock for mPool, since ArrayDeque is not thread-safe; any access to the queue has to hold it.
     */
    private static final Object mPoolSync = new Object();

    /**
     * Private so that obtain is the only way to get an instance.
     */
    private RTCEngineAudioSendStats() {
    }

    /**
     * Under the lock, takes the head of the queue if there is one and dereferences it, creating a
     * new object when the queue was empty or get() returned null. It then resets and returns the
     * object. A polled reference leaves the queue even when it turned out to be cleared.
     */
    @CalledByNative
    @Keep
    public static RTCEngineAudioSendStats obtain() {
        RTCEngineAudioSendStats sendStats = null;
        synchronized (mPoolSync) {
            if (mPool.size() > 0) {
                // poll is non-null here because size was checked under the same lock and
                // ArrayDeque holds no null elements; the soft referent may still be gone.
                sendStats = mPool.poll().get();
            }

            if(sendStats == null) {
                sendStats = new RTCEngineAudioSendStats();
            }

            // Running reset on fresh objects too gives them an empty sourceID instead of null.
            sendStats.reset();

            return sendStats;
        }
    }

    /**
     * Zeros the IDs, bytesSent, packetsSent, packetsLost, inputLevel, rtt and both echo
     * likelihoods, and sets sourceID to an empty string. bytesSentPerSec, packetsLostRate,
     * totalDuration, totalLevel and jitterMs are left untouched. So are the apm and aec fields,
     * nearInLevel and the three flags. On a reused object these keep the previous values until
     * their setters are called.
     */
    private void reset() {
        userID = 0;
        sourceID = "";
        bytesSent = 0;
        packetsSent = 0;
        packetsLost = 0;
        inputLevel = 0;
        rtt = 0;
        residualEchoLikelihood = 0;
        residualEchoLikelihoodRecentMax = 0;
    }

    public int getAecDelayAvg() {
        return aecDelayAvg;
    }

    public int getApmAecDelayMs() {
        return apmAecDelayMs;
    }

    public float getApmOutLevel() {
        return apmOutLevel;
    }

    public long getBytesSent() {
        return bytesSent;
    }

    public int getBytesSentPerSec() {
        return bytesSentPerSec;
    }

    public int getInputLevel() {
        return inputLevel;
    }

    public int getJitterMs() {
        return jitterMs;
    }

    public float getNearInLevel() {
        return nearInLevel;
    }

    public int getPacketsLost() {
        return packetsLost;
    }

    public int getPacketsLostRate() {
        return packetsLostRate;
    }

    public int getPacketsSent() {
        return packetsSent;
    }

    public float getResidualEchoLikelihood() {
        return residualEchoLikelihood;
    }

    public float getResidualEchoLikelihoodRecentMax() {
        return residualEchoLikelihoodRecentMax;
    }

    public long getRtt() {
        return rtt;
    }

    public String getSourceID() {
        return sourceID;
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

    public boolean isApmEchoDetectionFlag() {
        return apmEchoDetectionFlag;
    }

    public boolean isApmNoiseInjectionEnableFlag() {
        return apmNoiseInjectionEnableFlag;
    }

    public boolean isApmNoiseInjectionFlag() {
        return apmNoiseInjectionFlag;
    }

    /**
     * Setters store their arguments unchanged, with no validation of range or sign.
     */
    @CalledByNative
    @Keep
    public void setAecDelayAvg(int aecDelayAvg) {
        this.aecDelayAvg = aecDelayAvg;
    }

    @CalledByNative
    @Keep
    public void setApmAecDelayMs(int apmAecDelayMs) {
        this.apmAecDelayMs = apmAecDelayMs;
    }

    @CalledByNative
    @Keep
    public void setApmEchoDetectionFlag(boolean apmEchoDetectionFlag) {
        this.apmEchoDetectionFlag = apmEchoDetectionFlag;
    }

    @CalledByNative
    @Keep
    public void setApmNoiseInjectionEnableFlag(boolean apmNoiseInjectionEnableFlag) {
        this.apmNoiseInjectionEnableFlag = apmNoiseInjectionEnableFlag;
    }

    @CalledByNative
    @Keep
    public void setApmNoiseInjectionFlag(boolean apmNoiseInjectionFlag) {
        this.apmNoiseInjectionFlag = apmNoiseInjectionFlag;
    }

    @CalledByNative
    @Keep
    public void setApmOutLevel(float apmOutLevel) {
        this.apmOutLevel = apmOutLevel;
    }

    @CalledByNative
    @Keep
    public void setBytesSent(long bytesSent) {
        this.bytesSent = bytesSent;
    }

    @CalledByNative
    @Keep
    public void setBytesSentPerSec(int bytesSentPerSec) {
        this.bytesSentPerSec = bytesSentPerSec;
    }

    @CalledByNative
    @Keep
    public void setInputLevel(int inputLevel) {
        this.inputLevel = inputLevel;
    }

    @CalledByNative
    @Keep
    public void setJitterMs(int jitterMs) {
        this.jitterMs = jitterMs;
    }

    @CalledByNative
    @Keep
    public void setNearInLevel(float nearInLevel) {
        this.nearInLevel = nearInLevel;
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
    public void setPacketsSent(int packetsSent) {
        this.packetsSent = packetsSent;
    }

    @CalledByNative
    @Keep
    public void setResidualEchoLikelihood(float residualEchoLikelihood) {
        this.residualEchoLikelihood = residualEchoLikelihood;
    }

    @CalledByNative
    @Keep
    public void setResidualEchoLikelihoodRecentMax(float residualEchoLikelihoodRecentMax) {
        this.residualEchoLikelihoodRecentMax = residualEchoLikelihoodRecentMax;
    }

    @CalledByNative
    @Keep
    public void setRtt(long rtt) {
        this.rtt = rtt;
    }

    /**
     * A null sourceID is kept as is and replaces the empty string from reset.
     */
    @CalledByNative
    @Keep
    public void setSourceID(String sourceID) {
        this.sourceID = sourceID;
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
     * Uses Locale.CHINA, which formats decimals with a dot, so an apmOutLevel of 0.125f prints as
     * "apmOutLevel: 0.13" after rounding. The booleans print as true or false through %b. userID,
     * sourceID, aecDelayAvg and nearInLevel are not included.
     */
    @Override
    public String toString() {
        return String.format(Locale.CHINA,
                "bytesSent: %d\npacketsSent: %d\npacketsLost: %d\ninputLevel: %d\nrtt: %d\nEcho: %.2f\nEchoMax: %.2f\nbytesSentPerSec: %d\npacketsLostRate: %d\ntotalDuration: %.2f\ntotalLevel: %.2f\njitterMs: %d\napmOutLevel: %.2f\napmAecDelayMs: %d\napmNoiseInjectionFlag: %b\napmEchoDetectionFlag: %b\napmNoiseInjectionEnableFlag: %b",
                bytesSent,
                packetsSent,
                packetsLost,
                inputLevel,
                rtt,
                residualEchoLikelihood,
                residualEchoLikelihoodRecentMax,
                bytesSentPerSec,
                packetsLostRate,
                totalDuration,
                totalLevel,
                jitterMs,
                apmOutLevel,
                apmAecDelayMs,
                apmNoiseInjectionFlag,
                apmEchoDetectionFlag,
                apmNoiseInjectionEnableFlag);
    }
}
