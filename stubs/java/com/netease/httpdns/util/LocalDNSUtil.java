package com.netease.httpdns.util;

import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.List;

/** Stand-in for the HTTP-DNS SDK's system-resolver helper (vendor SDK, not in the first commit). */
public class LocalDNSUtil {
    /** The host's addresses from the system resolver; empty when it does not resolve. */
    public static List<String> getLocalDomainIp(String host) {
        List<String> ips = new ArrayList<>();
        if (host == null) return ips;
        try {
            for (InetAddress address : InetAddress.getAllByName(host)) ips.add(address.getHostAddress());
        } catch (UnknownHostException | SecurityException e) {
            // no address
        }
        return ips;
    }
}
