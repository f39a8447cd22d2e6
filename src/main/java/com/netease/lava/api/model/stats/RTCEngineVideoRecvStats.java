/*
 * Holds one snapshot of receive-side video statistics for a single user and video source. Setters
 * marked @CalledByNative fill the fields, and plain getters read them back. Instances come only
 * from obtain(), because the constructor is private. obtain() takes an object from a lock-guarded
 * static queue of soft references, or allocates a new one, and passes it through reset() before
 * returning it. reset() clears only some of the fields, so on a reused instance the others keep
 * their last set values. toString renders a subset of the values as a multi-line text block.
 */
package com.netease.lava.api.model.stats;

import com.netease.lava.base.annotation.CalledByNative;
import com.netease.lava.base.annotation.Keep;

import java.lang.ref.SoftReference;
import java.util.ArrayDeque;
import java.util.Locale;
import java.util.Queue;

/**
 * 视频接收统计信息类
 */
@Keep
public class RTCEngineVideoRecvStats {
    private long userID;                     //用户 id
    private String sourceID;                 //视频源 id
    private long bytesReceived;              //累计接收字节数
    private int bytesRecvPerSec;             //每秒下行网络bytes
    private int packetsReceived;             //累计接收包数
    private int packetsLost;                 //累计丢包数
    private int packetsLostRate;            //丢包率
    private int width;                       //视频宽度
    private int height;                      //视频高度
    private int framerate;                   //视频帧率
    private int plisSent;                    //发出的 PLI 请求数
    private int stuckDurationMs;             //总累计卡顿时间
    private int stuckLowCount;               //低卡顿状态次数
    private int stuckLowDurationMs;          //低卡顿累计时间
    private int stuckHighCount;              //高卡顿状态次数
    private int stuckHighDurationMs;         //高卡顿累计时间
    private int remainLostRate;             //丢包恢复后剩余丢包率
    private int retransmitBitrate;           //丢包重传码率
    private int retransRepairRate;          //丢包重传恢复率
    private int fecBitrate;                  //前向纠错码率
    private int fecRapairRate;               //前向纠错恢复率
    private int transmitBitrate;             //传输码率
    private int currentDelayMs;              //当前延迟ms
    private int averageDecodingTimeMs;       //平均解码时间ms
    private int mediaBitrate;                //媒体码率
    private int recvFrameRate;               //接收帧率
    private int jitterMs;                    //抖动延时

    /**
     * Static queue shared by all instances of this class. Each entry is a soft reference, so the
     * garbage collector may clear a queued object, and get() then returns null. The 2 is only
     * ArrayDeque's starting capacity, not a limit; the deque grows as entries are added.
     */
    private static Queue<SoftReference<RTCEngineVideoRecvStats>> mPool = new ArrayDeque<>(2);
    /**
     * ArrayDeque has no synchronization of its own, so every access to mPool is made while holding
     * this lock.
     */
    private static final Object mPoolSync = new Object();

    /**
     * Private, so Java code outside this class gets instances only through obtain().
     */
    private RTCEngineVideoRecvStats() {

    }

    /**
     * 生命周期托管，内部调用
     */
    @CalledByNative
    @Keep
    public static RTCEngineVideoRecvStats obtain() {

        RTCEngineVideoRecvStats recvStats = null;

        // The check, poll, allocation and reset all run under one lock, so two callers cannot take
        // the same queued entry.
        synchronized (mPoolSync) {
            // The size check guards poll(). On an empty ArrayDeque, poll returns null, and calling
            // get() on that null would throw NullPointerException.
            if (mPool.size() > 0) {
                // get() yields null when the collector has already cleared the referent. The entry
                // is gone from the queue either way, because poll removed it.
                recvStats = mPool.poll().get();
            }

            // Covers both an empty queue and a cleared soft reference.
            if (recvStats == null) {
                recvStats = new RTCEngineVideoRecvStats();
            }

            // Also runs on a freshly built object; there its only visible effect is that sourceID
            // changes from null to an empty string.
            recvStats.reset();

            return recvStats;
        }
    }



    /**
     * Zeroes userID, bytesReceived, packetsReceived, packetsLost, width, height, framerate,
     * plisSent and stuckDurationMs, and sets sourceID to an empty string. It leaves these fields
     * untouched: bytesRecvPerSec, packetsLostRate, the stuck low/high counts and durations,
     * remainLostRate, the retransmit, FEC, transmit and media bitrate and repair-rate fields,
     * currentDelayMs, averageDecodingTimeMs, recvFrameRate and jitterMs. On a reused instance,
     * those keep their previous values until a setter overwrites them.
     */
    private void reset() {
        userID = 0;
        sourceID = "";
        bytesReceived = 0;
        packetsReceived = 0;
        packetsLost = 0;
        width = 0;
        height = 0;
        framerate = 0;
        plisSent = 0;
        stuckDurationMs = 0;
    }

    public int getAverageDecodingTimeMs() {
        return averageDecodingTimeMs;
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

    public int getFecBitrate() {
        return fecBitrate;
    }

    public int getFecRapairRate() {
        return fecRapairRate;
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

    public int getMediaBitrate() {
        return mediaBitrate;
    }

    public int getPacketsLost() {
        return packetsLost;
    }

    public int getPacketsLostRate() {
        return packetsLostRate;
    }

    public int getPacketsReceived() {
        return packetsReceived;
    }

    public int getPlisSent() {
        return plisSent;
    }

    public int getRecvFrameRate() {
        return recvFrameRate;
    }

    public int getRemainLostRate() {
        return remainLostRate;
    }

    public int getRetransRepairRate() {
        return retransRepairRate;
    }

    public int getRetransmitBitrate() {
        return retransmitBitrate;
    }

    /**
     * An empty string right after obtain(), until setSourceID runs. If the setter was given null,
     * this returns null.
     */
    public String getSourceID() {
        return sourceID;
    }

    public int getStuckDurationMs() {
        return stuckDurationMs;
    }

    public int getStuckHighCount() {
        return stuckHighCount;
    }

    public int getStuckHighDurationMs() {
        return stuckHighDurationMs;
    }

    public int getStuckLowCount() {
        return stuckLowCount;
    }

    public int getStuckLowDurationMs() {
        return stuckLowDurationMs;
    }

    public int getTransmitBitrate() {
        return transmitBitrate;
    }

    public long getUserID() {
        return userID;
    }

    public int getWidth() {
        return width;
    }

    /**
     * Every setter stores its argument as passed, with no range or null check, so negative counts
     * or a null sourceID are kept unchanged.
     */
    @CalledByNative
    @Keep
    public void setAverageDecodingTimeMs(int averageDecodingTimeMs) {
        this.averageDecodingTimeMs = averageDecodingTimeMs;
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
    public void setFecBitrate(int fecBitrate) {
        this.fecBitrate = fecBitrate;
    }

    @CalledByNative
    @Keep
    public void setFecRapairRate(int fecRapairRate) {
        this.fecRapairRate = fecRapairRate;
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
    public void setMediaBitrate(int mediaBitrate) {
        this.mediaBitrate = mediaBitrate;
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
    public void setPacketsReceived(int packetsReceived) {
        this.packetsReceived = packetsReceived;
    }

    @CalledByNative
    @Keep
    public void setPlisSent(int plisSent) {
        this.plisSent = plisSent;
    }

    @CalledByNative
    @Keep
    public void setRecvFrameRate(int recvFrameRate) {
        this.recvFrameRate = recvFrameRate;
    }

    @CalledByNative
    @Keep
    public void setRemainLostRate(int remainLostRate) {
        this.remainLostRate = remainLostRate;
    }

    @CalledByNative
    @Keep
    public void setRetransRepairRate(int retransRepairRate) {
        this.retransRepairRate = retransRepairRate;
    }

    @CalledByNative
    @Keep
    public void setRetransmitBitrate(int retransmitBitrate) {
        this.retransmitBitrate = retransmitBitrate;
    }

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
    public void setStuckHighCount(int stuckHighCount) {
        this.stuckHighCount = stuckHighCount;
    }

    @CalledByNative
    @Keep
    public void setStuckHighDurationMs(int stuckHighDurationMs) {
        this.stuckHighDurationMs = stuckHighDurationMs;
    }

    @CalledByNative
    @Keep
    public void setStuckLowCount(int stuckLowCount) {
        this.stuckLowCount = stuckLowCount;
    }

    @CalledByNative
    @Keep
    public void setStuckLowDurationMs(int stuckLowDurationMs) {
        this.stuckLowDurationMs = stuckLowDurationMs;
    }

    @CalledByNative
    @Keep
    public void setTransmitBitrate(int transmitBitrate) {
        this.transmitBitrate = transmitBitrate;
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
        // Uses Locale.CHINA with %d, which prints plain digits without grouping. For example,
        // width 1280 and height 720 give the line "res: 1280x720". Fourteen values go into
        // thirteen lines, and each placeholder takes the argument in the same position, so a new
        // field needs both a pattern line and an argument at the matching place. sourceID, the
        // stuck low/high fields, the bitrate and repair-rate fields, remainLostRate and
        // recvFrameRate are not printed. The last line has no trailing newline.
        return String.format(Locale.CHINA, "userID: %d \n" +
                        "res: %dx%d\n" +
                        "fps: %d\n" +
                        "bytesReceived: %d\n" +
                        "packetsReceived: %d\n" +
                        "packetsLost: %d\n" +
                        "plisSent: %d\n" +
                        "stuckDurationMs: %d\n" +
                        "bytesRecvPerSec: %d\n" +
                        "packetsLostRate: %d\n" +
                        "currentDelayMs: %d\n" +
                        "averageDecodingTimeMs: %d\n" +
                        "jitterMs:%d",
                userID,
                width,
                height,
                framerate,
                bytesReceived,
                packetsReceived,
                packetsLost,
                plisSent,
                stuckDurationMs,
                bytesRecvPerSec,
                packetsLostRate,
                currentDelayMs,
                averageDecodingTimeMs,
                jitterMs
                );
    }

}
