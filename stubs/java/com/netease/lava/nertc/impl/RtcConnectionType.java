package com.netease.lava.nertc.impl;

/** Stand-in for the RTC SDK part (not served): connection types as the ordinals of NetworkMonitorAutoDetect.ConnectionType. */
final class RtcConnectionType {
    static final int CONNECTION_UNKNOWN = 0;
    static final int CONNECTION_ETHERNET = 1;
    static final int CONNECTION_WIFI = 2;
    static final int CONNECTION_4G = 3;
    static final int CONNECTION_3G = 4;
    static final int CONNECTION_2G = 5;
    static final int CONNECTION_UNKNOWN_CELLULAR = 6;
    static final int CONNECTION_BLUETOOTH = 7;
    static final int CONNECTION_VPN = 8;
    static final int CONNECTION_NONE = 9;
}
