/*
 * After a one-pass ticket login, saves the returned account with the request's config.
 */
package com.netease.loginapi.impl.callback;

import com.netease.loginapi.URSdkCommsCallback;
import com.netease.loginapi.expose.URSAPIBuilder;
import com.netease.loginapi.expose.vo.UrsUser;
import com.netease.loginapi.library.vo.ROnePassTicketLogin;

public class OnePassTicketLoginCallback extends URSdkCommsCallback {
    @Override
    protected boolean interceptSuccess(Object data, URSAPIBuilder ursAPIBuilder, int callbackWhat,
            Object extra) {

        // Results of any other type are ignored, and the method returns false in every case.
        if (data instanceof ROnePassTicketLogin) {
            UrsUser user = ((ROnePassTicketLogin) data).getAccount();
            user.saveToSp(ursAPIBuilder.getConfig());
        }
        return false;
    }
}
