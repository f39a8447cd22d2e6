package com.netease.httpdns.log;

import android.util.Log;

/** Stand-in for the HTTP-DNS SDK's logger (vendor SDK, not in the first commit): writes to the Android log. */
public class DNSLog {
    public static void i(String msg) {
        Log.i("HttpDns", msg);
    }

    public static void e(String msg) {
        Log.e("HttpDns", msg);
    }
}
