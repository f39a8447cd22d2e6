package com.netease.loginapi.library.vo;

import com.netease.loginapi.annotation.SerializedKey;
import com.netease.loginapi.expose.vo.URSAccount;
import com.netease.loginapi.library.Exposed;
import com.netease.loginapi.library.URSJsonResponse;

/** Stand-in for the sign-in SDK (not served): the account another app's ticket was exchanged for. */
public class RExchangeTokenByCrossAppTicket extends URSJsonResponse implements Exposed {
    @SerializedKey("username")
    private String username;
    @SerializedKey("token")
    private String token;

    @Override
    public Object getExposedData(boolean toJson) {
        return username == null ? null : new URSAccount(username, token);
    }
}
