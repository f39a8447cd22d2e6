package com.netease.urs.android.http;

/** Stand-in for the sign-in SDK's HTTP layer (not served): a message with headers. */
public interface HttpMessage {
    Header getFirstHeader(String name);
}
