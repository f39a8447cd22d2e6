/*
 * Only w forwards to Android's Log.w; d, e, i and v have empty bodies, so their calls produce no
 * output.
 */
package com.netease.androidcrashhandler.util;

import android.util.Log;

/**
 * Log
 */
public class LogUtils {
    private static final String TAG = "Util";
    static private boolean isDebug = true;

    // Debug, info and verbose output is switched off in this build
    static public void d(String tag, String message) {
    }

    static public void e(String tag, String message) {
    }

    static public void i(String tag, String message) {
    }

    static private boolean isDebug() {
        return isDebug;
    }

    static public void v(String tag, String message) {
    }

    static public void w(String tag, String message) {
        // The tag and message go to Log.w unchanged.
        Log.w(tag, message);
    }
}
