/*
 * Starts push registration by handing the app id and key to the SDK's PushManager.register; the
 * constructor and patchPlaceholder only write log lines.
 */
package com.netease.inner.pushclient.flyme;

import android.content.Context;

import app.text.TextUtils2;

import com.meizu.cloud.pushsdk.PushManager;
import com.netease.ntunisdk.base.PatchPlaceholder;
import com.netease.push.utils.PushLog;

public class PushClient {

    private static final String TAG = TextUtils2.appendSimpleName(PushClient.class, TextUtils2.newStringBuilder("NGPush_Flyme_"));

    public PushClient() {
        PushLog.i(TAG, "PushClient constructed");
    }

    private void patchPlaceholder() {
        PushLog.i(TAG, PatchPlaceholder.class.getSimpleName());
    }

    /**
     * Static, so callers need no PushClient instance to register.
     */
    public static void registerPush(Context context, String appId, String appKey) {
        PushLog.i(TAG, String.format("registerPush, appid:%s, appkey:%s", appId, appKey));
        PushManager.register(context, appId, appKey);
    }
}
