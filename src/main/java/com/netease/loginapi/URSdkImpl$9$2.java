/*
 * Reports an exception from URSdkImpl$9's work to the callback on the UI thread, under the step
 * name "sdk-getUseVerifyCodeConfig-thread:fail". A null callback drops it.
 */
package com.netease.loginapi;

class URSdkImpl$9$2 implements Runnable {
    final URSdkImpl$9 outer;
    final Exception val$ex;

    URSdkImpl$9$2(URSdkImpl$9 outer, Exception e) {
        this.outer = outer;
        this.val$ex = e;
    }

    @Override
    public void run() {
        if (outer.callback != null) {
            outer.callback.onFailure("sdk-getUseVerifyCodeConfig-thread:fail", val$ex);
        }
    }
}
