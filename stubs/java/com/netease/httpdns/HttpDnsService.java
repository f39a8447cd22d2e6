package com.netease.httpdns;

import android.content.Context;

/**
 * TEMPORARY stand-in, only until issue 6 brings com.netease.httpdns into the build: delete this
 * file then (the present src HttpDnsService takes over). The sign-in SDK's SDKManager needs it.
 */
public class HttpDnsService {
    private static final HttpDnsService INSTANCE = new HttpDnsService();

    public static HttpDnsService getInstance() {
        return INSTANCE;
    }

    public void init(Context context) {
    }

    public void clearDNSCache() {
    }
}
