package com.netease.neliveplayer.util.sys;

/** Stand-in for the live player SDK's device class check (vendor SDK, not served): low-end below 4 cores. */
public class SystemInfo {
    public static boolean isLowDevice() {
        return Runtime.getRuntime().availableProcessors() < 4;
    }
}
