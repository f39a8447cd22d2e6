package com.netease.lava.nertc.impl;

/** Stand-in for the RTC SDK part (not served): camera settings kept to apply when the camera starts. */
class RtcCameraParam {
    int zoomValue;
    boolean isFlashOn;
    float focusX;
    float focusY;
}
