/*
 * Wraps a native trace logger behind a shared reference count. CreateTrace and ReturnTrace are
 * paired calls, both run under one lock, that create the native trace on the first acquire and
 * dispose it on the last release. The d, e, i and w helpers forward to the native log only while
 * the count is positive.
 */
package com.netease.lava.api;

import android.util.Log;

import java.util.concurrent.locks.ReentrantLock;

public class Trace {
    private static ReentrantLock lock = new ReentrantLock();

    /**
     * Counts the CreateTrace calls not yet matched by a ReturnTrace. It is changed only under
     * lock.
     */
    private static int ref_count;

    public static void CreateTrace() {
        try {
            lock.lock();
            if (++ref_count == 1) {
                create();
            }
        } finally {
            lock.unlock();
        }
    }

    public static void ReturnTrace() {
        try {
            lock.lock();
            if (--ref_count == 0) {
                dispose();
            } else if (ref_count < 0) {
                ref_count = 0;
            }
        } finally {
            lock.unlock();
        }
    }

    public interface TraceLevel {
        int kTraceNone = 0;
        int kTraceVerbose = 1;
        int kTraceDebug = 2;
        int kTraceInfo = 3;
        int kTraceWarn = 4;
        int kTraceError = 5;
        int kTraceFatal = 6;
    }

    static native void create();

    static native void dispose();

    public static native void setTraceFile(String file, boolean addFileCounter);

    public static native void setTraceFilter(int filter);

    static native void warn(String appName, long id, String msg);

    static native void error(String appName, long id, String msg);

    static native void info(String appName, long id, String msg);

    static native void debug(String appName, long id, String msg);

    public static void d(String appName, long id, String msg) {
        if (ref_count > 0)
            debug(appName, id, msg);
    }

    public static void e(String appName, long id, String msg) {
        if (ref_count > 0)
            error(appName, id, msg);
    }

    public static void i(String appName, long id, String msg) {
        if (ref_count > 0)
            info(appName, id, msg);
    }

    /**
     * Warnings are the only level with a fallback: without an active trace they go to Android's
     * Log.w, while d, e and i drop the message.
     */
    public static void w(String appName, long id, String msg) {
        if (ref_count > 0)
            warn(appName, id, msg);
        else
            Log.w(appName, msg);
    }

    public static void d(String appName, String msg) {
        d(appName, -1, msg);
    }

    public static void e(String appName, String msg) {
        e(appName, -1, msg);
    }

    public static void i(String appName, String msg) {
        i(appName, -1, msg);
    }

    public static void w(String appName, String msg) {
        w(appName, -1, msg);
    }

    /**
     * Maps levels in reverse order, for example 0 to kTraceFatal (6) and 5 to kTraceVerbose (1).
     * The values 3 and 4, and any unlisted value, keep the kTraceInfo default.
     */
    public static int LavaLevelToTraceLevel(int level) {
        int ret = TraceLevel.kTraceInfo;
        switch (level) {
            case 0: ret = TraceLevel.kTraceFatal; break;
            case 1: ret = TraceLevel.kTraceError; break;
            case 2: ret = TraceLevel.kTraceWarn; break;
            case 5: ret = TraceLevel.kTraceVerbose; break;
            case 6: ret = TraceLevel.kTraceDebug; break;
        }
        return ret;
    }
}
