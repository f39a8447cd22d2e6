package com.netease.httpdns.http;

import com.netease.httpdns.listener.RequestStatusListener;
import com.netease.httpdns.log.DNSLog;
import com.netease.httpdns.module.NAHttpEntity;

import java.util.Map;

/** Stand-in for the HTTP-DNS SDK's call to its DNS servers (remote service, not here): no answer, so domains fall back to the system. */
public class HttpUtil {
    public static NAHttpEntity httpRequestWithGet(String url, Map<String, String> headers, RequestStatusListener listener) {
        DNSLog.i("no HTTP-DNS server here: " + url);
        return null;
    }
}
