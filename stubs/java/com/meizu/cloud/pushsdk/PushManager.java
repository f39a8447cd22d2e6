package com.meizu.cloud.pushsdk;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import java.util.UUID;

/**
 * Stand-in for the Meizu (Flyme) push SDK (not served): plays the Flyme push service. A registration is answered with
 * a push id made from the app id and package, broadcast to the app's {@link MzPushMessageReceiver}.
 */
public class PushManager {
    public static void register(Context context, String appId, String appKey) {
        if (TextUtils.isEmpty(appId) || TextUtils.isEmpty(appKey)) {
            return;
        }
        String pushId = UUID.nameUUIDFromBytes(("flyme:" + appId + ":" + context.getPackageName()).getBytes())
                .toString().replace("-", "");
        context.sendBroadcast(new Intent(MzPushMessageReceiver.ACTION_REGISTER_FEEDBACK)
                .setPackage(context.getPackageName()).putExtra(MzPushMessageReceiver.EXTRA_PUSH_ID, pushId));
    }
}
