/*
 * Registers and unregisters a ConnectivityManager callback for the default network. The manager is
 * looked up from the app context on each call, and when the service is unavailable both calls do
 * nothing.
 */
package com.netease.live.middleground.yunxin.common.net;

import android.content.Context;
import android.net.ConnectivityManager;

import com.blankj.utilcode.util.Utils;

/** Registers the live page for network changes (lost, back again). */
public class NetworkUtil {

    public static void observeNetwork(ConnectivityManager.NetworkCallback callback) {
        ConnectivityManager manager = manager();
        if (manager != null) {
            manager.registerDefaultNetworkCallback(callback);
        }
    }

    public static void unRegisterNetworkCallback(ConnectivityManager.NetworkCallback callback) {
        ConnectivityManager manager = manager();
        if (manager != null) {
            try {
                // Unregistering a callback that was never registered throws
                // IllegalArgumentException, which is swallowed so a second call is harmless.
                manager.unregisterNetworkCallback(callback);
            } catch (IllegalArgumentException e) {
                // never registered
            }
        }
    }

    private static ConnectivityManager manager() {
        return (ConnectivityManager) Utils.getApp().getSystemService(Context.CONNECTIVITY_SERVICE);
    }
}
