package com.netease.neliveplayer.util;

import android.content.Context;
import android.content.pm.PackageManager;

/** Stand-in for the live player SDK's permission check (vendor SDK, not served): asks the platform. */
public class PermissionChecker {
    public static boolean hasPermission(Context context, String permission) {
        return context != null && context.checkCallingOrSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
    }

    public static boolean check(Context context, String permission) {
        return hasPermission(context, permission);
    }
}
