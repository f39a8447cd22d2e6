/*
 * Stores one NIM account and token pair in private shared preferences and reads it back as a
 * LoginInfo. This lets a later session reuse the last successful login.
 */
package com.netease.live.middleground.yunxin.nim;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.netease.nimlib.sdk.auth.LoginInfo;

public class NimLoginInfo {

    private static final String SP_NAME = "yunxin_chat_login_info";

    /**
     * Returns null unless both the account entry and the token entry are non-empty. A stored
     * account without a token therefore counts as no saved login.
     */
    public static LoginInfo getLoginInfo(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
        String account = sharedPreferences.getString("account", null);
        if (TextUtils.isEmpty(account)) {
            return null;
        }
        String token = sharedPreferences.getString("token", null);
        if (TextUtils.isEmpty(token)) {
            return null;
        }
        return new LoginInfo(account, token);
    }

    /**
     * Does nothing for null info or an empty account or token, so an incomplete pair never
     * overwrites a stored one. apply commits the change asynchronously.
     */
    public static void saveLoginInfo(Context context, LoginInfo loginInfo) {
        if (loginInfo == null || TextUtils.isEmpty(loginInfo.getAccount())
                || TextUtils.isEmpty(loginInfo.getToken())) {
            return;
        }
        SharedPreferences sharedPreferences = context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
        sharedPreferences.edit()
                .putString("account", loginInfo.getAccount())
                .putString("token", loginInfo.getToken())
                .apply();
    }

}
