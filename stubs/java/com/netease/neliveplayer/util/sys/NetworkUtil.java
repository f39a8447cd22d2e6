package com.netease.neliveplayer.util.sys;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/** Stand-in for the live player SDK's network state helper (vendor SDK, not served): asks the platform. */
public class NetworkUtil {
    private static NetworkInfo active(Context context) {
        ConnectivityManager manager = context == null ? null
                : (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        return manager == null ? null : manager.getActiveNetworkInfo();
    }

    public static boolean isAvailable(Context context) {
        NetworkInfo info = active(context);
        return info != null && info.isAvailable();
    }

    public static boolean isWifi(Context context) {
        NetworkInfo info = active(context);
        return info != null && info.getType() == ConnectivityManager.TYPE_WIFI;
    }
}
