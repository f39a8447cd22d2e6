package com.netease.loginapi.util;

import android.text.TextUtils;

/** Stand-in for the sign-in SDK (not served): checks of the id and key the sign-in server issues at init. */
public class SdkUtils {
    public static boolean validateId(String id) {
        return !TextUtils.isEmpty(id);
    }

    public static boolean validateIdAndKey(String id, String key) {
        return validateId(id) && !TextUtils.isEmpty(key);
    }
}
