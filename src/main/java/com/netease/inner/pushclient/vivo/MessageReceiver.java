/*
 * Receives vivo registration IDs and only logs them at debug level. Storing and broadcasting the
 * ID happen in the vivo PushClient listener instead.
 */
package com.netease.inner.pushclient.vivo;

import android.content.Context;

import com.netease.push.utils.PushLog;
import com.vivo.push.sdk.OpenClientPushMessageReceiver;

public class MessageReceiver extends OpenClientPushMessageReceiver {
    private static final String TAG = "NGPush_VIVO_" + MessageReceiver.class.getSimpleName();
    @Override
    public void onReceiveRegId(Context context, String regId) {
        String content = "onReceiveRegId regId = " + regId;
        PushLog.d(TAG, content);
    }
}
