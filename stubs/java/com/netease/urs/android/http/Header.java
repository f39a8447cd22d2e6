package com.netease.urs.android.http;

/** Stand-in for the sign-in SDK's HTTP layer (not served): an HTTP header. */
public interface Header {
    String getName();

    String getValue();
}
