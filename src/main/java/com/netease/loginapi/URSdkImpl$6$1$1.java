/*
 * Runnable posted to the UI thread by URSdkImpl$6$1. It shows the captcha again, using the String
 * token as the version argument, and routes the outcome to URSdkImpl$6$1$1$1.
 */
package com.netease.loginapi;

import com.netease.loginapi.expose.URSAPI;

class URSdkImpl$6$1$1 implements Runnable {
    final URSdkImpl$6$1 parent;
    final Object token;
    final URSAPI api;

    URSdkImpl$6$1$1(URSdkImpl$6$1 this$0, Object token, URSAPI api) {
        this.parent = this$0;
        this.token = token;
        this.api = api;
    }

    @Override
    public void run() {
        // The cast holds because this runnable is only created for String responses.
        parent.parent.outer.showCaptcha(parent.parent.configuration, (String)token, new URSdkImpl$6$1$1$1(this));
    }
}
