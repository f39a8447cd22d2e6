package com.netease.lava.impl;

import com.netease.lava.api.IVideoFrameFilter;

/** Stand-in for the RTC SDK part (not served): passes each captured frame through the app's filter. */
public class LavaNativeCapturerObserver {
    private static volatile IVideoFrameFilter filter;

    public static void setFilter(IVideoFrameFilter f) {
        filter = f;
    }
}
