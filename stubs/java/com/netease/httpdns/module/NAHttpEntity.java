package com.netease.httpdns.module;

/** Stand-in for the HTTP-DNS SDK's HTTP answer (vendor SDK, not in the first commit): status code and body. */
public class NAHttpEntity {
    private final int responseCode;
    private final String response;

    public NAHttpEntity(int responseCode, String response) {
        this.responseCode = responseCode;
        this.response = response;
    }

    public int getResponseCode() {
        return responseCode;
    }

    public String getResponse() {
        return response;
    }
}
