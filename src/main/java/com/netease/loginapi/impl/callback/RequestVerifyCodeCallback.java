/*
 * Listener that receives either captured verification-code info or a failure with its action type.
 */
package com.netease.loginapi.impl.callback;

public interface RequestVerifyCodeCallback {

    void onCaptureInfo(URSCaptureInfo captureInfo);

    void onFailure(String actionType, Exception exception);
}
