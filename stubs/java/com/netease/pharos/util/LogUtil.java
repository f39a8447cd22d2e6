package com.netease.pharos.util;

import android.util.Log;

/** Stand-in for the network-probe SDK's logger (vendor SDK, not in the first commit): writes to the Android log. */
public class LogUtil {
    public static void w(String tag, String msg) {
        Log.w(tag, msg);
    }
}
