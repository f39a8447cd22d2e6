/*
 * After a cross-app ticket is exchanged for a token, saves the returned user with the request's
 * config.
 */
package com.netease.loginapi.impl.callback;

import com.netease.loginapi.URSdkCommsCallback;
import com.netease.loginapi.expose.URSAPIBuilder;
import com.netease.loginapi.expose.vo.UrsUser;
import com.netease.loginapi.library.vo.RExchangeTokenByCrossAppTicket;

public class ExchangeCrossAppTokenCallback extends URSdkCommsCallback {
    @Override
    protected boolean interceptSuccess(Object data, URSAPIBuilder ursAPIBuilder, int callbackWhat,
            Object extra) {
        // Other result types are ignored, and a null exposed user is not saved; the method returns
        // false in every case.
        if (data instanceof RExchangeTokenByCrossAppTicket) {
            UrsUser user = (UrsUser) ((RExchangeTokenByCrossAppTicket) data).getExposedData(false);
            if (user != null) {
                user.saveToSp(ursAPIBuilder.getConfig());
            }
        }
        return false;
    }
}
