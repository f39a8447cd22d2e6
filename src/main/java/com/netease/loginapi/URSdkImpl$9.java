/*
 * Runnable that decides whether an account needs a captcha. It first runs SdkInitTask when the
 * configured id and key fail validation. It then executes UseVerifyCodeConfigTask for the account
 * and posts URSdkImpl$9$1 to the UI thread to act on the answer. Any exception from these steps
 * posts URSdkImpl$9$2 instead, so the callback hears about the failure.
 */
package com.netease.loginapi;

import com.netease.loginapi.expose.vo.URSCaptchaConfiguration;
import com.netease.loginapi.impl.callback.RequestVerifyCodeCallback;
import com.netease.loginapi.impl.task.SdkInitTask;
import com.netease.loginapi.impl.task.UseVerifyCodeConfigTask;
import com.netease.loginapi.util.SdkUtils;

class URSdkImpl$9 implements Runnable {
    final URSdkImpl outer;
    final String account;
    final URSCaptchaConfiguration configuration;
    final RequestVerifyCodeCallback callback;

    URSdkImpl$9(URSdkImpl outer, String account, URSCaptchaConfiguration configuration, RequestVerifyCodeCallback callback) {
        this.outer = outer;
        this.account = account;
        this.configuration = configuration;
        this.callback = callback;
    }

    @Override
    public void run() {
        try {
            // initialize the SDK first when its id and key are not valid yet
            if (!SdkUtils.validateIdAndKey(outer.config.getId(), outer.config.getKey())) {
                new SdkInitTask(outer.config).execute();
            }
            // The task is executed before the UI runnable is posted, and the same object is handed
            // over. That way URSdkImpl$9$1 can read isUseVerifyCode and getCaptureVersion from it.
            final UseVerifyCodeConfigTask task = new UseVerifyCodeConfigTask(account,outer.config);
            task.execute();
            URSdkImpl.runOnUiThread(outer, new URSdkImpl$9$1(this, task));
        } catch (final Exception e) {
            URSdkImpl.runOnUiThread(outer, new URSdkImpl$9$2(this, e));
        }
    }
}
