package com.netease.loginapi;

import android.content.Context;

/** Stand-in for the sign-in SDK (not served): what a capability is set up with. */
public class URSdkEnv {
    private final Context context;

    public URSdkEnv(Context context) {
        this.context = context;
    }

    public Context getContext() {
        return context;
    }
}
