/*
 * Runs on the UI thread with the result of UseVerifyCodeConfigTask. It either shows a captcha or
 * tells the callback at once that none is needed.
 */
package com.netease.loginapi;

import com.netease.loginapi.impl.task.UseVerifyCodeConfigTask;

class URSdkImpl$9$1 implements Runnable {
    final URSdkImpl$9 outer;
    final UseVerifyCodeConfigTask task;

    URSdkImpl$9$1(URSdkImpl$9 outer, UseVerifyCodeConfigTask task) {
        this.outer = outer;
        this.task = task;
    }

    @Override
    public void run() {
        if (task.isUseVerifyCode()) {
            // The capture version from the task is passed to showCaptcha along with the caller's
            // callback.
            outer.outer.showCaptcha(outer.configuration, task.getCaptureVersion(), outer.callback);
        } else {
            if (null != outer.callback) {
                // A null capture info reaches the callback in the branch where no captcha was
                // required.
                outer.callback.onCaptureInfo(null);
            }
        }
    }
}
