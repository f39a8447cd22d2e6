/*
 * Starts the mobile password login once the first captcha step finishes. On capture info, it saves
 * the callback in the shared apiBuilder and replaces it with URSdkImpl$7$1 wrapping that callback.
 * It then posts a PMobileLogin, built from the username, password, options, config and capture
 * info, to /interfaces/yd/pwdlogin.do, expecting RMobileAccountWrap. The wrapper may show another
 * captcha and retry through URSdkImpl$7$1$1$1, which restores the saved callback. Captcha failures
 * go to whatever callback the builder holds, through notifyVerifyCodeError.
 */
package com.netease.loginapi;

import com.netease.loginapi.expose.URSAPI;
import com.netease.loginapi.expose.URSAPICallback;
import com.netease.loginapi.expose.vo.LoginOptions;
import com.netease.loginapi.expose.vo.URSCaptchaConfiguration;
import com.netease.loginapi.http.URSHttp;
import com.netease.loginapi.impl.callback.MobileLoginCallback;
import com.netease.loginapi.impl.callback.RequestVerifyCodeCallback;
import com.netease.loginapi.impl.callback.URSCaptureInfo;
import com.netease.loginapi.library.vo.PMobileLogin;
import com.netease.loginapi.library.vo.RMobileAccountWrap;

class URSdkImpl$7 implements RequestVerifyCodeCallback {
    final URSdkImpl sdkImpl;
    final URSCaptchaConfiguration configuration;
    final URSAPI api;
    final String username;
    final String password;
    final LoginOptions loginOptions;

    URSdkImpl$7(URSdkImpl sdkImpl, URSCaptchaConfiguration configuration, URSAPI api, String username, String password, LoginOptions loginOptions) {
        this.sdkImpl = sdkImpl;
        this.configuration = configuration;
        this.api = api;
        this.username = username;
        this.password = password;
        this.loginOptions = loginOptions;
    }

    @Override
    public void onFailure(String step, Exception exception) {
        // The callback is read when the failure happens, so it is whichever one apiBuilder holds
        // at that moment.
        URSAPICallback callback = this.sdkImpl.apiBuilder.getCallback();
        this.sdkImpl.notifyVerifyCodeError(callback, api, step, exception);
    }

    @Override
    public void onCaptureInfo(final URSCaptureInfo captureInfo) {
        // The callback must be saved before setCallback replaces it. The wrapper forwards results
        // to it, and the retry restores it.
        final URSAPICallback callback = this.sdkImpl.apiBuilder.getCallback();
        this.sdkImpl.apiBuilder.setCallback(new URSdkImpl$7$1(this, callback));

        // Accepts codes 201 and 670. Unlike the password login in URSdkImpl$6, 428 is not among
        // them.
        URSHttp.async(api, new MobileLoginCallback())
                .setAcceptCode(201, 670)
                .setURSAPIBuilder(sdkImpl.apiBuilder)
                .want(RMobileAccountWrap.class)
                .post("/interfaces/yd/pwdlogin.do", new PMobileLogin(username, password, loginOptions, sdkImpl.config, captureInfo));
    }
}
