package com.tencent.tauth;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.UUID;

/**
 * Stand-in for the Tencent QQ SDK (not served): plays the QQ app. A login is granted with an openid made from the app
 * id and a token made from the request, a share is accepted; answers reach the listener on the main thread, as they
 * do when QQ hands back to the app.
 */
public class Tencent {
    /** The extra of a result intent that carries QQ's JSON answer. */
    private static final String KEY_RESPONSE = "key_response";
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private final String appId;
    private String accessToken;
    private long expiresAt;

    private Tencent(String appId) {
        this.appId = appId;
    }

    public static Tencent createInstance(String appId, Context context) {
        return new Tencent(appId);
    }

    public String getAppId() {
        return appId;
    }

    public boolean isSessionValid() {
        return accessToken != null && System.currentTimeMillis() < expiresAt;
    }

    /** QQ is the stand-in itself, so it is there. */
    public boolean isQQInstalled(Context context) {
        return true;
    }

    public int login(Activity activity, String scope, IUiListener listener) {
        long expiresIn = 90L * 24 * 3600;
        accessToken = UUID.nameUUIDFromBytes((appId + ":" + scope + ":" + System.nanoTime()).getBytes()).toString()
                .replace("-", "").toUpperCase();
        expiresAt = System.currentTimeMillis() + expiresIn * 1000;
        JSONObject response = new JSONObject();
        try {
            response.put("ret", 0)
                    .put("openid", UUID.nameUUIDFromBytes(("qq:" + appId).getBytes()).toString().replace("-", "").toUpperCase())
                    .put("access_token", accessToken)
                    .put("expires_in", expiresIn);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        MAIN.post(() -> listener.onComplete(response));
        return 0;
    }

    public void logout(Context context) {
        accessToken = null;
        expiresAt = 0;
    }

    public void shareToQQ(Activity activity, Bundle params, IUiListener listener) {
        if (listener != null) {
            MAIN.post(() -> {
                try {
                    listener.onComplete(new JSONObject().put("ret", 0));
                } catch (JSONException e) {
                    throw new IllegalStateException(e);
                }
            });
        }
    }

    /** Hands QQ's answer in a result intent to the listener: its JSON, or a cancel when there is none. */
    public static boolean onActivityResultData(int requestCode, int resultCode, Intent data, IUiListener listener) {
        if (listener == null) {
            return false;
        }
        String response = data == null ? null : data.getStringExtra(KEY_RESPONSE);
        if (response == null || resultCode == Activity.RESULT_CANCELED) {
            listener.onCancel();
            return true;
        }
        try {
            listener.onComplete(new JSONObject(response));
        } catch (JSONException e) {
            listener.onError(new UiError(-4, "json error", response));
        }
        return true;
    }
}
