package com.netease.loginapi.library.vo;

import com.netease.loginapi.NEConfig;
import com.netease.loginapi.expose.vo.LoginOptions;
import com.netease.loginapi.impl.callback.URSCaptureInfo;
import com.netease.loginapi.library.URSBaseParam;
import com.netease.loginapi.util.MD5Util;

/** Stand-in for the sign-in SDK (not served): account + password login; the password goes as its MD5. */
public class PLogin extends URSBaseParam {
    public PLogin(String username, String password, LoginOptions options, NEConfig config, URSCaptureInfo captureInfo) {
        super(config);
        appendParameter("username", username);
        appendParameter("password", MD5Util.md5Hex(password));
        if (options != null) appendParameter("accountType", options.getAccountType().code);
        PAquireSMSCode.appendCaptcha(this, captureInfo);
    }
}
