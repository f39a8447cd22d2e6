/*
 * Holds one channel's auth config and an optional Handler, and gives subclasses null-safe access
 * to the config's key, secret and scope. Results go back to the caller as Handler messages through
 * sendResult. The product name is not set by the constructor, so setProduct must be called before
 * getContext, which looks the context up by product.
 */
package com.netease.oauth;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;

import com.netease.oauth.expose.AuthConfig;
import com.netease.oauth.expose.Authorizer;

public abstract class AbstractAuthorizer<A, T extends AuthConfig>
        implements Authorizer {

    static final int MESSAGE_WHAT = 0xff;
    /**
     * May be null, in which case sendResult drops results silently.
     */
    private Handler mHandler;
    private T authConfig;
    private String product;

    public AbstractAuthorizer(T authConfig, Handler handler) {
        super();
        this.authConfig = authConfig;
        this.mHandler = handler;
    }

    /**
     * The method's type parameter hides the class's T, so the caller picks the target type and a
     * wrong choice fails only when the value is used.
     */
    @SuppressWarnings("unchecked")
    protected <T extends AuthConfig> T cast() {
        return (T) authConfig;
    }

    protected String getAppKey() {
        return authConfig == null ? null : authConfig.getAppKey();
    }

    protected String getAppSecret() {
        return authConfig == null ? null : authConfig.getAppSecrect();
    }

    @Override
    public T getAuthConfig() {
        return authConfig;
    }

    protected Context getContext() {
        return URSOauth.obtain(product).getContext();
    }

    public String getProduct() {
        return product;
    }

    protected String getScope() {
        return authConfig == null ? null : authConfig.getScope();
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    @Override
    public void logout() {
    }

    @Override
    public void release() {
    }

    @Override
    public void sendResult(AuthResult result) {
        if (mHandler != null) {
            // Message has what 0xff, arg1 the config's channel code and obj the result; this needs
            // a non-null config with a channel, even though the getters above allow a null config.
            mHandler.obtainMessage(MESSAGE_WHAT, getAuthConfig().getAuthChannel().code, 0, result).sendToTarget();
        }
    }

    public void setProduct(String product) {
        this.product = product;
    }
}
