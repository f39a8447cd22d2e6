package com.netease.loginapi.expose.vo;

/** Stand-in for the sign-in SDK (not served): an error the server explains on a page. */
public class URSErrorInfo {
    private final String message;
    private final String url;

    public URSErrorInfo(String message, String url) {
        this.message = message;
        this.url = url;
    }

    public String getMessage() {
        return message;
    }

    public String getUrl() {
        return url;
    }
}
