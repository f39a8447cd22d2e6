/*
 * Holds the statistics of one simulcast layer of a sent video stream: its level, bytes sent,
 * resolution, maximum QP, target encode bitrate and encoder kind. Instances come only from
 * obtain(), which takes a soft-referenced object from a lock-guarded static queue or allocates a
 * new one. obtain() then zeroes every field before returning the object, and the values arrive
 * afterwards through setters marked @CalledByNative.
 */
package com.netease.lava.api.model.stats;

import com.netease.lava.base.annotation.CalledByNative;
import com.netease.lava.base.annotation.Keep;

import java.lang.ref.SoftReference;
import java.util.ArrayDeque;
import java.util.Queue;

/**
 * 视频发送统计信息 simulcast 数据类
 */
@Keep
public class RTCEngineVideoSendSimulcastStats {
    private int level;                              //小流的层级
    private long layerBytesSent;                    //该层级累计发送的Bytes
    private int layerWidth;                         //小流层级宽
    private int layerHeight;                        //小流层级高
    private int layerQpMax;                         //视频编码过程中允许的最大量化参数值
    private int layerTargetEncodeBitrate;           //目标编码码率
    private int layerHwEncode;                      //是否硬编 | 0 表示软编,1表示硬编

    /**
     * The collector may clear queued objects through their soft references. The 2 is ArrayDeque's
     * initial capacity, not a bound.
     */
    private static Queue<SoftReference<RTCEngineVideoSendSimulcastStats>> mPool = new ArrayDeque<>(2);
    private static final Object mPoolSync = new Object();

    private RTCEngineVideoSendSimulcastStats() {

    }

    /**
     * 生命周期托管，内部调用
     */
    @CalledByNative
    @Keep
    public static RTCEngineVideoSendSimulcastStats obtain() {

        RTCEngineVideoSendSimulcastStats stats = null;

        synchronized (mPoolSync) {
            if (mPool.size() > 0) {
                // poll runs only after the size check, because on an empty queue it returns null.
                // get() can still yield null if the referent was cleared, which the null check
                // below handles.
                stats = mPool.poll().get();
            }

            if (stats == null) {
                stats = new RTCEngineVideoSendSimulcastStats();
            }

            // Runs on new and reused objects alike, so every object leaves obtain() with all seven
            // fields at zero.
            stats.reset();

            return stats;
        }
    }


    /**
     * Covers all seven fields, so a reused layer object carries nothing from its previous use.
     */
    private void reset() {
        level = 0;
        layerBytesSent = 0;
        layerWidth = 0;
        layerHeight = 0;
        layerQpMax = 0;
        layerTargetEncodeBitrate = 0;
        layerHwEncode = 0;
    }

    public long getLayerBytesSent() {
        return layerBytesSent;
    }

    public int getLayerHeight() {
        return layerHeight;
    }

    public int getLayerHwEncode() {
        return layerHwEncode;
    }

    public int getLayerQpMax() {
        return layerQpMax;
    }

    public int getLayerTargetEncodeBitrate() {
        return layerTargetEncodeBitrate;
    }

    public int getLayerWidth() {
        return layerWidth;
    }

    public int getLevel() {
        return level;
    }

    @CalledByNative
    @Keep
    public void setLayerBytesSent(long layerBytesSent) {
        this.layerBytesSent = layerBytesSent;
    }

    @CalledByNative
    @Keep
    public void setLayerHeight(int layerHeight) {
        this.layerHeight = layerHeight;
    }

    @CalledByNative
    @Keep
    public void setLayerHwEncode(int layerHwEncode) {
        // Stored as given; nothing here limits it to the 0 and 1 described on the field.
        this.layerHwEncode = layerHwEncode;
    }

    @CalledByNative
    @Keep
    public void setLayerQpMax(int layerQpMax) {
        this.layerQpMax = layerQpMax;
    }

    @CalledByNative
    @Keep
    public void setLayerTargetEncodeBitrate(int layerTargetEncodeBitrate) {
        this.layerTargetEncodeBitrate = layerTargetEncodeBitrate;
    }

    @CalledByNative
    @Keep
    public void setLayerWidth(int layerWidth) {
        this.layerWidth = layerWidth;
    }

    @CalledByNative
    @Keep
    public void setLevel(int level) {
        this.level = level;
    }
}
