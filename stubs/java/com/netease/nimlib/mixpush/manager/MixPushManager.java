package com.netease.nimlib.mixpush.manager;

import android.content.Context;
import android.content.Intent;

import com.netease.nimlib.log.NimLog;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the IM SDK's per-vendor push manager (vendor SDK, not in the first commit; the IM server it registers
 * tokens with is not here): keeps the vendor's token, and a tap on an IM push opens the app.
 */
public class MixPushManager {
    private static final Map<Integer, MixPushManager> managers = new HashMap<>();

    private final int type;
    private String token;

    private MixPushManager(int type) {
        this.type = type;
    }

    public static synchronized MixPushManager getManager(int type) {
        MixPushManager manager = managers.get(type);
        if (manager == null) {
            manager = new MixPushManager(type);
            managers.put(type, manager);
        }
        return manager;
    }

    /** The vendor's token for this device; null when its registration failed. */
    public void onToken(String token) {
        this.token = token;
        NimLog.info("mix push type " + type + " token " + token);
    }

    /** A tap on a notification the IM server pushed: the app comes to the front. */
    public void onNotificationClick(Context context, Object message) {
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        if (launch != null) {
            context.startActivity(launch.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        }
    }
}
