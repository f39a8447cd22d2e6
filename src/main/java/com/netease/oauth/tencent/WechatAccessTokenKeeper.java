/*
 * Stores a WechatAccessToken in the preference file PREFERENCE_NAME and rebuilds it from there,
 * one entry per field under the KEY_ constants. writeAccessToken and readAccessToken must keep the
 * same keys and types, since expiresIn is written with putInt and read with getInt; clear wipes
 * the whole file. A null context makes every method return early.
 */
package com.netease.oauth.tencent;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 该类负责保存/读取微信授权Token到SharedPrenferences中
 */
public class WechatAccessTokenKeeper {
    private static final String PREFERENCE_NAME = "com_netease_oauth_wechat";

    private static final String KEY_ACCESS_TOKEN = "access_token";
    private static final String KEY_EXPIRES_IN = "expires_in";
    private static final String KEY_REFRESH_TOKEN = "refresh_token";
    private static final String KEY_OPEN_ID = "openid";
    private static final String KEY_SCOPE = "scope";
    private static final String KEY_UNION_ID = "unionid";

    /**
     * 保存WechatAccessToken到SharedPreferences
     *
     * @param context     Activity 上下文环境
     * @param accessToken WechatAccessToken对象
     */
    public static void writeAccessToken(Context context, WechatAccessToken accessToken) {
        // A null token leaves any stored token untouched.
        if (context == null || accessToken == null) {
            return;
        }

        SharedPreferences pref = context.getSharedPreferences(PREFERENCE_NAME,
                Context.MODE_APPEND);
        SharedPreferences.Editor editor = pref.edit();
        editor.putString(KEY_ACCESS_TOKEN, accessToken.accessToken);
        editor.putInt(KEY_EXPIRES_IN, accessToken.expiresIn);
        editor.putString(KEY_REFRESH_TOKEN, accessToken.refreshToken);
        editor.putString(KEY_OPEN_ID, accessToken.openId);
        editor.putString(KEY_SCOPE, accessToken.scope);
        editor.putString(KEY_UNION_ID, accessToken.unionId);
        // commit writes synchronously before returning, so a read right after sees the new values.
        editor.commit();
    }

    /**
     * 从SharedPreferences中读取WechatAccessToken
     *
     * @param context 应用程序上下文环境
     * @return 返回WechatAccessToken
     */
    public static WechatAccessToken readAccessToken(Context context) {
        if (context == null) {
            return null;
        }

        SharedPreferences pref = context.getSharedPreferences(PREFERENCE_NAME,
                Context.MODE_APPEND);
        // With nothing saved, strings read as empty and expiresIn as -1, matching the defaults of
        // WechatAccessToken.parseResponse, so isAccessTokenValid returns false.
        WechatAccessToken token = new WechatAccessToken();
        token.accessToken = pref.getString(KEY_ACCESS_TOKEN, "");
        token.expiresIn = pref.getInt(KEY_EXPIRES_IN, -1);
        token.refreshToken = pref.getString(KEY_REFRESH_TOKEN, "");
        token.openId = pref.getString(KEY_OPEN_ID, "");
        token.scope = pref.getString(KEY_SCOPE, "");
        token.unionId = pref.getString(KEY_UNION_ID, "");
        return token;
    }

    /**
     * 清空SharedPreferences中Token信息
     *
     * @param context 应用程序上下文环境
     */
    public static void clear(Context context) {
        if (context == null) {
            return;
        }

        SharedPreferences pref = context.getSharedPreferences(PREFERENCE_NAME,
                Context.MODE_APPEND);
        SharedPreferences.Editor editor = pref.edit();
        // Removes every key in the file, so the next read returns the empty defaults.
        editor.clear();
        editor.commit();
    }
}
