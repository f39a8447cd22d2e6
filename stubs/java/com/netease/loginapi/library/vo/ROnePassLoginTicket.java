package com.netease.loginapi.library.vo;

import com.netease.loginapi.annotation.SerializedKey;
import com.netease.loginapi.expose.OnePassLoginTicket;
import com.netease.loginapi.library.Exposed;
import com.netease.loginapi.library.URSJsonResponse;

/** Stand-in for the sign-in SDK (not served): the one-pass login ticket the carrier token was traded for. */
public class ROnePassLoginTicket extends URSJsonResponse implements Exposed {
    @SerializedKey("ticket")
    private String ticket;
    @SerializedKey("mobile")
    private String mobile;

    @Override
    public Object getExposedData(boolean toJson) {
        return new OnePassLoginTicket(ticket, mobile);
    }
}
