package com.netease.loginapi.expose.vo;

import com.netease.loginapi.NEConfig;

/** Stand-in for the sign-in SDK (not served): a signed-in account (user name, token) that the SDK keeps in its config. */
public class UrsUser {
    protected String username;
    protected String token;

    public String getUsername() {
        return username;
    }

    public String getToken() {
        return token;
    }

    public boolean validate() {
        return username != null && !username.isEmpty() && token != null && !token.isEmpty();
    }

    public void saveToSp(NEConfig config) {
        if (config == null) return;
        config.setUserName(username);
        config.setToken(token);
        config.setAccountType(config.getAccountTypeByToken(token));
    }
}
