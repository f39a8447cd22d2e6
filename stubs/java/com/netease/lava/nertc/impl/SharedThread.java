package com.netease.lava.nertc.impl;

import android.os.Handler;
import android.os.HandlerThread;

/** Stand-in for the RTC SDK part (not served): named worker threads shared by the SDK. */
public class SharedThread {
    private static SharedThread misc;

    private final HandlerThread thread;
    private final Handler handler;

    private SharedThread(String name) {
        thread = new HandlerThread(name);
        thread.start();
        handler = new Handler(thread.getLooper());
    }

    public static synchronized SharedThread getMisc() {
        if (misc == null) {
            misc = new SharedThread("lava-misc");
        }
        return misc;
    }

    public Handler getHandler() {
        return handler;
    }

    public static synchronized void disposeAll() {
        if (misc != null) {
            misc.thread.quitSafely();
            misc = null;
        }
    }
}
