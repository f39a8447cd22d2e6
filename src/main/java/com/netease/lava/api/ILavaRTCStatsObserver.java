/*
 * Receives periodic statistics from the engine, with one callback per category: per-user network
 * status, system figures, and audio and video send and receive figures along with their
 * bandwidth-estimation counterparts. Every method is marked @CalledByNative and @Keep and returns
 * an int.
 */
package com.netease.lava.api;

import com.netease.lava.api.model.stats.RTCEngineAudioRecvStats;
import com.netease.lava.api.model.stats.RTCEngineAudioSendBweStats;
import com.netease.lava.api.model.stats.RTCEngineAudioSendStats;
import com.netease.lava.api.model.stats.RTCEngineSystemStats;
import com.netease.lava.api.model.stats.RTCEngineVideoRecvBweStats;
import com.netease.lava.api.model.stats.RTCEngineVideoRecvStats;
import com.netease.lava.api.model.stats.RTCEngineVideoSendBweStats;
import com.netease.lava.api.model.stats.RTCEngineVideoSendStats;
import com.netease.lava.api.model.stats.RTCNetworkStatus;
import com.netease.lava.base.annotation.CalledByNative;
import com.netease.lava.base.annotation.Keep;

/**
 * 统计信息事件回调
 */
@Keep
public interface ILavaRTCStatsObserver {

    /**
     * networkStatus arrives with a separate len value alongside the array.
     */
    @CalledByNative
    @Keep
    int onUserNetworkStats(RTCNetworkStatus[] networkStatus, int len);

    @CalledByNative
    @Keep
    int onSystemStats(RTCEngineSystemStats stats);

    @CalledByNative
    @Keep
    int onAudioSendStats(RTCEngineAudioSendStats stats);

    @CalledByNative
    @Keep
    int onAudioSendBweStats(RTCEngineAudioSendBweStats stats);

    @CalledByNative
    @Keep
    int onAudioRecvStats(RTCEngineAudioRecvStats stats);

    @CalledByNative
    @Keep
    int onVideoSendStats(RTCEngineVideoSendStats stats);

    @CalledByNative
    @Keep
    int onVideoSendBweStats(RTCEngineVideoSendBweStats stats);

    @CalledByNative
    @Keep
    int onVideoRecvStats(RTCEngineVideoRecvStats stats);

    @CalledByNative
    @Keep
    int onVideoRecvBweStats(RTCEngineVideoRecvBweStats stats);

    /**
     * Unlike the typed callbacks, this one delivers statistics as a string under key, with opt and
     * len passed alongside.
     */
    @CalledByNative
    @Keep
    int onStatsChanged(long opt, String key, String jstats, int len);
}
