/*
 * Adapts the Weibo SDK to AbstractAuthorizer. The constructor installs the SDK with the configured
 * app key, redirect URL and scope, and authorize creates a new SsoHandler bound to the given
 * Activity. onActivityResult forwards results to that handler. The handler reports to one
 * WbAuthListener. A valid session becomes a success carrying the token string and the
 * Oauth2AccessToken. An invalid token becomes business error 501, a cancellation 502 and a
 * connection failure 500.
 */
package com.netease.oauth;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;

import com.netease.loginapi.expose.URSException;
import com.netease.oauth.expose.SinaWeiboAuthConfig;
import com.sina.weibo.sdk.WbSdk;
import com.sina.weibo.sdk.auth.AuthInfo;
import com.sina.weibo.sdk.auth.BaseSsoHandler;
import com.sina.weibo.sdk.auth.Oauth2AccessToken;
import com.sina.weibo.sdk.auth.WbAuthListener;
import com.sina.weibo.sdk.auth.WbConnectErrorMessage;
import com.sina.weibo.sdk.auth.sso.SsoHandler;

import org.json.JSONObject;

/**
 * SineWBAuthorizer
 */
public class SineWBAuthorizer extends AbstractAuthorizer<SsoHandler, SinaWeiboAuthConfig>{
    private SinaWeiboAuthConfig mConfig;
    /**
     * Replaced on every authorize call and null before the first; onActivityResult checks for
     * that.
     */
    private SsoHandler ssoHandler;

    public SineWBAuthorizer(String product, SinaWeiboAuthConfig config, Handler handler) {
        super(config, handler);
        setProduct(product);
        AuthInfo authInfo = new AuthInfo(getContext(), config.getAppKey(), config.getRedirectURL(), config.getScope());
         WbSdk.install(getContext(), authInfo);
        this.mConfig = config;
    }

    @Override
    public void authorize(Activity act, String... perms){
        // The callback goes to this handler, so it must be created with the Activity whose
        // onActivityResult reaches this authorizer.
        ssoHandler = new SsoHandler(act);
        ssoHandler.authorize(wbAuthListener);
    }

    @Override
    public SsoHandler get() {
        return ssoHandler;
    }

    /**
     * Created together with the authorizer, before any authorize call, and shared by every
     * SsoHandler it creates.
     */
    private WbAuthListener wbAuthListener = new WbAuthListener(){
        @Override
        public void onSuccess(Oauth2AccessToken oauth2AccessToken) {
            if (oauth2AccessToken.isSessionValid()){
                sendResult(AuthResult.ofSuccess(oauth2AccessToken.getToken(), oauth2AccessToken));
            } else {
                sendResult(AuthResult.<SsoHandler>ofError(
                        URSException.ofBisuness(501, "WEIBO Token Invalid")));
            }
        }

        @Override
        public void cancel() {
            sendResult(AuthResult.<SsoHandler>ofError(
                    URSException.ofBisuness(502, "Sina Auth Canceled")));
        }

        @Override
        public void onFailure(WbConnectErrorMessage errorMessage) {
            sendResult(AuthResult.<SsoHandler>ofError(
                    URSException.ofBisuness(500, wbErrorToJson(errorMessage))));
        }

        // Packs the Weibo error code and message into a JSON string used as the message of error
        // 500, for example {"code":...,"message":...}. If building the JSONObject throws, the same
        // shape is built by hand, with the values inserted without escaping.
        private String wbErrorToJson(WbConnectErrorMessage errorMessage) {
            String ret;
            try {
                JSONObject o = new JSONObject();
                o.put("code", errorMessage.getErrorCode());
                o.put("message", errorMessage.getErrorMessage());
                ret = o.toString();
            }catch (Exception e) {
                ret = new StringBuilder().append("{\"code\": \"").append(errorMessage.getErrorCode())
                        .append("\", \"message\":\"").append(errorMessage.getErrorMessage()).append("\"}")
                        .toString();
            }
            return ret;
        }
    };

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Null before the first authorize call, so results that arrive earlier are ignored.
        BaseSsoHandler handler = this.ssoHandler;
        if (handler != null) handler.authorizeCallBack(requestCode, resultCode, intent);
    }
}
