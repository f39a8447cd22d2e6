package com.netease.neliveplayer.proxy.config;

/**
 * Stand-in for the live player SDK's private settings (vendor SDK, not served): the vendor's services (GSLB lookup,
 * log and statistics upload, decoder white list, key server) can't be reached here, so they start switched off.
 */
public class NEPlayerConfig {
    public static final String QUERY_HW_WHITELIST_URL = "https://whitelist.live.example/query";
    public static boolean isConnectWhiteList = false;
    public boolean isConnectGslb = false;
    public String gslbUrl = "https://gslb.live.example/getpullurl";
    public boolean isUploadLog = false;
    public String uploadLogUrl;
    public boolean isCollectStatistics = false;
    public String statisticsUrl;
    public boolean isRequestDecryptionKey = false;
    public String requestDecryptionKeyUrl;
}
