package com.netease.loginapi.expose;

import android.content.Context;

import com.netease.loginapi.NEConfig;

/** Stand-in for the sign-in SDK (not served): per-call settings: callback, config, progress. */
public class URSAPIBuilder {
    private final Context context;
    private URSAPICallback callback;
    private NEConfig config;
    private Progress progress;
    private Object tag;
    private int minInterval;
    private boolean interruptErrorDisallowed;

    public URSAPIBuilder(Context context, URSAPICallback callback) {
        this.context = context;
        this.callback = callback;
    }

    public URSAPIBuilder(URSAPICallback callback) {
        this(null, callback);
    }

    public URSAPIBuilder config(NEConfig config) {
        this.config = config;
        return this;
    }

    public URSAPIBuilder progress(Progress progress) {
        this.progress = progress;
        return this;
    }

    public URSAPIBuilder tag(Object tag) {
        this.tag = tag;
        return this;
    }

    /** The API bound to these settings. */
    public com.netease.loginapi.INELoginAPI build() {
        return new com.netease.loginapi.URSdkImpl(context, this);
    }

    public NEConfig getConfig() {
        return config;
    }

    public Context getContext() {
        return context;
    }

    public URSAPICallback getCallback() {
        return callback;
    }

    public void setCallback(URSAPICallback callback) {
        this.callback = callback;
    }

    public Progress getProgress() {
        return progress;
    }

    public Object getTag() {
        return tag;
    }

    public int getMinInterval() {
        return minInterval;
    }

    public boolean isInterruptErrorDisallowed() {
        return interruptErrorDisallowed;
    }
}
