/*
 * Wraps the caller's callback for the mobile password login. Errors and non-String successes pass
 * straight through. A String response is a token that starts another captcha on the UI thread.
 * Unlike URSdkImpl$6$1, it makes no second-verify check.
 */
package com.netease.loginapi;

import com.netease.loginapi.expose.URSAPI;
import com.netease.loginapi.expose.URSAPICallback;

class URSdkImpl$7$1 implements URSAPICallback {
    final URSdkImpl$7 parent;

    final URSAPICallback callback;

    URSdkImpl$7$1(final URSdkImpl$7 parent, URSAPICallback callback) {
        this.parent = parent;
        this.callback = callback;
    }

    @Override
    public void onError(URSAPI api, int code, int subcode, String msg, Object detailedMsg, Object data) {
        // When the wrapped callback is null, errors are dropped.
        if (this.callback != null) {
            this.callback.onError(api, code, subcode, msg, detailedMsg, data);
        }
    }

    @Override
    public void onSuccess(URSAPI api, Object response, Object data) {
        // A null response fails the String check and is forwarded as a success.
        if (null != response && response instanceof String) {
            final Object token = response;
            URSdkImpl.runOnUiThread(this.parent.sdkImpl, new URSdkImpl$7$1$1(this, token, api));
        } else {
            if (null != callback) {
                callback.onSuccess(api, response, data);
            }
        }
    }
}
