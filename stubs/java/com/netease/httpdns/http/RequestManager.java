package com.netease.httpdns.http;

import com.netease.httpdns.listener.RequestStatusListener;
import com.netease.httpdns.module.NAHttpEntity;

import java.util.Map;

/** Stand-in for the HTTP-DNS SDK's request runner (vendor SDK, not in the first commit): hands on to {@link HttpUtil}. */
public class RequestManager {
    private static final RequestManager instance = new RequestManager();

    public static RequestManager getInstance() {
        return instance;
    }

    public NAHttpEntity executeRequest(String url, Map<String, String> headers, RequestStatusListener listener) {
        return HttpUtil.httpRequestWithGet(url, headers, listener);
    }
}
