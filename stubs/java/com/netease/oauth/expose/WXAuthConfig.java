package com.netease.oauth.expose;

/** Stand-in for the sign-in SDK's OAuth part (not served): WeChat (app id, app secret) sign-in settings. */
public class WXAuthConfig extends AuthConfig {
    public WXAuthConfig(String appId, String appKey) {
        super(appId, appKey, null);
    }

    @Override
    public AuthChannel getAuthChannel() {
        return AuthChannel.WEIXIN;
    }
}
