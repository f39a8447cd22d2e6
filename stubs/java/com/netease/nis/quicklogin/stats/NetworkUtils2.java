package com.netease.nis.quicklogin.stats;

import android.content.Context;
import android.net.DhcpInfo;
import android.net.wifi.WifiManager;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.util.Collections;

/** Stand-in for the quick-login SDK (carrier one-pass login, not served): the device's addresses. */
public class NetworkUtils2 {
    /** The first non-loopback IPv4 address, or "". */
    public static String getLocalIp(Context context) {
        try {
            for (NetworkInterface ni : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                for (InetAddress a : Collections.list(ni.getInetAddresses())) {
                    if (!a.isLoopbackAddress() && a instanceof Inet4Address) return a.getHostAddress();
                }
            }
        } catch (Exception ignored) {
        }
        return "";
    }

    /** The Wi-Fi DHCP DNS servers ("dns1,dns2"), or "". */
    public static String getDhcpSummary(Context context) {
        try {
            WifiManager wifi = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
            DhcpInfo info = wifi == null ? null : wifi.getDhcpInfo();
            return info == null ? "" : ip(info.dns1) + "," + ip(info.dns2);
        } catch (Exception e) {
            return "";
        }
    }

    private static String ip(int v) {
        return (v & 255) + "." + ((v >> 8) & 255) + "." + ((v >> 16) & 255) + "." + ((v >> 24) & 255);
    }
}
