/*
 * Runnable posted to the UI thread by URSdkImpl$11$1. It shows the captcha again, passing the
 * String token where URSdkImpl$9$1 passes the capture version, and hands the outcome to
 * URSdkImpl$11$1$1$1.
 */
package com.netease.loginapi;

import com.netease.loginapi.expose.URSAPI;

class URSdkImpl$11$1$1 implements Runnable {
    final URSdkImpl$11$1 parent;
    final Object token;
    final URSAPI api;

    URSdkImpl$11$1$1(final URSdkImpl$11$1 parent, Object token, URSAPI api) {
        this.parent = parent;
        this.token = token;
        this.api = api;
    }

    @Override
    public void run() {
        // The cast cannot fail, because this runnable is only created for String responses.
        this.parent.parent.sdkImpl.showCaptcha(this.parent.parent.configuration, (String)this.token, new URSdkImpl$11$1$1$1(this));
    }
}
