package com.netease.oauth.expose;

/** Stand-in for the sign-in SDK's OAuth part (not served): QQ (app id, app key) sign-in settings. */
public class QQAuthConfig extends AuthConfig {
    public QQAuthConfig(String appId, String appKey) {
        super(appId, appKey, null);
    }

    @Override
    public AuthChannel getAuthChannel() {
        return AuthChannel.QQ;
    }
}
