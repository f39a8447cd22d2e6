package com.netease.neliveplayer.proxy.log.impl.base;

import android.util.Log;

import com.netease.neliveplayer.proxy.log.LogListenerRegistry;

/** Stand-in for the live player SDK's logger (vendor SDK, not served): to logcat and to the app's log listener. */
public class NELogger {
    public static void debug(String tag, String msg) {
        log(Log.DEBUG, tag, msg);
    }

    public static void info(String tag, String msg) {
        log(Log.INFO, tag, msg);
    }

    public static void warn(String tag, String msg) {
        log(Log.WARN, tag, msg);
    }

    public static void error(String tag, String msg) {
        log(Log.ERROR, tag, msg);
    }

    public static void error(String tag, String msg, Throwable e) {
        log(Log.ERROR, tag, msg + "\n" + Log.getStackTraceString(e));
    }

    public static void e(String tag, String msg) {
        error(tag, msg);
    }

    static void log(int level, String tag, String msg) {
        Log.println(level, tag, String.valueOf(msg));
        LogListenerRegistry.dispatch(level, tag, msg);
    }
}
