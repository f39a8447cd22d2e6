package com.netease.httpdns.module;

import com.netease.httpdns.util.LocalDNSUtil;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for the HTTP-DNS SDK's resolved domain (vendor SDK, not in the first commit): a host, its IPs and their lifetime. */
public class DomainInfo {
    private String host;
    private List<String> ips = new ArrayList<>();
    private long ttlMillis = 60_000L;
    private long resolvedAt = System.currentTimeMillis();
    private boolean cacheAdvent;

    public DomainInfo() {
    }

    public DomainInfo(DomainInfo other) {
        host = other.host;
        ips = new ArrayList<>(other.ips);
        ttlMillis = other.ttlMillis;
        resolvedAt = other.resolvedAt;
        cacheAdvent = other.cacheAdvent;
    }

    public String getHost() {
        return host;
    }

    public void setHost(String host) {
        this.host = host;
    }

    public List<String> getIps() {
        return ips;
    }

    public void setIps(List<String> ips) {
        this.ips = ips == null ? new ArrayList<>() : ips;
    }

    /** Fetched again ahead of use, with the other domains of a request. */
    public boolean isCacheAdvent() {
        return cacheAdvent;
    }

    public boolean isCacheExpires() {
        return System.currentTimeMillis() - resolvedAt > ttlMillis;
    }

    public boolean contains(String ip) {
        return ips.contains(ip);
    }

    /** Adds the system resolver's IPs that the answer lacks. */
    public void mergeLocalDNSResult() {
        for (String ip : LocalDNSUtil.getLocalDomainIp(host)) {
            if (!ips.contains(ip)) ips.add(ip);
        }
    }

    /** The answer: {"dns":[{"host":..,"ips":[..],"ttl":seconds,"advent":bool}]}; null when it does not parse. */
    public static List<DomainInfo> parseDomainInfoList(String response) {
        try {
            JSONArray dns = new JSONObject(response).getJSONArray("dns");
            List<DomainInfo> list = new ArrayList<>();
            for (int i = 0; i < dns.length(); i++) {
                JSONObject o = dns.getJSONObject(i);
                DomainInfo info = new DomainInfo();
                info.host = o.getString("host");
                JSONArray ips = o.optJSONArray("ips");
                for (int j = 0; ips != null && j < ips.length(); j++) info.ips.add(ips.getString(j));
                info.ttlMillis = o.optLong("ttl", 60) * 1000L;
                info.cacheAdvent = o.optBoolean("advent");
                list.add(info);
            }
            return list;
        } catch (JSONException | NullPointerException e) {
            return null;
        }
    }
}
