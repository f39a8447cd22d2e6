package com.vivo.push;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;

import java.util.UUID;

/**
 * Stand-in for the vivo push SDK's client core (not served), under the short names its callers use: c is the instance,
 * s tells whether the vivo push service is on the device, u is the registration id once push is turned on.
 */
public class e {
    private static final e INSTANCE = new e();
    private Context context;
    private String regId;

    public static e c() {
        return INSTANCE;
    }

    void attach(Context context) {
        this.context = context.getApplicationContext();
    }

    public boolean s() {
        try {
            context.getPackageManager().getPackageInfo("com.vivo.pushservice", 0);
            return true;
        } catch (PackageManager.NameNotFoundException | RuntimeException ex) {
            return false;
        }
    }

    public String u() {
        return regId;
    }

    /** Makes the registration id from the manifest's app id (or the package) and broadcasts it to the app's receiver. */
    void turnOn() {
        String appId = context.getPackageName();
        try {
            Bundle meta = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA).metaData;
            if (meta != null && meta.get("com.vivo.push.app_id") != null) {
                appId = String.valueOf(meta.get("com.vivo.push.app_id"));
            }
        } catch (PackageManager.NameNotFoundException ignored) {
        }
        regId = UUID.nameUUIDFromBytes(("vivo:" + appId + ":" + context.getPackageName()).getBytes()).toString().replace("-", "");
        context.sendBroadcast(new Intent("com.vivo.pushclient.action.RECEIVE").setPackage(context.getPackageName())
                .putExtra("regId", regId));
    }
}
