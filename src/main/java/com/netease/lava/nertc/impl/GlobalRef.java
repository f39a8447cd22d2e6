/*
 * Process-wide static holder for the SDK's type and version strings, the current channel and local
 * user IDs, the app key, the OS type and the application context. Context and app key are set
 * through init.
 */
package com.netease.lava.nertc.impl;

import android.annotation.SuppressLint;
import android.content.Context;

public class GlobalRef {
    public static final String SDK_TYPE = "nrtc2";
    public static final String SDK_VERSION = "3.5.2";
    public static volatile long channelId;
    public static volatile long localUid;

    public static volatile String appKey;
    public static volatile int osType = 1;

    @SuppressLint("StaticFieldLeak")
    public static Context applicationContext;

    public static void init(Context context, String appKey) {
        // Only the application context is kept, so the static field does not hold an Activity.
        applicationContext = context.getApplicationContext();
        GlobalRef.appKey = appKey;
    }
}
