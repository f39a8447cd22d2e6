package com.sina.weibo.sdk.auth;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.sina.weibo.sdk.WbSdk;

import java.util.UUID;

/**
 * Stand-in for the Weibo SDK 4.x (not served): plays the Weibo app's sign-in. An authorisation of an installed app key
 * is granted with a uid made from the key and a token made from the request; the answer reaches the listener on the
 * main thread, as when Weibo hands back to the app.
 */
public class BaseSsoHandler {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private WbAuthListener listener;

    public BaseSsoHandler(Activity activity) {
    }

    public void authorize(WbAuthListener listener) {
        this.listener = listener;
        AuthInfo info = WbSdk.getAuthInfo();
        if (info == null || TextUtils.isEmpty(info.getAppKey())) {
            MAIN.post(() -> listener.onFailure(new WbConnectErrorMessage("-1", "WbSdk.install was not called with an app key")));
            return;
        }
        String uid = String.valueOf(UUID.nameUUIDFromBytes(("weibo:" + info.getAppKey()).getBytes())
                .getMostSignificantBits() & Long.MAX_VALUE);
        String token = "2.00" + UUID.nameUUIDFromBytes((info.getAppKey() + ":" + info.getScope() + ":" + System.nanoTime())
                .getBytes()).toString().replace("-", "");
        Oauth2AccessToken accessToken = new Oauth2AccessToken(token, uid, System.currentTimeMillis() + 30L * 24 * 3600 * 1000);
        MAIN.post(() -> listener.onSuccess(accessToken));
    }

    /** A result handed back by Weibo's activity: a cancel reaches the pending listener; answers go out in authorize. */
    public void authorizeCallBack(int requestCode, int resultCode, Intent data) {
        if (listener != null && resultCode == Activity.RESULT_CANCELED) {
            listener.cancel();
        }
    }
}
