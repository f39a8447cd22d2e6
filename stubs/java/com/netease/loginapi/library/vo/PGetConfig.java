package com.netease.loginapi.library.vo;

import com.netease.loginapi.NEConfig;
import com.netease.loginapi.library.URSBaseParam;

/** Stand-in for the sign-in SDK (not served): asks for the signed-in account's settings. */
public class PGetConfig extends URSBaseParam {
    public PGetConfig(NEConfig config) {
        super(config);
        appendParameter("token", config.getToken());
    }
}
