package com.netease.loginapi.expose.vo;

/** Stand-in for the sign-in SDK (not served): a mobile account with its token. */
public class URSAccount extends UrsUser {
    public URSAccount() {
    }

    public URSAccount(String username, String token) {
        this.username = username;
        this.token = token;
    }

    @Override
    public String toString() {
        return "URSAccount{" + username + "}";
    }
}
