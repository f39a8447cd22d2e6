package com.netease.loginapi.expose;

/** Stand-in for the sign-in SDK (not served): the answer of an API call. */
public interface URSAPICallback {
    void onSuccess(URSAPI api, Object response, Object tag);

    void onError(URSAPI api, int errorType, int code, String message, Object detail, Object tag);
}
