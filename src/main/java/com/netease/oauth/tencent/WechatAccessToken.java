/*
 * Holds a WeChat access-token response as public fields, parsed from a JSON string by
 * parseResponse; WechatAccessTokenKeeper saves and loads the same fields.
 */
package com.netease.oauth.tencent;

import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class WechatAccessToken {
    public String accessToken;
    public int expiresIn;
    public String refreshToken;
    public String openId;
    public String scope;
    public String unionId;

    /**
     * 解析字符串成 WechatAccessToken 对象
     */
    public static WechatAccessToken parseResponse(String jsonStr) throws JSONException {
        WechatAccessToken accessToken = new WechatAccessToken();
        // Malformed JSON throws JSONException to the caller instead of returning a partial token.
        JSONObject jsonObject = new JSONObject(jsonStr);
        accessToken.accessToken = jsonObject.optString("access_token", "");
        // expires_in is kept as given in seconds, not turned into an absolute time; -1 marks it as
        // absent.
        accessToken.expiresIn = jsonObject.optInt("expires_in", -1);
        accessToken.refreshToken = jsonObject.optString("refresh_token", "");
        accessToken.openId = jsonObject.optString("openid", "");
        accessToken.scope = jsonObject.optString("scope", "");
        // Missing string keys become empty strings, so a response without access_token still
        // yields a token whose isAccessTokenValid is false.
        accessToken.unionId = jsonObject.optString("unionid", "");
        return accessToken;
    }

    /**
     * 判断Wechat的Token是否有效
     *
     * @return 返回true表示token有效
     */
    public boolean isAccessTokenValid() {
        return !TextUtils.isEmpty(accessToken);
    }

    @Override
    public String toString() {
        return new StringBuilder()
                .append("access_token: ").append(accessToken).append(", ")
                .append("expires_in: ").append(expiresIn).append(", ")
                .append("refresh_token: ").append(refreshToken).append(", ")
                .append("openid: ").append(openId).append(", ")
                .append("scope: ").append(scope).append(", ")
                .append("unionid: ").append(unionId).toString();
    }
}
