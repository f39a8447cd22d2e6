package com.netease.nis.quicklogin.listener;

import org.json.JSONObject;

/** Stand-in for the quick-login SDK (carrier one-pass login, not served): the answer of a number prefetch. */
public interface QuickLoginPreMobileListener {
    void onGetMobileNumberSuccess(String processId, String mobileNumber);

    void onGetMobileNumberError(String processId, String errorMsg);

    /** The pre-check server's extra answer; false stops the prefetch. */
    boolean onExtendMsg(JSONObject extendObj);
}
