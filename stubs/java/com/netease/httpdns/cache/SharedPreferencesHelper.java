package com.netease.httpdns.cache;

import android.content.Context;

/** Stand-in for the HTTP-DNS SDK's preferences helper (vendor SDK, not in the first commit). */
public class SharedPreferencesHelper {
    public static long getLong(Context context, String file, String key, long fallback) {
        return context == null ? fallback : SharedPreferenceProxy.get(context, file).getLong(key, fallback);
    }

    public static String getString(Context context, String file, String key, String fallback) {
        return context == null ? fallback : SharedPreferenceProxy.get(context, file).getString(key, fallback);
    }

    public static void saveLong(Context context, String file, String key, long value) {
        if (context != null) SharedPreferenceProxy.get(context, file).edit().putLong(key, value).apply();
    }

    public static void saveString(Context context, String file, String key, String value) {
        if (context != null) SharedPreferenceProxy.get(context, file).edit().putString(key, value).apply();
    }
}
