package com.netease.neliveplayer.proxy.control;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.security.SecureRandom;
import java.util.UUID;

/**
 * Stand-in for the live player SDK's local proxy controller (vendor SDK, not served): no local stream proxy runs
 * here; it keeps a device id (made once, stored in the app's preferences) and names the active network type.
 */
public class ProxyController {
    private static final SecureRandom random = new SecureRandom();
    private Context context;
    private String deviceId;

    public static final class ProxyControllerHolder {
        public static final ProxyController instance = new ProxyController();
    }

    public static int randomInt(int bound) {
        return random.nextInt(bound);
    }

    public synchronized void init(Context context, String path) {
        this.context = context.getApplicationContext();
    }

    public void startProxy() {
    }

    public synchronized String getDeviceId() {
        if (deviceId == null && context != null) {
            SharedPreferences prefs = context.getSharedPreferences("neliveplayer_device", Context.MODE_PRIVATE);
            deviceId = prefs.getString("device_id", null);
            if (deviceId == null) {
                deviceId = UUID.randomUUID().toString();
                prefs.edit().putString("device_id", deviceId).apply();
            }
        }
        return deviceId;
    }

    public String getNetworkType() {
        if (context == null) {
            return "unknown";
        }
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        return info == null || !info.isConnected() ? "none" : info.getTypeName().toLowerCase();
    }
}
