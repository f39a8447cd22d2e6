package com.netease.neliveplayer.core;

/** Stand-in for the live player SDK's NEStatisticsInfo (vendor SDK, not served): one sample of the engine's playback figures. */
public class NEStatisticsInfo {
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
    public long decodeTime;
    private long blockDuration;

    public long getBlockDuration() {
        return blockDuration;
    }

    public void setBlockDuration(long blockDuration) {
        this.blockDuration = blockDuration;
    }

    public void addBlockDuration(int ms) {
        blockDuration += ms;
    }
}
