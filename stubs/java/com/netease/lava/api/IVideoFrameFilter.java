package com.netease.lava.api;

import com.netease.lava.webrtc.VideoFrame;

/** Stand-in for the RTC SDK part (not served): sees each captured video frame. */
public interface IVideoFrameFilter {
    boolean onVideoFrameFilter(VideoFrame videoFrame);
}
