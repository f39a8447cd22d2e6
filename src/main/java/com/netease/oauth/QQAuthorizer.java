/*
 * Adapts the Tencent QQ SDK to the AbstractAuthorizer contract. authorize starts a QQ login with
 * this object as the UI listener, the hosting activity forwards results through onActivityResult,
 * and each outcome goes out through sendResult. Success carries the access token string and the
 * parsed QQOauthAccessToken. Cancellation gives business error 302, an invalid token 301, an
 * unusable session 300, and an SDK error keeps the SDK's own code.
 */
package com.netease.oauth;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;

import com.netease.loginapi.expose.URSException;
import com.netease.oauth.expose.QQAuthConfig;
import com.netease.oauth.tencent.QQOauthAccessToken;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;

/**
 * QQAuthorizer
 *
 *
 */
public class QQAuthorizer extends AbstractAuthorizer<Tencent, QQAuthConfig> implements IUiListener{

    Tencent mTencent;

    public QQAuthorizer(String product, QQAuthConfig config, Handler handler) {
        super(config, handler);
        setProduct(product);
        // Any failure, including a Throwable from the SDK, leaves mTencent null, so authorize
        // reports error 300 instead of crashing.
        try {
            mTencent = Tencent.createInstance(getAppKey(), getContext());
        }catch (Throwable t){
            // 忽略初始化失败
        }
    }

    @Override
    public void authorize(Activity act, String... perms) {
        // A login starts only when the SDK instance exists and holds no valid session; otherwise
        // error 300 is sent at once.
        if (mTencent != null && !mTencent.isSessionValid()) {
            mTencent.login(act, getScope(), this);
        } else {
            sendResult(AuthResult.<Tencent>ofError(URSException.ofBisuness(300, "QQ Session Invalid")));
        }
    }

    @Override
    public Tencent get() {
        return mTencent;
    }

    /**
     * qq退出登录
     */
    @Override
    public void logout() {
        if (mTencent != null) {
            mTencent.logout(getContext());
        }
    }

    @Override
    public void onActivityResult(int reqCode, int i, Intent intent) {
        super.onActivityResult(reqCode, i, intent);
        // 只处理QQ登录相关的请求码
        if (reqCode == 11101 || reqCode == 10102) {
            Tencent.onActivityResultData(reqCode, i, intent, this);
        }
    }

    @Override
    public void onCancel() {
        sendResult(AuthResult.<Tencent>ofError(URSException.ofBisuness(302, "Auth Canceled")));
    }

    @Override
    public void onComplete(Object response) {
        QQOauthAccessToken accessToken = QQOauthAccessToken.parseResponse(response);
        if (accessToken.isAccessTokenValid()) {
            sendResult(AuthResult.ofSuccess(accessToken.accessToken, accessToken));
        } else {
            sendResult(AuthResult.<Tencent>ofError(URSException.ofBisuness(301, "QQ Token Invalid")));
        }
    }

    @Override
    public void onError(UiError uiError) {
        // The SDK's error code and message are passed through unchanged.
        sendResult(AuthResult.<Tencent>ofError(
                URSException.ofBisuness(uiError.errorCode, uiError.errorMessage)
        ));
    }
}
