package com.netease.lava.base.util;

/** Stand-in for the RTC SDK part (not served): build code of the engine stand-in, matching the Java layer. */
public class NativeVersion {
    public static int buildVersionCode() {
        return 1602;
    }
}
