package com.netease.neliveplayer.proxy.log;

import android.content.Context;

/** Stand-in for the live player SDK's log context holder (vendor SDK, not served). */
public class LogContext {
    public Context context;
    public LogConfig config;

    public static final class LogContextHolder {
        public static final LogContext instance = new LogContext();
    }
}
