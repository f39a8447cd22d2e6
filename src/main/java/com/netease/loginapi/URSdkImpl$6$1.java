/*
 * Wraps the caller's callback for the password login request. Errors pass through. A String
 * response is a token that starts another captcha on the UI thread. A URSMailAccount with a
 * non-null getSecondVerify() becomes onError with code -1 and subcode 428, carrying that value as
 * detailedMsg. Any other response is forwarded as a success.
 */
package com.netease.loginapi;

import com.netease.loginapi.expose.URSAPI;
import com.netease.loginapi.expose.URSAPICallback;
import com.netease.loginapi.expose.vo.URSMailAccount;

class URSdkImpl$6$1 implements URSAPICallback {
    final URSdkImpl$6 parent;
    final URSAPICallback callback;

    URSdkImpl$6$1(URSdkImpl$6 parent, URSAPICallback callback) {
        this.parent = parent;
        this.callback = callback;
    }

    @Override
    public void onError(URSAPI api, int code, int subcode, String msg, Object detailedMsg, Object data) {
        // When the wrapped callback is null, errors are dropped.
        if (null != callback) {
            callback.onError(api, code, subcode, msg, detailedMsg, data);
        }
    }

    @Override
    public void onSuccess(URSAPI api, Object response, Object data) {
        // The String check runs first, so a token never reaches the account checks below.
        if (null != response && response instanceof String) {
            final Object token = response;
            URSdkImpl.runOnUiThread(this.parent.outer, new URSdkImpl$6$1$1(this, token, api));
        } else {
            // When the callback is null, nothing is reported, including the second-verify case.
            if (null != callback) {
                // an account that still needs a second verification is reported as an error
                if (response instanceof URSMailAccount) {
                    URSMailAccount mailAccount = (URSMailAccount) response;
                    if (null != mailAccount.getSecondVerify()) {
                        callback.onError(api, -1, 428, "需要二次验证!", mailAccount.getSecondVerify(), data);
                        // Returning here keeps onSuccess from also firing for the same response.
                        return;
                    }
                }
                callback.onSuccess(api, response, data);
            }
        }
    }
}
