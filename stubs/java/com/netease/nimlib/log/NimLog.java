package com.netease.nimlib.log;

import android.util.Log;

/** Stand-in for the IM SDK's logger (vendor SDK, not in the first commit): writes to the Android log. */
public class NimLog {
    public static void info(String msg) {
        Log.i("NIM", msg);
    }
}
