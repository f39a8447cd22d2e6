package com.netease.lava.api;

/** Stand-in for the RTC SDK part (not served): a source of externally captured video frames. */
public interface IVideoCapturer {
    void setFormat(int width, int height, int fps);

    int putData(byte[] data, int width, int height, int rotation);
}
