package com.netease.httpdns.http;

import java.util.ArrayDeque;
import java.util.Deque;

/** Stand-in for the HTTP-DNS SDK's back-off (vendor SDK, not in the first commit): 3 failures within a minute freeze requests for 5 minutes. */
public class FreezeManager {
    private static final int MAX_FAILURES = 3;
    private static final long WINDOW = 60_000L, FREEZE = 5 * 60_000L;
    private static final FreezeManager instance = new FreezeManager();
    private final Deque<Long> failures = new ArrayDeque<>();
    private long frozenUntil;

    public static FreezeManager getInstance() {
        return instance;
    }

    public synchronized void judgeFreeze(long now) {
        failures.addLast(now);
        while (now - failures.peekFirst() > WINDOW) failures.pollFirst();
        if (failures.size() >= MAX_FAILURES) {
            frozenUntil = now + FREEZE;
            failures.clear();
        }
    }

    public synchronized boolean isHttpDnsFrozen() {
        return System.currentTimeMillis() < frozenUntil;
    }

    public synchronized void initTriggeredFreezeTime() {
        failures.clear();
        frozenUntil = 0;
    }
}
