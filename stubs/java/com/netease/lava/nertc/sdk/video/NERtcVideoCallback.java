package com.netease.lava.nertc.sdk.video;

/** Stand-in for the RTC SDK part (not served): sees each captured frame; true means the frame's texture was changed. */
public interface NERtcVideoCallback {
    boolean onVideoCallback(NERtcVideoFrame frame);
}
