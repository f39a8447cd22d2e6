package com.netease.nis.captcha;

/** Stand-in for the captcha SDK (a remote service, not served): the captcha's settings. */
public class CaptchaConfiguration {
    public static class Builder {
        public CaptchaConfiguration build() {
            return new CaptchaConfiguration();
        }
    }
}
