package com.netease.oauth;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.netease.loginapi.URSdk;
import com.netease.loginapi.URSdkImpl;
import com.netease.loginapi.expose.URSAPI;
import com.netease.loginapi.expose.URSAPIBuilder;
import com.netease.loginapi.expose.URSAPICallback;
import com.netease.loginapi.expose.URSException;
import com.netease.oauth.expose.AlipayAuthConfig;
import com.netease.oauth.expose.AuthConfig;
import com.netease.oauth.expose.Authorizer;
import com.netease.oauth.expose.QQAuthConfig;
import com.netease.oauth.expose.SinaWeiboAuthConfig;
import com.netease.oauth.expose.WXAuthConfig;
import com.netease.oauth.tencent.QQOauthAccessToken;
import com.netease.oauth.tencent.WechatAccessToken;

import java.util.EnumMap;
import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the sign-in SDK's OAuth part (not served): third-party sign-in. The channel's
 * authoriser gets the third party's token; the sign-in server then exchanges it for an account
 * token ({@code OauthToken}, carrying the third party's token object), handed to the callback.
 */
public class URSOauth {
    private static final Map<String, URSOauth> INSTANCES = new HashMap<String, URSOauth>();
    private static String defaultProduct;

    private final String product;
    private final Map<AuthConfig.AuthChannel, AuthConfig> configs = new EnumMap<AuthConfig.AuthChannel, AuthConfig>(AuthConfig.AuthChannel.class);
    private final Map<AuthConfig.AuthChannel, Authorizer> authorizers = new EnumMap<AuthConfig.AuthChannel, Authorizer>(AuthConfig.AuthChannel.class);
    private URSAPICallback callback;
    private final Handler handler = new Handler(Looper.getMainLooper(), msg -> {
        onResult(AuthConfig.AuthChannel.from(msg.arg1), (AuthResult<?>) msg.obj);
        return true;
    });

    private URSOauth(String product) {
        this.product = product;
    }

    /** Registers the product's channels; the product becomes the default one. */
    public static void setup(String product, AuthConfig... configs) {
        defaultProduct = product;
        URSOauth oauth = obtain(product);
        for (AuthConfig c : configs) {
            if (c != null) oauth.configs.put(c.getAuthChannel(), c);
        }
    }

    public static URSOauth obtain() {
        return obtain(defaultProduct);
    }

    public static synchronized URSOauth obtain(String product) {
        URSOauth oauth = INSTANCES.get(product);
        if (oauth == null) {
            oauth = new URSOauth(product);
            INSTANCES.put(product, oauth);
        }
        return oauth;
    }

    public Context getContext() {
        return URSdk.getContext();
    }

    public AuthConfig getAuthConfig(AuthConfig.AuthChannel channel) {
        return configs.get(channel);
    }

    public void authorize(Activity activity, AuthConfig.AuthChannel channel, URSAPICallback callback) {
        this.callback = callback;
        Authorizer authorizer = getAuthorizer(channel);
        if (authorizer == null) {
            onResult(channel, AuthResult.ofError(URSException.ofRuntime(-1, "No authorizer set up for " + channel)));
            return;
        }
        authorizer.authorize(activity);
    }

    /** The channel's authoriser, made on first use from its setup; null when the channel isn't set up. */
    public synchronized Authorizer getAuthorizer(AuthConfig.AuthChannel channel) {
        Authorizer a = authorizers.get(channel);
        AuthConfig config = configs.get(channel);
        if (a != null || config == null) return a;
        switch (channel) {
            case WEIXIN:
                a = new WXAuthorizer((WXAuthConfig) config, handler);
                break;
            case ALIPAY:
            case ALIPAY_V2:
                a = new AlipayAuthorizer((AlipayAuthConfig) config, handler);
                break;
            case QQ:
            case QQ_UNIONID:
                a = new QQAuthorizer(product, (QQAuthConfig) config, handler);
                break;
            case SINAWEIBO:
                a = new SineWBAuthorizer(product, (SinaWeiboAuthConfig) config, handler);
                break;
            default:
                return null;
        }
        if (a instanceof AbstractAuthorizer) ((AbstractAuthorizer<?, ?>) a).setProduct(product);
        authorizers.put(channel, a);
        return a;
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        for (Authorizer a : authorizers.values()) a.onActivityResult(requestCode, resultCode, data);
    }

    public void logout() {
        for (Authorizer a : authorizers.values()) a.logout();
    }

    private void onResult(AuthConfig.AuthChannel channel, AuthResult<?> result) {
        URSAPICallback cb = callback;
        if (!result.isSuccess()) {
            URSException e = result.getError();
            if (cb != null) cb.onError(apiOf(channel), e.getType(), e.getCode(), e.getMessage(), e, null);
            return;
        }
        Object tokenObject = result.getTokenObject();
        String openId = tokenObject instanceof WechatAccessToken ? ((WechatAccessToken) tokenObject).openId
                : tokenObject instanceof QQOauthAccessToken ? ((QQOauthAccessToken) tokenObject).openId : "";
        URSAPIBuilder builder = new URSAPIBuilder(getContext(), cb).config(URSdk.getConfig(product));
        ((URSdkImpl) builder.build()).requestExchangeOauthToken(channel.code, result.getToken(), openId, tokenObject);
    }

    private static URSAPI apiOf(AuthConfig.AuthChannel channel) {
        switch (channel) {
            case WEIXIN: return URSAPI.AUTH_WX;
            case QQ: return URSAPI.AUTH_QQ;
            case QQ_UNIONID: return URSAPI.AUTH_QQ_UNIONID;
            case SINAWEIBO: return URSAPI.AUTH_SINA_WEIBO;
            case ALIPAY:
            case ALIPAY_V2: return URSAPI.AUTH_ALIPAY;
            default: return URSAPI.UNKNOWN;
        }
    }
}
