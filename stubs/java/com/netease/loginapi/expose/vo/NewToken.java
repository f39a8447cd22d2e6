package com.netease.loginapi.expose.vo;

/** Stand-in for the sign-in SDK (not served): a refreshed id, key and token. */
public class NewToken {
    private String id;
    private String key;
    private String token;

    public String getId() {
        return id;
    }

    public String getKey() {
        return key;
    }

    public String getToken() {
        return token;
    }

    public boolean vertify() {
        return id != null && !id.isEmpty() && key != null && !key.isEmpty();
    }
}
