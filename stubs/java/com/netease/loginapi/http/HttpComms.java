package com.netease.loginapi.http;

import com.netease.urs.android.http.HttpConfig;
import com.netease.urs.android.http.HttpMethod;

/** Stand-in for the sign-in SDK (not served): a request run on the calling thread. */
public interface HttpComms {
    void setHttpConfig(HttpConfig config);

    Object read(HttpMethod method, String url, Object params) throws com.netease.loginapi.expose.URSException;
}
