package com.netease.loginapi.http.impl;

import com.netease.loginapi.NEConfig;
import com.netease.loginapi.http.URLBuilder;

/** Stand-in for the sign-in SDK (not served): the sign-in host's URL of a path (a full URL is kept). */
public class URSURLBuilder implements URLBuilder {
    @Override
    public String getURL(String path) {
        return build("http", path);
    }

    @Override
    public String getHttpsURL(String path) {
        return build("https", path);
    }

    private static String build(String protocol, String path) {
        if (path.startsWith("http://") || path.startsWith("https://")) return path;
        String host = NEConfig.getCurrentHost();
        return protocol + "://" + (host == null ? "api.login.example" : host) + path;
    }
}
