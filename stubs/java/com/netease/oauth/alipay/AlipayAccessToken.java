package com.netease.oauth.alipay;

import com.netease.loginapi.util.Commons;

import java.util.Map;

/** Stand-in for the sign-in SDK's OAuth part (not served): Alipay's authorisation result (result_code, auth_code, user_id). */
public class AlipayAccessToken {
    private final int resultCode;
    private final String authCode;
    private final String userId;

    AlipayAccessToken(String result) {
        Map<String, String> m = Commons.parseURLQueryParam(result.replace("\"", ""));
        resultCode = Commons.asInt(m.get("result_code"), -1);
        authCode = m.get("auth_code");
        userId = m.get("user_id");
    }

    public int getResultCode() {
        return resultCode;
    }

    public String getAuthCode() {
        return authCode;
    }

    public String getUserId() {
        return userId;
    }
}
