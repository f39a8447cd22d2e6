package com.netease.urs.android.http;

/** Stand-in for the sign-in SDK's HTTP layer (not served): one request parameter. */
public interface NameValuePair {
    String getName();

    String getValue();
}
