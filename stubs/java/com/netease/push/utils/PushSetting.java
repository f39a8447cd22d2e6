package com.netease.push.utils;

import android.content.Context;
import android.content.pm.PackageManager;

/** Stand-in for the push client's settings (vendor SDK, not in the first commit). */
public class PushSetting {
    /** The push service in use: the client's own ("niepush"); no vendor channel is served here. */
    public static String getServiceType(Context context, String packageName) {
        return "niepush";
    }

    /** The app's version code (receipts are uploaded from 31 on). */
    public static int getVerCode(Context context, String packageName) {
        try {
            return context.getPackageManager().getPackageInfo(packageName, 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            return 0;
        }
    }
}
