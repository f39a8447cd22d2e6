package com.netease.lava.nertc.sdk.stats;

/** Stand-in for the RTC SDK part (not served): receives the call statistics. */
public interface NERtcStatsObserver {
    void onRtcStats(NERtcStats stats);

    void onLocalAudioStats(NERtcAudioSendStats stats);

    void onRemoteAudioStats(NERtcAudioRecvStats[] stats);

    void onLocalVideoStats(NERtcVideoSendStats stats);

    void onRemoteVideoStats(NERtcVideoRecvStats[] stats);

    void onNetworkQuality(NERtcNetworkQualityInfo[] stats);
}
