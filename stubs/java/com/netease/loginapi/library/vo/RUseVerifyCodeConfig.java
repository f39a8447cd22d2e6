package com.netease.loginapi.library.vo;

import com.netease.loginapi.annotation.SerializedKey;
import com.netease.loginapi.library.URSJsonResponse;

/** Stand-in for the sign-in SDK (not served): whether a captcha is needed, and which. */
public class RUseVerifyCodeConfig extends URSJsonResponse {
    @SerializedKey("useVerifyCode")
    private boolean useVerifyCode;
    @SerializedKey("captureVersion")
    private String captureVersion;

    public boolean isUseVerifyCode() {
        return useVerifyCode;
    }

    public String getCaptureVersion() {
        return captureVersion;
    }
}
