package com.netease.live.middleground.yunxin.sdk.model;

/** What a prepared source holds: its size and length. */
public class MediaInfo {
    public int videoWidth;
    public int videoHeight;
    public long duration;

    public MediaInfo(int videoWidth, int videoHeight, long duration) {
        this.videoWidth = videoWidth;
        this.videoHeight = videoHeight;
        this.duration = duration;
    }
}
