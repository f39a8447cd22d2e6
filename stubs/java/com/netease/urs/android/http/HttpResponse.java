package com.netease.urs.android.http;

/** Stand-in for the sign-in SDK's HTTP layer (not served): a response: status, headers and body. */
public interface HttpResponse extends HttpMessage {
    int getStatusCode();

    String getResponseAsString(String charset) throws java.io.IOException;
}
