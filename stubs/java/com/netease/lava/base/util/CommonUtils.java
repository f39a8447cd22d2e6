package com.netease.lava.base.util;

import android.os.Build;

import com.netease.lava.api.Trace;

/** Stand-in for the RTC SDK part (not served): logs the device. */
public class CommonUtils {
    public static void printCommonInfo() {
        Trace.i("CommonUtils", "device: " + Build.MANUFACTURER + " " + Build.MODEL + " sdk " + Build.VERSION.SDK_INT);
    }
}
