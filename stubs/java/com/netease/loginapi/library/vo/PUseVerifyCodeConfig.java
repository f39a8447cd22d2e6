package com.netease.loginapi.library.vo;

import com.netease.loginapi.NEConfig;
import com.netease.loginapi.library.URSBaseParam;

/** Stand-in for the sign-in SDK (not served): asks whether an account must answer a captcha. */
public class PUseVerifyCodeConfig extends URSBaseParam {
    public PUseVerifyCodeConfig(String account, NEConfig config) {
        super(config);
        appendParameter("account", account);
    }
}
