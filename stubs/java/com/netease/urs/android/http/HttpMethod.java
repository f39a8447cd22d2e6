package com.netease.urs.android.http;

/** Stand-in for the sign-in SDK's HTTP layer (not served): HTTP methods. */
public enum HttpMethod {
    GET("GET"), POST("POST");

    public final String name;

    HttpMethod(String name) {
        this.name = name;
    }
}
