package com.netease.loginapi.library.vo;

import com.netease.loginapi.annotation.SerializedKey;
import com.netease.loginapi.expose.vo.URSMailAccount;
import com.netease.loginapi.library.Exposed;
import com.netease.loginapi.library.URSJsonResponse;

/** Stand-in for the sign-in SDK (not served): answer of a mail registration: the new account. */
public class RRegisterMailUser extends URSJsonResponse implements Exposed {
    @SerializedKey("ssn")
    private String ssn;
    @SerializedKey("username")
    private String username;
    @SerializedKey("token")
    private String token;

    @Override
    public Object getExposedData(boolean toJson) {
        return new URSMailAccount(ssn, username, token);
    }
}
