/*
 * Caches the device's network type as a small integer code, along with SIM operator and Wi-Fi
 * connection info, in static fields. getNetworkType returns the cache and recomputes it only when
 * the code is unset or broadcast registration failed. Otherwise, NetworkMonitor's receiver keeps
 * the cache current by calling updateNetworkType on each connectivity change. updateNetworkType
 * maps the active network to a code and then refreshes the SIM info.
 */
package com.netease.loginapi.util.network;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

public class NetworkUtils {
    /**
     * -1 marks a value not yet computed. Otherwise the field holds 0 through 5, as assigned in
     * updateNetworkType.
     */
    private static int networkType = -1;
    private static String simOperator;
    private static WifiInfo wifiInfo;

    public static int getNetworkType(Context context) {
        // A null context is accepted. If a refresh happens, the system-service lookups throw
        // inside their try blocks, so the type becomes 0 and simOperator becomes an empty string;
        // this is what NetworkTraceUtil's null call gets on a first read.
        if (networkType == -1 || MamAgent.getInstance() == null || MamAgent.getInstance().getNetworkMonitor().isRegisterFailed()) {
            updateNetworkType(context);
        }
        // Every path of updateNetworkType assigns a code, so this only guards against -1 ever
        // reaching a caller.
        if (networkType == -1) {
            networkType = 0;
        }
        return networkType;
    }

    /**
     * wifiInfo is cleared first, so a failed lookup leaves null rather than stale info. A failure
     * in getSystemService itself falls outside this try and reaches the caller's catch, which
     * resets the type from 5 to 0.
     */
    private static void updateWifiInfo(Context context) {
        wifiInfo = null;
        WifiManager wm = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
        try {
            wifiInfo = wm.getConnectionInfo();
            if (wifiInfo != null) {
                String mac = wifiInfo.getBSSID();
                String SSID = wifiInfo.getSSID();
            }
        } catch (Exception e) {
            MamLog.log(e.toString());
        }
    }

    /**
     * Synchronized on the class, so refreshes from the monitor's executor and from getNetworkType
     * never interleave their writes.
     */
    public synchronized static void updateNetworkType(Context context) {
        try {
            ConnectivityManager connectivity = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            if (connectivity != null) {
                NetworkInfo info = connectivity.getActiveNetworkInfo();
                if (info != null) {
                    // Mobile subtypes are grouped as follows: LTE gives 4,
                    // CDMA/1xRTT/GPRS/IDEN/EDGE give 2, and UMTS through EVDO_B give 3. Any other
                    // subtype gives 1.
                    if (info.getType() == ConnectivityManager.TYPE_MOBILE) {
                        switch (info.getSubtype()) {
                            case TelephonyManager.NETWORK_TYPE_LTE:
                                networkType = 4;
                                break;
                            case TelephonyManager.NETWORK_TYPE_CDMA:
                            case TelephonyManager.NETWORK_TYPE_1xRTT:
                            case TelephonyManager.NETWORK_TYPE_GPRS:
                            case TelephonyManager.NETWORK_TYPE_IDEN:
                            case TelephonyManager.NETWORK_TYPE_EDGE:
                                networkType = 2;
                                break;
                            case TelephonyManager.NETWORK_TYPE_UMTS:
                            case TelephonyManager.NETWORK_TYPE_HSDPA:
                            case TelephonyManager.NETWORK_TYPE_HSPA:
                            case TelephonyManager.NETWORK_TYPE_HSUPA:
                            case TelephonyManager.NETWORK_TYPE_EVDO_0:
                            case TelephonyManager.NETWORK_TYPE_EVDO_A:
                                networkType = 3;
                                break;
                            case TelephonyManager.NETWORK_TYPE_TD_SCDMA:
                            case TelephonyManager.NETWORK_TYPE_HSPAP:
                            case TelephonyManager.NETWORK_TYPE_EHRPD:
                            case TelephonyManager.NETWORK_TYPE_EVDO_B:
                                networkType = 3;
                                break;
                            default:
                                int temp = info.getType();
                                int temp2 = info.getSubtype();
                                String temp3 = info.getTypeName();
                                String temp4 = info.getSubtypeName();
                                networkType = 1;
                                break;
                        }
                    } else if (info.getType() == ConnectivityManager.TYPE_WIFI) {
                        // Wi-Fi gives 5 and also refreshes wifiInfo.
                        networkType = 5;
                        updateWifiInfo(context);
                    } else {
                        int temp = info.getType();
                        String temp2 = info.getTypeName();
                        // Connection types that are neither mobile nor Wi-Fi share code 1 with
                        // unknown mobile subtypes.
                        networkType = 1;
                    }
                } else {
                    // No active network gives 0, as do a missing ConnectivityManager and any
                    // exception in this block.
                    networkType = 0;
                }
            } else {
                networkType = 0;
            }
        } catch (Exception e) {
            networkType = 0;
            MamLog.log("getNetworkType error: " + e.getMessage());
        }

        // Runs after the try, so the SIM info is refreshed even when the type lookup failed.
        updateSimInfo(context);
    }

    private static void updateSimInfo(Context context) {
        simOperator = null;
        try {
            TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            if (tm != null) {
                // The result is the operator code, a pipe, then the operator name. An empty code
                // is kept as returned without the name, and an exception leaves an empty string.
                simOperator = tm.getSimOperator();
                if (!TextUtils.isEmpty(simOperator)) {
                    simOperator = tm.getSimOperator() + "|" + tm.getSimOperatorName();
                }
            }
        } catch (Exception e) {
            simOperator = "";
        }
    }

}
