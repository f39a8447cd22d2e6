package com.netease.loginapi.library.vo;

import android.content.Context;

import com.netease.loginapi.NEConfig;

/** Stand-in for the sign-in SDK (not served): a log upload (sent as JSON). */
public class PLogUpload {
    private final String product;
    private final String packageName;
    private final String logs;

    public PLogUpload(Context context, String logs, NEConfig config) {
        this.product = config == null ? null : config.getProduct();
        this.packageName = context == null ? null : context.getPackageName();
        this.logs = logs;
    }
}
