package com.netease.loginapi.library.vo;

import com.netease.loginapi.NEConfig;
import com.netease.loginapi.impl.callback.URSCaptureInfo;
import com.netease.loginapi.library.URSBaseParam;

/** Stand-in for the sign-in SDK (not served): asks for an SMS login code for a number. */
public class PAquireSMSCode extends URSBaseParam {
    public PAquireSMSCode(String mobile, NEConfig config, URSCaptureInfo captureInfo) {
        super(config);
        appendParameter("mobile", mobile);
        appendCaptcha(this, captureInfo);
    }

    static void appendCaptcha(URSBaseParam p, URSCaptureInfo captureInfo) {
        if (captureInfo != null) {
            p.appendParameter("capVersion", captureInfo.getCaptureVersion());
            p.appendParameter("validate", captureInfo.getValidate());
        }
    }
}
