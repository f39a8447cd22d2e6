package com.netease.httpdns.configuration;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/** Stand-in for the HTTP-DNS SDK's worker pool (vendor SDK, not in the first commit). */
public class ThreadPool {
    private static final ExecutorService executor = Executors.newCachedThreadPool(r -> {
        Thread thread = new Thread(r, "httpdns");
        thread.setDaemon(true);
        return thread;
    });

    public static void execute(Runnable task) {
        executor.execute(task);
    }
}
