/*
 * Persists a QQOauthAccessToken in the SharedPreferences file named by PREFERENCE_NAME, one entry
 * per field under the KEY_ constants, and rebuilds it from there. writeAccessToken stores and
 * readAccessToken loads the same keys, so a key added to one must be added to the other; clear
 * empties the whole file. Each method does nothing, or returns null, when the context is null.
 */
package com.netease.oauth.tencent;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 该类负责保存/读取QQ授权Token到SharedPrenferences中
 */
public class QQAccessTokenKeeper {
    public static final String PREFERENCE_NAME = "com_netease_oauth_qq";

    public static final String KEY_RET = "ret";
    public static final String KEY_OPEN_ID = "openid";
    public static final String KEY_ACCESS_TOKEN = "access_token";
    public static final String KEY_PAY_TOKEN = "pay_token";
    public static final String KEY_EXPIRES_IN = "expires_in";
    public static final String KEY_PF = "pf";
    public static final String KEY_PF_KEY = "pfkey";
    public static final String KEY_MSG = "msg";
    public static final String KEY_LOGIN_COST = "login_cost";
    public static final String KEY_QUERY_AUTHORITY_COST = "query_authority_cost";
    public static final String KEY_AUTHORITY_COST = "authority_cost";

    /**
     * 保存QQAccessToken到SharedPreferences
     *
     * @param context     Activity 上下文环境
     * @param accessToken QQOauthAccessToken对象
     */
    public static void writeAccessToken(Context context, QQOauthAccessToken accessToken) {
        // A null token is ignored rather than clearing what is already stored.
        if (context == null || accessToken == null) {
            return;
        }

        SharedPreferences pref = context.getSharedPreferences(PREFERENCE_NAME,
                Context.MODE_APPEND);
        SharedPreferences.Editor editor = pref.edit();
        // A null string field removes its key, as Android's putString treats null like remove, so
        // a later read yields an empty string for it.
        editor.putString(KEY_RET, accessToken.ret);
        editor.putString(KEY_OPEN_ID, accessToken.openId);
        editor.putString(KEY_ACCESS_TOKEN, accessToken.accessToken);
        editor.putString(KEY_PAY_TOKEN, accessToken.payToken);
        // expiresIn is stored as produced by QQOauthAccessToken.parseResponse, an absolute time in
        // milliseconds.
        editor.putLong(KEY_EXPIRES_IN, accessToken.expiresIn);
        editor.putString(KEY_PF, accessToken.pf);
        editor.putString(KEY_PF_KEY, accessToken.pfKey);
        editor.putString(KEY_MSG, accessToken.msg);
        editor.putString(KEY_LOGIN_COST, accessToken.loginCost);
        editor.putString(KEY_QUERY_AUTHORITY_COST, accessToken.queryAuthorityCost);
        editor.putString(KEY_AUTHORITY_COST, accessToken.authorityCost);
        // commit writes synchronously, so the stored values are on disk before this method
        // returns.
        editor.commit();
    }

    /**
     * 从SharedPreferences中读取QQAccessToken
     *
     * @param context 应用程序上下文环境
     * @return 返回QQAccessToken
     */
    public static QQOauthAccessToken readAccessToken(Context context) {
        if (context == null) {
            return null;
        }

        SharedPreferences pref = context.getSharedPreferences(PREFERENCE_NAME,
                Context.MODE_PRIVATE);
        // A token is returned even when nothing was saved: every string then reads as empty and
        // expiresIn as 0, so isAccessTokenValid returns false.
        QQOauthAccessToken token = new QQOauthAccessToken();
        token.ret = pref.getString(KEY_RET, "");
        token.openId = pref.getString(KEY_OPEN_ID, "");
        token.accessToken = pref.getString(KEY_ACCESS_TOKEN, "");
        token.payToken = pref.getString(KEY_PAY_TOKEN, "");
        token.expiresIn = pref.getLong(KEY_EXPIRES_IN, 0);
        token.pf = pref.getString(KEY_PF, "");
        token.pfKey = pref.getString(KEY_PF_KEY, "");
        token.msg = pref.getString(KEY_MSG, "");
        token.loginCost = pref.getString(KEY_LOGIN_COST, "");
        token.queryAuthorityCost = pref.getString(KEY_QUERY_AUTHORITY_COST, "");
        token.authorityCost = pref.getString(KEY_AUTHORITY_COST, "");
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
        // Removes every key in this preference file, not only the token keys listed above.
        editor.clear();
        editor.commit();
    }
}
