package com.netease.neliveplayer.sdk.model;

/** Stand-in for the live player SDK's NEMediaRealTimeInfo (vendor SDK, not served): the live playback figures. */
public class NEMediaRealTimeInfo {
    public long videoReceiveBitRate;
    public long audioReceiveBitrate;
    public int videoReceiveFrameRate;
    public int videoDecodeFrameRate;
    public int videoPlayFrameRate;
    public long videoCacheDuration;
    public long audioCacheDuration;
    public long videoCacheBytes;
    public long audioCacheBytes;
    public float avPtsDiff;
}
