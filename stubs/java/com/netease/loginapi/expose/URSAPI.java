package com.netease.loginapi.expose;

import com.netease.loginapi.util.CodeMerge;

/**
 * Stand-in for the sign-in SDK (not served): the SDK's API identifiers. {@link #code} packs the
 * message ids sent to registered handlers on success (high half) and on error (low half); the
 * order matters, callers test ordinals (the login and authorisation calls upload device info).
 */
public enum URSAPI {
    UNKNOWN,
    SDK_INIT,
    Get_UseVerifyCode_Config,
    USER_LOGIN,
    AQUIRE_SMS_CODE,
    LOGOUT,
    VERTIFY_SMS_CODE,
    AQUIRE_WEB_TICKET,
    QR_AUTH_VERIFY,
    CHECK_TOKEN,
    UPDATE_TOKEN,
    EXCHANGE_TOKEN,
    SSO_TICKETS,
    GET_CONFIG,
    SEND_SECOND_CHECK_CODE,
    CONFIRM_SECOND_CHECK,
    MOBILE_LOGIN,
    REGISTER_MAIL_USER,
    AUTH_WX,
    AUTH_QQ,
    AUTH_QQ_UNIONID,
    AUTH_SINA_WEIBO,
    AUTH_ALIPAY,
    ONEPASS_TICKET_LOGIN,
    EXCHANGE_CROSS_APP_TOKEN,
    GET_MOBILE_SECURE_CENTER_URL;

    public final int code;

    URSAPI() {
        this.code = ordinal() == 0 ? 0 : CodeMerge.merge(ordinal() * 2 - 1, ordinal() * 2);
    }

    public static URSAPI from(int code) {
        for (URSAPI api : values()) {
            if (api.code == code) return api;
        }
        return UNKNOWN;
    }
}
