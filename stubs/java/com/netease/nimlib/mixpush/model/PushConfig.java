package com.netease.nimlib.mixpush.model;

/** Stand-in for the IM SDK's vendor-push registration (vendor SDK, not in the first commit): vendor name, token, extra. */
public class PushConfig {
    private final String name, tag, extra;

    public PushConfig(String name, String tag, String extra) {
        this.name = name;
        this.tag = tag;
        this.extra = extra;
    }

    public String getName() {
        return name;
    }

    public String getTag() {
        return tag;
    }

    public String getExtra() {
        return extra;
    }
}
