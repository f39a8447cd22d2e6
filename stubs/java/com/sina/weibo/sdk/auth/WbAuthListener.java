package com.sina.weibo.sdk.auth;

/** Stand-in for the Weibo SDK 4.x (not served): the listener an authorisation answers through. */
public interface WbAuthListener {
    void onSuccess(Oauth2AccessToken token);

    void cancel();

    void onFailure(WbConnectErrorMessage errorMessage);
}
