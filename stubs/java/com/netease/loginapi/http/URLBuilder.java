package com.netease.loginapi.http;

/** Stand-in for the sign-in SDK (not served): makes a request URL of a path. */
public interface URLBuilder {
    String getURL(String path);

    String getHttpsURL(String path);
}
