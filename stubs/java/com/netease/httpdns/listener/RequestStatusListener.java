package com.netease.httpdns.listener;

import java.util.HashMap;
import java.util.List;

/** Stand-in for the HTTP-DNS SDK's request callback (vendor SDK, not in the first commit). */
public interface RequestStatusListener {
    void requestSuccess(String url, String domains, int code, String response, HashMap<String, List<String>> ips);
}
