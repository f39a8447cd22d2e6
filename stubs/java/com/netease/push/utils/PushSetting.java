package com.netease.push.utils;

import android.content.Context;

/** Stand-in for the push client's settings (vendor SDK, not in the first commit). */
public class PushSetting {
    /** The push service in use: the client's own ("niepush"); no vendor channel is served here. */
    public static String getServiceType(Context context, String packageName) {
        return "niepush";
    }
}
