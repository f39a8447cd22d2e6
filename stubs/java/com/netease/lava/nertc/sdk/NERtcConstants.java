package com.netease.lava.nertc.sdk;

/** Stand-in for the RTC engine SDK's constants (not served): the connection types onConnectionTypeChanged reports. */
public class NERtcConstants {

    /** The values the engine passes on (the order of its network monitor's connection types). */
    public static class ConnectionType {
        public static final int CONNECTION_UNKNOWN = 0;
        public static final int CONNECTION_ETHERNET = 1;
        public static final int CONNECTION_WIFI = 2;
        public static final int CONNECTION_4G = 3;
        public static final int CONNECTION_3G = 4;
        public static final int CONNECTION_2G = 5;
        public static final int CONNECTION_UNKNOWN_CELLULAR = 6;
        public static final int CONNECTION_BLUETOOTH = 7;
        public static final int CONNECTION_VPN = 8;
        public static final int CONNECTION_NONE = 9;
    }
}
