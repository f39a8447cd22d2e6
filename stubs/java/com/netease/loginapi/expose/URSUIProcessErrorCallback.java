package com.netease.loginapi.expose;

/** Stand-in for the sign-in SDK (not served): lets the app show an error the SDK would show. */
public interface URSUIProcessErrorCallback {
    boolean onUIProcessError(URSAPI api, int code, String message, Object detail);
}
