package com.netease.httpdns.configuration;

import com.netease.httpdns.module.DomainInfo;
import com.netease.httpdns.module.ServerAddress;
import com.netease.httpdns.util.NetworkUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/** Stand-in for the HTTP-DNS SDK's state (vendor SDK, not here): resolved domains per network type and the DNS servers to ask. */
public class DNSConfig {
    private static final String DEFAULT_SERVER = "httpdns.example";
    private static final Map<String, Map<String, DomainInfo>> cacheMap = new ConcurrentHashMap<>();
    private static final List<ServerAddress> servers = new CopyOnWriteArrayList<>();

    public static Map<String, Map<String, DomainInfo>> getCacheMap() {
        return cacheMap;
    }

    private static Map<String, DomainInfo> current() {
        return cacheMap.computeIfAbsent(NetworkUtil.getNetworkType(), k -> new ConcurrentHashMap<>());
    }

    /** Names the system resolver answers alone: IP literals and localhost. */
    public static boolean isDomainInWhiteList(String domain) {
        return domain == null || domain.equals("localhost") || domain.matches("[0-9.]+") || domain.contains(":");
    }

    public static DomainInfo getDomainInfoFromCache(String domain) {
        return domain == null ? null : current().get(domain);
    }

    public static void addDomainCache(String host, DomainInfo info) {
        current().put(host, info);
    }

    public static void setDomainInfoCache(Map<String, DomainInfo> infos) {
        current().putAll(infos);
    }

    public static void clearDomainCache() {
        cacheMap.clear();
    }

    public static void refreshServerAddresses(List<ServerAddress> list) {
        servers.clear();
        if (list != null) servers.addAll(list);
    }

    public static void clearServerAddress() {
        servers.clear();
    }

    /** The first DNS server of the list, or null before a list arrived. */
    public static String getRequestUrl(boolean isHttps) {
        return servers.isEmpty() ? null : servers.get(0).getAddress();
    }

    /** The server that hands out the list of DNS servers. */
    public static String getDefaultRequestUrl(boolean isHttps) {
        return DEFAULT_SERVER;
    }

    /** The domains resolved under the previous network (and the hot names), to resolve again under the new one. */
    public static List<String> updateWhenNetworkChange(String networkType, String preNetworkType, DnsOptions options) {
        List<String> hosts = new ArrayList<>();
        Map<String, DomainInfo> previous = preNetworkType == null ? null : cacheMap.get(preNetworkType);
        if (previous != null) hosts.addAll(previous.keySet());
        for (String hot : options.getHotNameList()) {
            if (!hosts.contains(hot)) hosts.add(hot);
        }
        return hosts;
    }
}
