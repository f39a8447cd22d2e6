package com.netease.httpdns.configuration;

import com.netease.httpdns.cache.ICustomerSp;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

/** Stand-in for the HTTP-DNS SDK's options (vendor SDK, not in the first commit): the simple set, all features off. */
public class DnsOptions {
    private final List<String> hotNameList = new ArrayList<>();

    public ICustomerSp getSp() {
        return null;
    }

    /** An app's own order of a domain's IPs; none. */
    public Comparator<String> getCustomSort() {
        return null;
    }

    public boolean isOpenScore() {
        return false;
    }

    /** Whether an expired cache entry is still answered while it is fetched again. */
    public boolean isUseLazyLoad() {
        return false;
    }

    public List<String> getHotNameList() {
        return hotNameList;
    }

    public boolean isRefreshHotDomainCache() {
        return false;
    }

    public boolean isOpenScope() {
        return false;
    }

    public boolean isDomainNeedMergeLocalDNS(String host) {
        return false;
    }

    public static class Builder {
        public static DnsOptions createSimpler() {
            return new DnsOptions();
        }
    }
}
