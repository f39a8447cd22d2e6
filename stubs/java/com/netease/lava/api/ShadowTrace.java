package com.netease.lava.api;

import android.util.Log;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.io.FileWriter;
import java.io.IOException;
import java.io.Writer;

/**
 * Stand-in for the RTC engine's native trace (not served): serves Trace's native methods on this
 * host (a Robolectric shadow, registered in robolectric.properties). Lines at or above the filter
 * level go to the trace file, or to the Android log while no file is set.
 */
@Implements(className = "com.netease.lava.api.Trace", isInAndroidSdk = false)
public class ShadowTrace {
    private static Writer file;
    private static int filter = Trace.TraceLevel.kTraceInfo;

    @Implementation
    protected static synchronized void create() {
    }

    @Implementation
    protected static synchronized void dispose() {
        if (file != null) {
            try {
                file.close();
            } catch (IOException ignored) {
            }
            file = null;
        }
    }

    @Implementation
    protected static synchronized void setTraceFile(String path, boolean addFileCounter) {
        dispose();
        try {
            file = new FileWriter(path, true);
        } catch (IOException e) {
            Log.w("Trace", "can't open " + path + ": " + e.getMessage());
        }
    }

    @Implementation
    protected static synchronized void setTraceFilter(int level) {
        filter = level;
    }

    @Implementation
    protected static void warn(String appName, long id, String msg) {
        write(Trace.TraceLevel.kTraceWarn, "W", appName, msg);
    }

    @Implementation
    protected static void error(String appName, long id, String msg) {
        write(Trace.TraceLevel.kTraceError, "E", appName, msg);
    }

    @Implementation
    protected static void info(String appName, long id, String msg) {
        write(Trace.TraceLevel.kTraceInfo, "I", appName, msg);
    }

    @Implementation
    protected static void debug(String appName, long id, String msg) {
        write(Trace.TraceLevel.kTraceDebug, "D", appName, msg);
    }

    private static synchronized void write(int level, String mark, String tag, String msg) {
        if (level < filter) {
            return;
        }
        if (file == null) {
            Log.println(level >= Trace.TraceLevel.kTraceError ? Log.ERROR : Log.INFO, tag, msg);
            return;
        }
        try {
            file.write(mark + "/" + tag + ": " + msg + "\n");
            file.flush();
        } catch (IOException ignored) {
        }
    }
}
