package com.netease.httpdns.listener;

import java.util.List;

/** Stand-in for the HTTP-DNS SDK's single-domain callback (vendor SDK, not in the first commit). */
public interface SingleHttpDnsListener {
    void onIpParsed(String ip);

    void onIpsParsed(List<String> ips);
}
