package com.netease.loginapi.expose;

import android.content.Context;
import android.content.pm.PackageManager;

import com.netease.loginapi.URSdk;

/** Stand-in for the sign-in SDK (not served): whether the app holds permissions. */
public class SdkPermissionManager {
    public static boolean hasPermission(String... permissions) {
        Context c = URSdk.getContext();
        if (c == null) return false;
        for (String p : permissions) {
            if (c.checkCallingOrSelfPermission(p) != PackageManager.PERMISSION_GRANTED) return false;
        }
        return true;
    }
}
