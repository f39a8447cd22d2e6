/*
 * Finishes the retried mobile password login after a second captcha. On capture info, it restores
 * the caller's original callback in apiBuilder and sends a PMobileLogin to
 * /interfaces/yd/pwdlogin.do through postRequest, expecting RMobileAccountWrap. On failure, it
 * reports to that original callback.
 */
package com.netease.loginapi;

import com.netease.loginapi.impl.callback.MobileLoginCallback;
import com.netease.loginapi.impl.callback.RequestVerifyCodeCallback;
import com.netease.loginapi.impl.callback.URSCaptureInfo;
import com.netease.loginapi.library.vo.PMobileLogin;
import com.netease.loginapi.library.vo.RMobileAccountWrap;

class URSdkImpl$7$1$1$1 implements RequestVerifyCodeCallback {
    final URSdkImpl$7$1$1 parent;

    URSdkImpl$7$1$1$1(URSdkImpl$7$1$1 this$0) {
        this.parent = this$0;
    }

    @Override
    public void onFailure(String msg, Exception ex) {

        // Errors go only to the callback saved in URSdkImpl$7$1. If it is null, the failure is
        // dropped.
        if (parent.parent.callback != null) {
            parent.parent.parent.sdkImpl.notifyVerifyCodeError(parent.parent.callback, parent.api, msg, ex);
        }
    }

    @Override
    public void onCaptureInfo(URSCaptureInfo captureInfo) {
        // Restoring the callback first means the retry's result reaches the caller directly, so a
        // String response would not start a further captcha.
        parent.parent.parent.sdkImpl.apiBuilder.setCallback(parent.parent.callback);

        parent.parent.parent.sdkImpl.postRequest(parent.parent.parent.api, new MobileLoginCallback(), RMobileAccountWrap.class, "/interfaces/yd/pwdlogin.do",
                new PMobileLogin(parent.parent.parent.username, parent.parent.parent.password, parent.parent.parent.loginOptions, parent.parent.parent.sdkImpl.config, captureInfo));
    }
}
