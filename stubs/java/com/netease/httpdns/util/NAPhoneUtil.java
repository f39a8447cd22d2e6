package com.netease.httpdns.util;

import android.os.Build;

/** Stand-in for the HTTP-DNS SDK's device helper (vendor SDK, not in the first commit). */
public class NAPhoneUtil {
    /** An id of this device build, from its build fields (no permission needed). */
    public static String getUniquePsuedoID() {
        return Integer.toHexString((Build.FINGERPRINT + "/" + Build.MODEL).hashCode());
    }
}
