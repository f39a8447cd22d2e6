package com.netease.loginapi.library.vo;

import com.netease.loginapi.NEConfig;
import com.netease.loginapi.expose.vo.LoginOptions;
import com.netease.loginapi.impl.callback.URSCaptureInfo;
import com.netease.loginapi.library.URSBaseParam;
import com.netease.loginapi.util.MD5Util;

/** Stand-in for the sign-in SDK (not served): mobile + password login; the password goes as its MD5. */
public class PMobileLogin extends URSBaseParam {
    public PMobileLogin(String mobile, String password, LoginOptions options, NEConfig config, URSCaptureInfo captureInfo) {
        super(config);
        appendParameter("mobile", mobile);
        appendParameter("password", MD5Util.md5Hex(password));
        PAquireSMSCode.appendCaptcha(this, captureInfo);
    }
}
