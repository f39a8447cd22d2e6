/*
 * Runnable posted to the UI thread by URSdkImpl$7$1. It shows the captcha again, passing the
 * String token as the version argument, and routes the outcome to URSdkImpl$7$1$1$1.
 */
package com.netease.loginapi;

import com.netease.loginapi.expose.URSAPI;

class URSdkImpl$7$1$1 implements Runnable {
    final URSdkImpl$7$1 parent;
    final Object token;
    final URSAPI api;

    URSdkImpl$7$1$1(URSdkImpl$7$1 this$0, Object token, URSAPI api) {
        this.parent = this$0;
        this.token = token;
        this.api = api;
    }

    @Override
    public void run() {
        // The cast holds because this runnable is only created for String responses.
        parent.parent.sdkImpl.showCaptcha(parent.parent.configuration, (String) token, new URSdkImpl$7$1$1$1(this));
    }
}
