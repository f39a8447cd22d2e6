package com.netease.neliveplayer.util;

import java.net.HttpURLConnection;

/** Stand-in for the live player SDK's HTTP connection setup (vendor SDK, not served). */
public class ConnectionHelper {
    public static void configure(HttpURLConnection connection) {
        connection.setUseCaches(false);
        connection.setRequestProperty("Connection", "close");
    }
}
