/*
 * Maps an RtcConnectionType integer constant to a short readable label, and falls back to an
 * "Unknown:" tag that carries the raw number.
 */
package com.netease.lava.nertc.impl;

import app.text.TextUtils2;

public final class ConnectionTypeNames {

    public static String connectionTypeName(int type) {
        // This default label is built from the raw value and is kept when no branch matches, so
        // unmatched types can still be told apart by their number.
        String name = TextUtils2.concatWithInt("Unknown:", type);
        // The constants are compared as ints in a plain if-else chain, so if two constants shared
        // a value, the first branch would win.
        if (type == RtcConnectionType.CONNECTION_ETHERNET) {
            name = "ETHERNET";
        } else if (type == RtcConnectionType.CONNECTION_WIFI) {
            name = "WIFI";
        } else if (type == RtcConnectionType.CONNECTION_4G) {
            name = "4G";
        } else if (type == RtcConnectionType.CONNECTION_3G) {
            name = "3G";
        } else if (type == RtcConnectionType.CONNECTION_2G) {
            name = "2G";
        } else if (type == RtcConnectionType.CONNECTION_BLUETOOTH) {
            name = "BLUETOOTH";
        } else if (type == RtcConnectionType.CONNECTION_NONE) {
            name = "NONE";
        } else if (type == RtcConnectionType.CONNECTION_UNKNOWN_CELLULAR) {
            name = "UNKNOWN_CELLULAR";
        } else if (type == RtcConnectionType.CONNECTION_VPN) {
            name = "VPN";
        }
        return name;
    }
}
