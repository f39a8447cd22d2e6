package com.netease.loginapi.expose;

/** Stand-in for the sign-in SDK (not served): the account token a third-party (OAuth) token was exchanged for. */
public class OauthToken {
    private String username;
    private String token;
    private transient Object oauthTokenObject;

    public String getUsername() {
        return username;
    }

    public String getToken() {
        return token;
    }

    /** The third party's own token that was exchanged. */
    public Object getOauthTokenObject() {
        return oauthTokenObject;
    }

    public void setOauthTokenObject(Object oauthTokenObject) {
        this.oauthTokenObject = oauthTokenObject;
    }

    public boolean vertify() {
        return username != null && !username.isEmpty() && token != null && !token.isEmpty();
    }
}
