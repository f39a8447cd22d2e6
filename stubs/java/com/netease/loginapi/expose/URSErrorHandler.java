package com.netease.loginapi.expose;

import android.content.Context;

/** Stand-in for the sign-in SDK (not served): a global error handler; true consumes the error. */
public interface URSErrorHandler {
    boolean handle(Context context, URSAPI api, int errorType, int errorCode, String errorDescription, Object extra);

    int getErrorType();
}
