/*
 * Sends the SMS-code request for a mobile number once the first captcha step finishes. On capture
 * info, it replaces the callback in the shared apiBuilder with URSdkImpl$11$1 and posts a
 * PAquireSMSCode built from the number, the SDK config and the capture info to
 * /interfaces/yd/login1.do. That wrapper may start another captcha and resend through
 * URSdkImpl$11$1$1$1, which restores the original callback. Captcha failures go to whatever
 * callback the builder holds at that moment, through notifyVerifyCodeError.
 */
package com.netease.loginapi;

import com.netease.loginapi.expose.URSAPI;
import com.netease.loginapi.expose.URSAPICallback;
import com.netease.loginapi.expose.vo.URSCaptchaConfiguration;
import com.netease.loginapi.http.URSHttp;
import com.netease.loginapi.impl.callback.RequestVerifyCodeCallback;
import com.netease.loginapi.impl.callback.SmsCodeAquireCallback;
import com.netease.loginapi.impl.callback.URSCaptureInfo;
import com.netease.loginapi.library.vo.PAquireSMSCode;
import com.netease.loginapi.library.vo.RAquireSmsCode;

class URSdkImpl$11 implements RequestVerifyCodeCallback {

    final URSdkImpl sdkImpl;
    final URSCaptchaConfiguration configuration;
    final URSAPI api;
    final String mobile;

    URSdkImpl$11(URSdkImpl sdkImpl, URSCaptchaConfiguration configuration, URSAPI api, String mobile) {
        this.sdkImpl = sdkImpl;
        this.configuration = configuration;
        this.api = api;
        this.mobile = mobile;
    }

    @Override
    public void onFailure(String step, Exception exception) {
        sdkImpl.notifyVerifyCodeError(sdkImpl.apiBuilder.getCallback(), api, step, exception);
    }

    @Override
    public void onCaptureInfo(final URSCaptureInfo captureInfo) {
        // The original callback must be read before setCallback replaces it. The wrapper forwards
        // results to it, and the retry puts it back into apiBuilder.
        URSAPICallback callback = sdkImpl.apiBuilder.getCallback();

        sdkImpl.apiBuilder.setCallback(new URSdkImpl$11$1(this, callback));

        // Accepts response codes 201, 411 and 670. The retry in URSdkImpl$11$1$1$1 drops 670.
        URSHttp.async(api, new SmsCodeAquireCallback())
                .setAcceptCode(201, 411, 670).setURSAPIBuilder(sdkImpl.apiBuilder).want(RAquireSmsCode.class)
                .post("/interfaces/yd/login1.do", new PAquireSMSCode(mobile, sdkImpl.config, captureInfo));
    }
}
