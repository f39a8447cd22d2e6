package com.netease.push.utils;

import android.util.Log;

/** Stand-in for the push client's logger (vendor SDK, not in the first commit): writes to the Android log. */
public class PushLog {
    public static void d(String tag, String msg) {
        Log.d(tag, msg);
    }

    public static void i(String tag, String msg) {
        Log.i(tag, msg);
    }

    public static void e(String tag, String msg) {
        Log.e(tag, msg);
    }
}
