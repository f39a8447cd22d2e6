package com.netease.httpdns.cache;

import android.content.Context;

import com.netease.httpdns.module.DomainInfo;
import com.netease.httpdns.module.ServerAddress;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** Stand-in for the HTTP-DNS SDK's cache store (vendor SDK, not here): session id and servers in its preferences, domains in memory. */
public class DNSCacheHelper {
    private static final String FILE = "httpdns_cache";
    private static final DNSCacheHelper instance = new DNSCacheHelper();
    private Context context;
    private final Map<String, DomainInfo> domains = new HashMap<>();

    public static DNSCacheHelper getInstance() {
        return instance;
    }

    public void init(Context context) {
        this.context = context.getApplicationContext();
    }

    public synchronized Map<String, DomainInfo> queryAllDomainInfo() {
        return new HashMap<>(domains);
    }

    public synchronized void addDomainInfo(String host, DomainInfo info) {
        domains.put(host, info);
    }

    public synchronized void clearIpCache() {
        domains.clear();
    }

    public String querySessionID() {
        return SharedPreferencesHelper.getString(context, FILE, "session_id", "");
    }

    public void saveSessionID(String sessionId) {
        SharedPreferencesHelper.saveString(context, FILE, "session_id", sessionId);
    }

    public List<ServerAddress> queryServerData() {
        List<ServerAddress> list = new ArrayList<>();
        String saved = SharedPreferencesHelper.getString(context, FILE, "servers", "");
        for (String address : saved.split(",")) {
            if (!address.isEmpty()) list.add(new ServerAddress(address));
        }
        return list;
    }

    public void saveServerData(List<ServerAddress> servers) {
        StringBuilder saved = new StringBuilder();
        for (ServerAddress server : servers) saved.append(saved.length() == 0 ? "" : ",").append(server.getAddress());
        SharedPreferencesHelper.saveString(context, FILE, "servers", saved.toString());
    }

    public void clearServerCache() {
        SharedPreferencesHelper.saveString(context, FILE, "servers", "");
    }
}
