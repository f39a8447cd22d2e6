/*
 * Wraps the caller's callback for the SMS-code request. Errors and non-String successes pass
 * straight through. A String response is treated as a token that starts another captcha on the UI
 * thread.
 */
package com.netease.loginapi;

import com.netease.loginapi.expose.URSAPI;
import com.netease.loginapi.expose.URSAPICallback;

class URSdkImpl$11$1 implements URSAPICallback {
    final URSdkImpl$11 parent;
    final URSAPICallback callback;

    URSdkImpl$11$1(final URSdkImpl$11 parent, URSAPICallback callback) {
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
        // The type check comes first. A String response goes to the UI thread and never reaches
        // the callback as a success. A null response falls through to the else branch and is
        // forwarded as a success.
        if (response != null && (response instanceof String)) {
            final Object token = response;
            URSdkImpl.runOnUiThread(this.parent.sdkImpl, new URSdkImpl$11$1$1(this, token, api));
        } else if (this.callback != null) {
            this.callback.onSuccess(api, response, data);
        }
    }
}
