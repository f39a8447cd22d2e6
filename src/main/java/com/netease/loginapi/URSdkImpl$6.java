/*
 * Starts the password login once the first captcha step finishes. On capture info, it saves the
 * callback currently in the shared apiBuilder and installs URSdkImpl$6$1 around it. It then posts
 * a PLogin to /services/safeUserLoginForMob with SdkLoginCallback, expecting RLogin. The wrapper
 * may show another captcha and retry through URSdkImpl$6$1$1$1, which restores the saved callback.
 * Captcha failures go to whatever callback the builder holds, through notifyVerifyCodeError.
 */
package com.netease.loginapi;

import com.netease.loginapi.expose.URSAPI;
import com.netease.loginapi.expose.URSAPICallback;
import com.netease.loginapi.expose.vo.LoginOptions;
import com.netease.loginapi.expose.vo.URSCaptchaConfiguration;
import com.netease.loginapi.http.URSHttp;
import com.netease.loginapi.impl.callback.RequestVerifyCodeCallback;
import com.netease.loginapi.impl.callback.SdkLoginCallback;
import com.netease.loginapi.impl.callback.URSCaptureInfo;
import com.netease.loginapi.library.vo.PLogin;
import com.netease.loginapi.library.vo.RLogin;

class URSdkImpl$6 implements RequestVerifyCodeCallback {
    final URSdkImpl outer;
    final URSCaptchaConfiguration configuration;
    final URSAPI api;
    final String username;
    final String password;
    final LoginOptions loginOptions;

    URSdkImpl$6(URSdkImpl outer, URSCaptchaConfiguration configuration, URSAPI api, String username, String password, LoginOptions loginOptions) {
        this.outer = outer;
        this.configuration = configuration;
        this.api = api;
        this.username = username;
        this.password = password;
        this.loginOptions = loginOptions;
    }

    @Override
    public void onFailure(String step, Exception exception) {
        // The callback is read at the moment of failure, so whichever callback apiBuilder holds
        // then receives the error.
        URSAPICallback callback = this.outer.apiBuilder.getCallback();
        this.outer.notifyVerifyCodeError(callback, api, step, exception);
    }

    @Override
    public void onCaptureInfo(URSCaptureInfo captureInfo) {
        // The callback must be saved before setCallback overwrites it. The wrapper forwards to
        // this reference, and the retry restores it.
        final URSAPICallback callback = this.outer.apiBuilder.getCallback();
        this.outer.apiBuilder.setCallback(new URSdkImpl$6$1(this, callback));

        // Accepts codes 201, 670 and 428. The retry uses outer.postRequest instead of this builder
        // chain.
        URSHttp
                .async(api, new SdkLoginCallback())
                .setAcceptCode(201, 670, 428)
                .setURSAPIBuilder(outer.apiBuilder)
                .want(RLogin.class)
                .post("/services/safeUserLoginForMob", new PLogin(username, password, loginOptions, outer.config, captureInfo));
    }
}
