/*
 * Handles the second captcha that runs after the SMS-code request returned a String token. When
 * capture info arrives, it puts the caller's original callback back into the shared apiBuilder and
 * sends the SMS-code request again with the new capture info. When the captcha fails, it reports
 * the error to that original callback.
 */
package com.netease.loginapi;

import com.netease.loginapi.http.URSHttp;
import com.netease.loginapi.impl.callback.RequestVerifyCodeCallback;
import com.netease.loginapi.impl.callback.SmsCodeAquireCallback;
import com.netease.loginapi.impl.callback.URSCaptureInfo;
import com.netease.loginapi.library.vo.PAquireSMSCode;
import com.netease.loginapi.library.vo.RAquireSmsCode;

class URSdkImpl$11$1$1$1 implements RequestVerifyCodeCallback {
    final URSdkImpl$11$1$1 parent;

    URSdkImpl$11$1$1$1(URSdkImpl$11$1$1 parent) {
        this.parent = parent;
    }

    @Override
    public void onFailure(String step, Exception exception) {
        // The original callback is held by URSdkImpl$11$1. If it is null, the failure is dropped.
        if (parent.parent.callback != null) {
            parent.parent.parent.sdkImpl.notifyVerifyCodeError(parent.parent.callback, parent.api, step, exception);
        }
    }

    @Override
    public void onCaptureInfo(URSCaptureInfo captureInfo) {
        // Restoring the callback before posting sends the retry's result straight to the caller
        // instead of through URSdkImpl$11$1, so a String response here does not start another
        // captcha.
        parent.parent.parent.sdkImpl.apiBuilder.setCallback(parent.parent.callback);

        // The retry accepts only 201 and 411, while the first request in URSdkImpl$11 also accepts
        // 670.
        URSHttp.async(parent.parent.parent.api, new SmsCodeAquireCallback())
                .setAcceptCode(201, 411).setURSAPIBuilder(parent.parent.parent.sdkImpl.apiBuilder).want(RAquireSmsCode.class)
                .post("/interfaces/yd/login1.do", new PAquireSMSCode(parent.parent.parent.mobile, parent.parent.parent.sdkImpl.config, captureInfo));
    }
}
