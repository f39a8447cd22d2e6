package com.netease.loginapi.expose.vo;

/** Stand-in for the sign-in SDK (not served): where the mobile secure center signs in: a login URL template (filled with id and key), the error page and the domain. */
public class MobileSecureCenterUrlConfig {
    private final String loginUrlFormat;
    private final String errorUrl;
    private final String domain;

    public MobileSecureCenterUrlConfig(String loginUrlFormat, String errorUrl, String domain) {
        this.loginUrlFormat = loginUrlFormat;
        this.errorUrl = errorUrl;
        this.domain = domain;
    }

    public String formatLoginUrl(String id, String key) {
        return String.format(loginUrlFormat, id, key);
    }

    public String getErrorUrl() {
        return errorUrl;
    }

    public String getDomain() {
        return domain;
    }
}
