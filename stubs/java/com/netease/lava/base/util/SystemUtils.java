package com.netease.lava.base.util;

import android.content.Context;
import android.content.pm.ApplicationInfo;

/** Stand-in for the RTC SDK part (not served): app and permission facts. */
public class SystemUtils {
    public static boolean isAppDebug(Context context) {
        return context != null && (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }

    /** True when the host app is the SDK's own demo; never for this app. */
    public static boolean isHostLava(Context context) {
        return context != null && context.getPackageName().startsWith("com.netease.lava");
    }

    public static void checkSelfPermission(Context context) {
        SystemPermissionUtils.checkPermission(context);
    }
}
