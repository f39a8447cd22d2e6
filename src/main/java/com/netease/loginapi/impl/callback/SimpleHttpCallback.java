/*
 * General HTTP success callback that changes no local state; interceptSuccess returns false for
 * every result.
 */
package com.netease.loginapi.impl.callback;

import com.netease.loginapi.URSdkCommsCallback;
import com.netease.loginapi.expose.URSAPIBuilder;

public class SimpleHttpCallback extends URSdkCommsCallback {

    @Override
    protected boolean interceptSuccess(Object data, URSAPIBuilder ursAPIBuilder, int callbackWhat,
            Object extra) {
        return false;
    }

}
