package com.netease.lava.base.thread;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.CountDownLatch;

/** Stand-in for the RTC SDK part (not served): runs a task on another thread and waits for it. */
public class ThreadUtils {
    public static void runOnUiThreadBlocking(Runnable r) {
        runOnThreadBlocking(new Handler(Looper.getMainLooper()), r);
    }

    public static void runOnThreadBlocking(Handler handler, Runnable r) {
        if (handler.getLooper().getThread() == Thread.currentThread()) {
            r.run();
            return;
        }
        CountDownLatch done = new CountDownLatch(1);
        handler.post(() -> {
            try {
                r.run();
            } finally {
                done.countDown();
            }
        });
        try {
            done.await();
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }
}
