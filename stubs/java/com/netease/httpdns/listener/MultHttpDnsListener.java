package com.netease.httpdns.listener;

import com.netease.httpdns.module.DomainInfo;

import java.util.List;

/** Stand-in for the HTTP-DNS SDK's multi-domain callback (vendor SDK, not in the first commit). */
public interface MultHttpDnsListener {
    void onIpsParsed(List<DomainInfo> domains);
}
