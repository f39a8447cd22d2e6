package com.netease.loginapi.impl.callback;

/** Stand-in for the sign-in SDK (not served): the answered captcha sent with a request. */
public class URSCaptureInfo {
    private final String captureVersion;
    private final String validate;

    public URSCaptureInfo(String captureVersion, String validate) {
        this.captureVersion = captureVersion;
        this.validate = validate;
    }

    public String getCaptureVersion() {
        return captureVersion;
    }

    public String getValidate() {
        return validate;
    }
}
