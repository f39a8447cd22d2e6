package com.netease.lava.base.util;

import android.os.Handler;

/** Stand-in for the RTC SDK part (not served): looper helpers. */
public class LooperUtils {
    public static void quitSafely(Handler handler) {
        if (handler != null) {
            handler.getLooper().quitSafely();
        }
    }
}
