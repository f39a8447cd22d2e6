package com.netease.lava.api;

/** Stand-in for the RTC SDK part (not served): a view that shows a user's video. */
public interface IVideoRender {
    void setMirror(boolean mirror);

    void setScalingType(ScalingType scalingType);
}
