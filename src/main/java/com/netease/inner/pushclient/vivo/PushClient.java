/*
 * Checks vivo push support and turns on vivo push, then receives the result in a listener.
 * registerPush calls a(context).b(), stores the context in the static myCtx, and then passes the
 * listener to c(...). On a success state the listener reads the ID from e.c().u(), skips an empty
 * one, saves it under "vivo" through PushManager and broadcasts it to the app.
 */
package com.netease.inner.pushclient.vivo;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.netease.inner.pushclient.PushClientReceiver;
import com.netease.inner.pushclient.PushManager;
import com.netease.ntunisdk.base.PatchPlaceholder;
import com.netease.push.utils.PushLog;
import com.vivo.push.IPushActionListener;
import com.vivo.push.e;

import java.util.Objects;

public class PushClient {
    private static final String TAG = "NGPush_Vivo" + PushClient.class.getSimpleName();
    private static Context myCtx;

    public PushClient(){
        PushLog.i(TAG, "PushClient constructed");
    }

    /**
     * Sends the new-ID intent with the ID in "devid", limited to this app's own package.
     */
    private static void broadcastRegid(Context mContext, String regid) {
        Intent intent = PushClientReceiver.createNewIDIntent();
        intent.putExtra("devid", regid);
        intent.setPackage(mContext.getPackageName());
        PushLog.d(TAG, "broadcast regid:" + regid);
        mContext.sendBroadcast(intent);
    }

    public static boolean checkSupportVIVOPush(Context context) {
        // Makes sure the vivo client instance exists before querying support
        Objects.requireNonNull(com.vivo.push.PushClient.a(context));
        boolean ret = false;
        ret = e.c().s();
        if(ret) PushLog.i(TAG, "This phone is SupportVivoPush:" + ret);
        else PushLog.i(TAG, "This phone is SupportVivoPush:" + ret);
        return ret;
    }

    public static void registerPush(final Context context) {
        com.vivo.push.PushClient.a(context).b();
        // Assigned before c(...) registers the listener, which reads myCtx rather than the local
        // context.
        myCtx = context;
        PushLog.d(TAG, "turnOnPush");

        com.vivo.push.PushClient.a(context).c(new IPushActionListener() {
            @Override
            public void onStateChanged(int state) {
                // The ID is read, stored and broadcast only when the state reports success (0, or 1
                // when push was already on).
                PushLog.d(TAG, "vivo push register result" + state);
                if (state != 0 && state != 1) {
                    return;
                }
                // Throws NullPointerException if a(myCtx) returns null. The listener's caller
                // receives that exception, since nothing catches it here.
                Objects.requireNonNull(com.vivo.push.PushClient.a(myCtx));
                String mRegId = e.c().u();
                PushLog.d(TAG, "vivo RegId=" + mRegId);
                // A null or empty ID stops here, so neither PushManager nor the broadcast ever
                // receives a blank vivo ID.
                if (TextUtils.isEmpty(mRegId)) {
                    return;
                }
                PushManager.getInstance().setRegistrationID(myCtx, "vivo", mRegId);
                broadcastRegid(myCtx, mRegId);
            }
        });
    }

    private void patchPlaceholder() {
        String className = PatchPlaceholder.class.getSimpleName();
        PushLog.i(TAG, className);
    }
}
