/*
 * Finishes the retried password login after a second captcha. On capture info, it puts the
 * caller's original callback back into apiBuilder and sends a PLogin to
 * /services/safeUserLoginForMob through postRequest. The PLogin is built from the stored username,
 * password, options, config and the new capture info. On failure, it reports to that original
 * callback.
 */
package com.netease.loginapi;

import com.netease.loginapi.impl.callback.RequestVerifyCodeCallback;
import com.netease.loginapi.impl.callback.SdkLoginCallback;
import com.netease.loginapi.impl.callback.URSCaptureInfo;
import com.netease.loginapi.library.vo.PLogin;
import com.netease.loginapi.library.vo.RLogin;

class URSdkImpl$6$1$1$1 implements RequestVerifyCodeCallback {
    final URSdkImpl$6$1$1 parent;

    URSdkImpl$6$1$1$1(URSdkImpl$6$1$1 this$0) {
        this.parent = this$0;
    }

    @Override
    public void onFailure(String msg, Exception ex) {

        // Errors go only to the callback saved in URSdkImpl$6$1. If it is null, the failure is
        // dropped.
        if (parent.parent.callback != null) {
            parent.parent.parent.outer.notifyVerifyCodeError(parent.parent.callback, parent.api, msg, ex);
        }
    }

    @Override
    public void onCaptureInfo(URSCaptureInfo captureInfo) {
        // Restoring the callback first makes the retry's result bypass URSdkImpl$6$1. Neither the
        // token check nor the second-verify check runs on it.
        parent.parent.parent.outer.apiBuilder.setCallback(parent.parent.callback);

        parent.parent.parent.outer.postRequest(parent.parent.parent.api,
                new SdkLoginCallback(),
                RLogin.class,
                "/services/safeUserLoginForMob",
                new PLogin(parent.parent.parent.username, parent.parent.parent.password, parent.parent.parent.loginOptions,
                        parent.parent.parent.outer.config, captureInfo));
    }
}
