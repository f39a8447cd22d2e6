package com.netease.lava.nertc.impl.video;

/** Stand-in for the RTC SDK part (not served): a capture size and rate. */
public class RtcVideoFrame {
    public int width;
    public int height;
    public int fps;
}
