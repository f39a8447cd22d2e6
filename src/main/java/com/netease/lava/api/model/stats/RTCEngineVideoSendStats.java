/*
 * Holds one snapshot of send-side video statistics for a user and video source, including a list
 * of per-layer RTCEngineVideoSendSimulcastStats entries. Objects are created only through
 * obtain(). It reuses a soft-referenced instance from a lock-guarded static queue when one
 * survives, otherwise allocates a new one, and always calls reset() before returning. Setters
 * marked @CalledByNative fill the fields. Getters return them, and the simulcast list comes back
 * as the live internal list. reset() clears identity, counters, resolution, rtt and the list but
 * not the remaining fields, so those carry over on a reused object until set again.
 */
package com.netease.lava.api.model.stats;

import com.netease.lava.base.annotation.CalledByNative;
import com.netease.lava.base.annotation.Keep;

import java.lang.ref.SoftReference;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Queue;

/**
 * 视频发送统计信息类
 */
@Keep
public class RTCEngineVideoSendStats {
    private long userID;                         //用户id
    private String sourceID;                     //视频源 id
    private long bytesSent;                      //累计发送字节数
    private int bytesSentPerSec;                 //每秒上行网络bytes
    private int packetsSent;                     //累计发送包个数
    private int packetsLost;                     //累计丢包数
    private int packetsLostRate;                 //丢包率
    private int width;                           //视频宽度
    private int height;                          //视频高度
    private int framerate;                       //视频帧率
    /**
     * Stored independently of simulcastStats; nothing in this class keeps it equal to the list's
     * size.
     */
    private int simulcastLayers;                 // simulcast的层数
    /**
     * Created once per instance and never reassigned. setSimulcastStats and reset change only its
     * contents, so any reference to it taken earlier sees those changes.
     */
    private List<RTCEngineVideoSendSimulcastStats> simulcastStats = new ArrayList<>();   //各层的统计
    private int qualityTypeSubed;
    private boolean bandwidthLimitResolution;    // 是否因带宽不足降低分辨率
    private boolean cpuLimitResolution;          // 是否因CPU超负荷降低分辨率
    private long rtt;                            // 端和服务器之间的rtt
    private int averageEncodingTimeMs;           // 平均编码时间 ms
    private int plisReceived;                    // 收到的 PLI 请求数
    private int maxBitrateQos;
    private int jitterMs; // 抖动延时

    /**
     * Soft-referenced entries may be cleared by the collector. The 2 is only the deque's starting
     * capacity.
     */
    private static Queue<SoftReference<RTCEngineVideoSendStats>> mPool = new ArrayDeque<>(2);
    private static final Object mPoolSync = new Object();

    private RTCEngineVideoSendStats() {

    }

    /**
     * 生命周期托管，内部调用
     */
    @CalledByNative
    @Keep
    public static RTCEngineVideoSendStats obtain() {

        RTCEngineVideoSendStats sendStats = null;

        // The whole take-or-allocate-then-reset sequence stays under the lock, so one queued entry
        // cannot go to two callers.
        synchronized (mPoolSync) {
            if (mPool.size() > 0) {
                // The size check keeps poll from returning null on an empty queue. get() itself
                // may still return null for a cleared referent.
                sendStats = mPool.poll().get();
            }

            if (sendStats == null) {
                sendStats = new RTCEngineVideoSendStats();
            }

            // Runs for fresh objects too, so sourceID starts as an empty string rather than null.
            sendStats.reset();
            return sendStats;
        }
    }

    /**
     * Zeroes userID, bytesSent, packetsSent, packetsLost, width, height, framerate, plisReceived
     * and rtt, sets sourceID to an empty string, and empties the simulcast list. It leaves these
     * fields as they were: bytesSentPerSec, packetsLostRate, simulcastLayers, qualityTypeSubed,
     * both resolution-limit flags, averageEncodingTimeMs, maxBitrateQos and jitterMs.
     */
    private void reset() {
        userID = 0;
        sourceID = "";
        bytesSent = 0;
        packetsSent = 0;
        packetsLost = 0;
        width = 0;
        height = 0;
        framerate = 0;
        plisReceived = 0;
        rtt = 0;
        // Only removes the entries from the list; the layer objects it held are not modified by
        // this call.
        simulcastStats.clear();
    }

    public int getAverageEncodingTimeMs() {
        return averageEncodingTimeMs;
    }

    public long getBytesSent() {
        return bytesSent;
    }

    public int getBytesSentPerSec() {
        return bytesSentPerSec;
    }

    public int getFramerate() {
        return framerate;
    }

    public int getHeight() {
        return height;
    }

    public int getJitterMs() {
        return jitterMs;
    }

    public int getMaxBitrateQos() {
        return maxBitrateQos;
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

    public int getPlisReceived() {
        return plisReceived;
    }

    public int getQualityTypeSubed() {
        return qualityTypeSubed;
    }

    public long getRtt() {
        return rtt;
    }

    public int getSimulcastLayers() {
        return simulcastLayers;
    }

    /**
     * Returns the internal list itself, not a copy. Changes the caller makes alter this object,
     * and a later reset or setSimulcastStats empties the list the caller holds.
     */
    public List<RTCEngineVideoSendSimulcastStats> getSimulcastStats() {
        return simulcastStats;
    }

    public String getSourceID() {
        return sourceID;
    }

    public long getUserID() {
        return userID;
    }

    public int getWidth() {
        return width;
    }

    public boolean isBandwidthLimitResolution() {
        return bandwidthLimitResolution;
    }

    public boolean isCpuLimitResolution() {
        return cpuLimitResolution;
    }

    @CalledByNative
    @Keep
    public void setAverageEncodingTimeMs(int averageEncodingTimeMs) {
        this.averageEncodingTimeMs = averageEncodingTimeMs;
    }

    @CalledByNative
    @Keep
    public void setBandwidthLimitResolution(boolean bandwidthLimitResolution) {
        this.bandwidthLimitResolution = bandwidthLimitResolution;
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
    public void setCpuLimitResolution(boolean cpuLimitResolution) {
        this.cpuLimitResolution = cpuLimitResolution;
    }

    @CalledByNative
    @Keep
    public void setFramerate(int framerate) {
        this.framerate = framerate;
    }

    @CalledByNative
    @Keep
    public void setHeight(int height) {
        this.height = height;
    }

    @CalledByNative
    @Keep
    public void setJitterMs(int jitterMs) {
        this.jitterMs = jitterMs;
    }

    @CalledByNative
    @Keep
    public void setMaxBitrateQos(int maxBitrateQos) {
        this.maxBitrateQos = maxBitrateQos;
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
    public void setPlisReceived(int plisReceived) {
        this.plisReceived = plisReceived;
    }

    @CalledByNative
    @Keep
    public void setQualityTypeSubed(int qualityTypeSubed) {
        this.qualityTypeSubed = qualityTypeSubed;
    }

    @CalledByNative
    @Keep
    public void setRtt(long rtt) {
        this.rtt = rtt;
    }

    @CalledByNative
    @Keep
    public void setSimulcastLayers(int simulcastLayers) {
        this.simulcastLayers = simulcastLayers;
    }

    @CalledByNative
    @Keep
    public void setSimulcastStats(List<RTCEngineVideoSendSimulcastStats> simulcastStats) {
        // Copies the element references into the existing list instead of keeping the argument, so
        // later changes to the caller's list do not show here, though the layer objects are
        // shared. A null argument makes addAll throw NullPointerException after the list has
        // already been cleared. Passing the list returned by getSimulcastStats leaves it empty,
        // because clear runs first on that same list.
        this.simulcastStats.clear();
        this.simulcastStats.addAll(simulcastStats);
    }

    @CalledByNative
    @Keep
    public void setSourceID(String sourceID) {
        this.sourceID = sourceID;
    }

    @CalledByNative
    @Keep
    public void setUserID(long userID) {
        this.userID = userID;
    }

    @CalledByNative
    @Keep
    public void setWidth(int width) {
        this.width = width;
    }

    //TODO 新加的字段需手动添加
    @Override
    public String toString() {
        // The two resolution-limit flags use %b and print as true or false; every other value uses
        // %d, so an rtt of 45 prints as "rtt: 45". sourceID, simulcastLayers, the simulcast list,
        // qualityTypeSubed and maxBitrateQos are not printed. Each placeholder pairs with the
        // argument in the same position.
        return String.format(Locale.CHINA, "userID: %d \n" +
                        "res: %dx%d\n" +
                        "fps: %d\n" +
                        "bytesSent: %d\n" +
                        "packetsSent: %d\n" +
                        "packetsLost: %d\n" +
                        "plisReceived: %d\n" +
                        "rtt: %d\n" +
                        "bytesSentPerSec: %d\n" +
                        "packetsLostRate: %d\n" +
                        "averageEncodingTimeMs: %d\n" +
                        "bandwidthLimitResolution: %b\n" +
                        "cpuLimitResolution: %b\n" +
                        "jitterMs:%d",
                userID,
                width,
                height,
                framerate,
                bytesSent,
                packetsSent,
                packetsLost,
                plisReceived,
                rtt,
                bytesSentPerSec,
                packetsLostRate,
                averageEncodingTimeMs,
                bandwidthLimitResolution,
                cpuLimitResolution,
                jitterMs
                );
    }


}
