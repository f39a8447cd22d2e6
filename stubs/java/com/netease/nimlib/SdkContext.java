package com.netease.nimlib;

import android.content.Context;

import com.netease.nimlib.sdk.SDKOptions;

/** Stand-in for the IM SDK's context holder (vendor SDK, not in the first commit): the context and options NIMClient.init was given. */
public class SdkContext {
    private static Context context;
    private static SDKOptions options = new SDKOptions();

    public static void init(Context appContext, SDKOptions sdkOptions) {
        context = appContext == null ? null : appContext.getApplicationContext();
        if (sdkOptions != null) {
            options = sdkOptions;
        }
    }

    /** Null until NIMClient.init. */
    public static Context getContext() {
        return context;
    }

    public static SDKOptions getOptions() {
        return options;
    }
}
