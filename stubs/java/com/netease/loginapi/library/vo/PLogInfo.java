package com.netease.loginapi.library.vo;

import android.content.Context;

import org.json.JSONArray;

/** Stand-in for the sign-in SDK (not served): an error-trace log upload (sent as JSON). */
public class PLogInfo {
    private final String product;
    private final String packageName;
    private final String type;
    private final boolean encrypted;
    private final String logs;

    public PLogInfo(Context context, JSONArray logs, boolean encrypted, String type, String product) {
        this.product = product;
        this.packageName = context == null ? null : context.getPackageName();
        this.type = type;
        this.encrypted = encrypted;
        this.logs = logs.toString();
    }
}
