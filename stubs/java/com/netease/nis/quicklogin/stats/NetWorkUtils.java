package com.netease.nis.quicklogin.stats;

/** Stand-in for the quick-login SDK (carrier one-pass login, not served): network kinds. */
public class NetWorkUtils {
    public enum NetworkType {
        NETWORK_WIFI, NETWORK_2G, NETWORK_3G, NETWORK_4G, NETWORK_5G, NETWORK_UNKNOWN, NETWORK_NO
    }
}
