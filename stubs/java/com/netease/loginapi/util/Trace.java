package com.netease.loginapi.util;

import android.util.Log;

import java.io.PrintWriter;
import java.io.StringWriter;

/** Stand-in for the sign-in SDK (not served): debug tracing to the Android log. */
public class Trace {
    private static boolean enabled;

    public static void setLogLevel(boolean debug, int level) {
        enabled = debug;
    }

    public static void p(Class<?> c, String format, Object... args) {
        p(c == null ? "URS" : c.getSimpleName(), format, args);
    }

    public static void p(String tag, String format, Object... args) {
        if (enabled) Log.d(tag, format(format, args));
    }

    /** A message with no tag of its own. */
    public static void p(String format, Object... args) {
        p("URS", format, args);
    }

    public static void debug(Class<?> c, String format, Object... args) {
        p(c, format, args);
    }

    public static void e(Class<?> c, String msg) {
        Log.e(c.getSimpleName(), String.valueOf(msg));
    }

    public static void pStack(Class<?> c, Throwable t) {
        pStack(c == null ? "URS" : c.getSimpleName(), t);
    }

    public static void pStack(String tag, Throwable t) {
        if (enabled) Log.d(tag, strackTrace(t));
    }

    public static String simpleStackTrace(Throwable t) {
        if (t == null) return "";
        StackTraceElement[] st = t.getStackTrace();
        return t + (st.length > 0 ? " @" + st[0] : "");
    }

    public static String strackTrace(Throwable t) {
        StringWriter w = new StringWriter();
        t.printStackTrace(new PrintWriter(w));
        return w.toString();
    }

    private static String format(String format, Object... args) {
        if (args == null || args.length == 0) return String.valueOf(format);
        try {
            return String.format(format, args);
        } catch (RuntimeException e) {
            return format;
        }
    }
}
