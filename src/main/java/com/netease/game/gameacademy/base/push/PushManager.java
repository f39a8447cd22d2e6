/*
 * Sets up the push client and keeps the current token. init starts the client, and once it reports
 * success, the token the client already holds goes through updateToken, the same path
 * NgPushReceiver uses for new tokens.
 */
package com.netease.game.gameacademy.base.push;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.Utils;
import com.netease.enterprise.platform.baseutils.sp.Configuration;

import java.util.ArrayList;
import java.util.List;

/**
 * Wraps the push client. It caches the latest token, keeps it in the settings and reports changes to listeners.
 */
public class PushManager {
    public static final int DEFAULT_MODE = 0;

    /**
     * Null until updateToken accepts the first non-empty token.
     */
    private static String token;
    private static final List<NGPushListener> listeners = new ArrayList<>();

    public static String getToken() {
        return token;
    }

    public static void init(Context context) {
        try {
            // Setup goes on only in onInitSuccess; a failure reported to onInitFailed is ignored,
            // and exceptions thrown by init itself are only printed.
            com.netease.pushclient.PushManager.init(context, new com.netease.pushclient.PushManager.PushManagerCallback() {
                @Override
                public void onInitSuccess() {
                    com.netease.pushclient.PushManager.setNiepushMode(1);
                    com.netease.pushclient.PushManager.startService();
                    com.netease.pushclient.PushManager.applicationLifeListen(Utils.getApp());
                    com.netease.pushclient.PushManager.createPushChannel("group_unisdk_ngpush_id", "group_unisdk_ngpush_name",
                            "channel_unisdk_ngpush_id", "channel_unisdk_ngpush_name",
                            true, true, true, null);
                    String token = com.netease.pushclient.PushManager.getToken();
                    if (!TextUtils.isEmpty(token)) {
                        updateToken(token);
                    }
                }

                @Override
                public void onInitFailed(String s) {

                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    static void updateToken(String token) {


        if (TextUtils.isEmpty(token)) {
            return;
        }

        // Only a changed token is saved under "LAST_REGISTERED_TOKEN" and reported; passing the
        // same token again does nothing.
        if (!token.equals(PushManager.token)) {
            PushManager.token = token;
            Configuration.getInstance().putString("LAST_REGISTERED_TOKEN", token);
            // Listeners run one after another on the calling thread, in list order.
            for (NGPushListener listener : listeners) {
                listener.onTokenChanged(PushManager.token);
            }
        }

    }


    public interface NGPushListener {
        void onTokenChanged(@NonNull String token);
    }
}
