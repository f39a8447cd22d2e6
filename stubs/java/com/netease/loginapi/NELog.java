package com.netease.loginapi;

import android.util.Log;

import java.io.PrintWriter;
import java.io.StringWriter;

/** Stand-in for the sign-in SDK (not served): logging to the Android log. */
public class NELog {
    public static void d(String tag, String msg) {
        Log.d(tag, String.valueOf(msg));
    }

    public static void i(String tag, String msg) {
        Log.i(tag, String.valueOf(msg));
    }

    public static void e(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
    }

    public static String stackWriter(Throwable t) {
        StringWriter w = new StringWriter();
        t.printStackTrace(new PrintWriter(w));
        return w.toString();
    }
}
