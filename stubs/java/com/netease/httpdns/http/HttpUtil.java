package com.netease.httpdns.http;

import com.netease.httpdns.listener.RequestStatusListener;
import com.netease.httpdns.log.DNSLog;
import com.netease.httpdns.module.NAHttpEntity;

import java.util.Map;

/**
 * Stand-in for the HTTP-DNS SDK's HTTP call to its DNS servers (a remote service, not here): no server answers, so
 * every domain falls back to the system resolver.
 */
public class HttpUtil {
    public static NAHttpEntity httpRequestWithGet(String url, Map<String, String> headers, RequestStatusListener listener) {
        DNSLog.i("no HTTP-DNS server here: " + url);
        return null;
    }
}
