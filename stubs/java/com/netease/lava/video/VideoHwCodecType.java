package com.netease.lava.video;

/** Stand-in for the RTC SDK part (not served): video codecs and their MIME types. */
public enum VideoHwCodecType {
    H264("video/avc");

    private final String mimeType;

    VideoHwCodecType(String mimeType) {
        this.mimeType = mimeType;
    }

    public String mimeType() {
        return mimeType;
    }
}
