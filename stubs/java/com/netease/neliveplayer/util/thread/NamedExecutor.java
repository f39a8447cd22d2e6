package com.netease.neliveplayer.util.thread;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;

/** Stand-in for the live player SDK's named thread pool (vendor SDK, not served). */
public class NamedExecutor {
    private final ExecutorService executor;

    public static class ExecutorConfig {
        public int threads = 2;
    }

    public NamedExecutor(final String name, ExecutorConfig config) {
        final AtomicInteger count = new AtomicInteger();
        executor = Executors.newFixedThreadPool(config.threads, task -> {
            Thread thread = new Thread(task, name + "-" + count.incrementAndGet());
            thread.setDaemon(true);
            return thread;
        });
    }

    public void execute(Runnable task) {
        executor.execute(task);
    }
}
