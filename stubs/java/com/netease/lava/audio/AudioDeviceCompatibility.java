package com.netease.lava.audio;

/** Stand-in for the RTC SDK part (not served): audio device settings of this device (-1 = system default). */
public class AudioDeviceCompatibility {
    public static volatile int audioSource = -1;
    public static volatile int streamType = -1;
    public static volatile int audioMode = -1;
}
