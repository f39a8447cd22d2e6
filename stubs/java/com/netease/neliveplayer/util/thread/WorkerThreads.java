package com.netease.neliveplayer.util.thread;

import android.os.Handler;

import java.util.HashMap;
import java.util.Map;

/** Stand-in for the live player SDK's shared worker threads (vendor SDK, not served): one per name, made on demand. */
public class WorkerThreads {
    private static final WorkerThreads instance = new WorkerThreads();
    private final Map<String, Handler> handlers = new HashMap<>();

    public static WorkerThreads getInstance() {
        return instance;
    }

    public synchronized Handler getHandler(String name) {
        Handler handler = handlers.get(name);
        if (handler == null) {
            handler = HandlerManager.getInstance().newHandler(name);
            handlers.put(name, handler);
        }
        return handler;
    }
}
