package com.netease.neliveplayer.util.thread;

import android.os.Handler;
import android.os.HandlerThread;

/** Stand-in for the live player SDK's handler threads (vendor SDK, not served): one looper thread per handler. */
public class HandlerManager {
    private static final HandlerManager instance = new HandlerManager();

    public static HandlerManager getInstance() {
        return instance;
    }

    public Handler newHandler(String name) {
        HandlerThread thread = new HandlerThread(name);
        thread.start();
        return new Handler(thread.getLooper());
    }
}
