package com.netease.oauth.expose;

/** Stand-in for the sign-in SDK's OAuth part (not served): QQ sign-in settings that ask for the union id. */
public class QQUnionIdAuthConfig extends QQAuthConfig {
    public QQUnionIdAuthConfig(String appId, String appKey) {
        super(appId, appKey);
    }

    @Override
    public AuthChannel getAuthChannel() {
        return AuthChannel.QQ_UNIONID;
    }
}
