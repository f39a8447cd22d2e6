package com.netease.loginapi.util;

import java.net.URLEncoder;

/** Stand-in for the sign-in SDK (not served): builds a URL query (name=value&...), values URL-encoded. */
public class UrlQuery {
    private final StringBuilder sb = new StringBuilder();

    public UrlQuery add(String name, Object value) {
        if (sb.length() > 0) sb.append('&');
        try {
            sb.append(name).append('=').append(URLEncoder.encode(String.valueOf(value), "utf-8"));
        } catch (java.io.UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
        return this;
    }

    @Override
    public String toString() {
        return sb.toString();
    }
}
