package com.heytap.mcssdk;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.heytap.msp.push.callback.ICallBackResultService;

import org.json.JSONObject;

import java.util.UUID;

/**
 * Stand-in for the OPPO (HeyTap) push SDK's manager (not served), under the short names its callers use: i is the
 * instance, b initialises it with a context, l tells whether the push service is on the device, d registers the app
 * (answered with a register id made from the app key), h asks for the notification permission.
 */
public class d_2 {
    private static final d_2 INSTANCE = new d_2();
    private Context context;

    public static d_2 i() {
        return INSTANCE;
    }

    public void b(Context context, boolean debug) {
        this.context = context.getApplicationContext();
    }

    public boolean l() {
        for (String service : new String[]{"com.heytap.mcs", "com.coloros.mcs"}) {
            try {
                context.getPackageManager().getPackageInfo(service, 0);
                return true;
            } catch (PackageManager.NameNotFoundException ignored) {
            }
        }
        return false;
    }

    public void d(Context context, String appKey, String appSecret, JSONObject extras, ICallBackResultService callback) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (TextUtils.isEmpty(appKey) || TextUtils.isEmpty(appSecret)) {
                callback.onRegister(-2, "app key or secret missing");
            } else {
                callback.onRegister(0, UUID.nameUUIDFromBytes(("oppo:" + appKey + ":" + context.getPackageName())
                        .getBytes()).toString().replace("-", ""));
            }
        });
    }

    public void h() {
    }
}
