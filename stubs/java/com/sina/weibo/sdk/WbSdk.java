package com.sina.weibo.sdk;

import android.content.Context;

import com.sina.weibo.sdk.auth.AuthInfo;

/** Stand-in for the Weibo SDK 4.x (not served): plays the Weibo app; install keeps the app's AuthInfo. */
public class WbSdk {
    private static AuthInfo authInfo;

    public static void install(Context context, AuthInfo info) {
        authInfo = info;
    }

    public static AuthInfo getAuthInfo() {
        return authInfo;
    }

    /** Weibo is the stand-in itself, so it is there. */
    public static boolean isWbInstall(Context context) {
        return true;
    }
}
