package com.netease.nis.quicklogin.listener;

import org.json.JSONObject;

/** Stand-in for the quick-login SDK (carrier one-pass login, not served): the answer of a one-pass token request. */
public interface QuickLoginTokenListener {
    void onGetTokenSuccess(String ydToken, String accessToken);

    void onGetTokenError(String processId, String errorMsg);

    boolean onExtendMsg(JSONObject info);
}
