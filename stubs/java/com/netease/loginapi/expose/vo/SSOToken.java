package com.netease.loginapi.expose.vo;

/** Stand-in for the sign-in SDK (not served): an account token got from another app's sign-in. */
public class SSOToken {
    private String username;
    private String token;

    public String getUsername() {
        return username;
    }

    public String getToken() {
        return token;
    }
}
