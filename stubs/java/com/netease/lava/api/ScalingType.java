package com.netease.lava.api;

/** Stand-in for the RTC SDK part (not served): how video is fitted into a view. */
public enum ScalingType { SCALE_ASPECT_FIT, SCALE_ASPECT_FILL, SCALE_ASPECT_BALANCED }
