/*
 * Holds a QQ login result as public fields, filled from the login JSON by parseResponse and
 * checked by isAccessTokenValid; QQAccessTokenKeeper saves and loads the same fields. toString
 * joins the fields into one readable line.
 */
package com.netease.oauth.tencent;

import android.text.TextUtils;

import org.json.JSONObject;

public class QQOauthAccessToken {
    public String ret;

    public String openId;
    public String accessToken;
    public String payToken;
    public long expiresIn;
    public String pf;
    public String pfKey;
    public String msg;
    public String loginCost;
    public String queryAuthorityCost;
    public String authorityCost;

    /**
     * 解析 JSON 对象成 QQOauthAccessToken 对象
     */
    public static QQOauthAccessToken parseResponse(Object jsonObj) {
        // A null input returns null; any non-null input must be a JSONObject or the cast below
        // throws ClassCastException.
        if (jsonObj != null) {
            QQOauthAccessToken qqOauthAccessToken = new QQOauthAccessToken();
            JSONObject jsonObject = ((JSONObject) jsonObj);
            // optString and optLong give an empty string or 0 for absent keys.
            qqOauthAccessToken.ret = jsonObject.optString("ret");
            qqOauthAccessToken.openId = jsonObject.optString("openid");
            qqOauthAccessToken.accessToken = jsonObject.optString("access_token");
            qqOauthAccessToken.payToken = jsonObject.optString("pay_token");
            long curTime = System.currentTimeMillis();
            // Converts the relative lifetime in seconds into an absolute expiry time in epoch
            // milliseconds, e.g. expires_in 7776000 read at time T gives T + 7,776,000,000; a
            // missing value gives just the current time.
            qqOauthAccessToken.expiresIn = curTime + jsonObject.optLong("expires_in") * 1000;
            qqOauthAccessToken.pf = jsonObject.optString("pf");
            qqOauthAccessToken.pfKey = jsonObject.optString("pfkey");
            qqOauthAccessToken.msg = jsonObject.optString("msg");
            qqOauthAccessToken.loginCost = jsonObject.optString("login_cost");
            qqOauthAccessToken.queryAuthorityCost = jsonObject.optString("query_authority_cost");
            qqOauthAccessToken.authorityCost = jsonObject.optString("authority_cost");
            return qqOauthAccessToken;
        }
        return null;
    }

    /**
     * 判断Token是否有效
     *
     * @return 返回true表示token有效
     */
    public boolean isAccessTokenValid() {
        // Only checks that an access token is present; expiresIn is not compared with the current
        // time.
        return !TextUtils.isEmpty(accessToken);
    }

    @Override
    public String toString() {
        // loginCost is not included in this text.
        return new StringBuilder()
                .append("ret: ").append(ret).append(", ")
                .append("openid: ").append(openId).append(", ")
                .append("access_token: ").append(accessToken).append(", ")
                .append("pay_token: ").append(payToken).append(", ")
                .append("expires_in: ").append(expiresIn).append(", ")
                .append("pf: ").append(pf).append(", ")
                .append("pfkey: ").append(pfKey).append(", ")
                .append("msg: ").append(msg).append(", ")
                .append("query_authority_cost: ").append(queryAuthorityCost).append(", ")
                .append("authority_cost: ").append(authorityCost).toString();
    }
}
