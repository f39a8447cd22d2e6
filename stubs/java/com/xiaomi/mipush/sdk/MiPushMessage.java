package com.xiaomi.mipush.sdk;

import java.util.Map;

/** Stand-in for the Xiaomi push SDK (not served): a pushed message; c is its extra fields (short name). */
public class MiPushMessage {
    private final Map<String, String> extra;

    public MiPushMessage(Map<String, String> extra) {
        this.extra = extra;
    }

    public Map<String, String> c() {
        return extra;
    }
}
