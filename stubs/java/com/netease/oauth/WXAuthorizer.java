package com.netease.oauth;

import android.app.Activity;
import android.os.Handler;

import com.netease.loginapi.expose.URSException;
import com.netease.loginapi.http.AsyncHttpComms;
import com.netease.loginapi.http.ResponseReader;
import com.netease.loginapi.http.URSHttp;
import com.netease.oauth.expose.WXAuthConfig;
import com.netease.oauth.expose.vo.PWXToken;
import com.netease.oauth.tencent.WechatAccessToken;
import com.netease.oauth.tencent.WechatAccessTokenKeeper;
import com.netease.urs.android.http.HttpMethod;
import com.netease.urs.android.http.HttpResponse;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.json.JSONObject;

/**
 * Stand-in for the sign-in SDK's OAuth part (not served): WeChat sign-in through the served
 * WeChat SDK. WeChat answers with a code ({@link WXAuthHandleActivity}); the code is traded for
 * WeChat's access token, which is the result.
 */
public class WXAuthorizer extends AbstractAuthorizer<IWXAPI, WXAuthConfig> {
    static WXAuthorizer current;
    private IWXAPI api;

    public WXAuthorizer(WXAuthConfig config, Handler handler) {
        super(config, handler);
    }

    @Override
    public void authorize(Activity activity, String... args) {
        api = WXAPIFactory.createWXAPI(activity, getAppKey(), true);
        api.registerApp(getAppKey());
        SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";
        req.state = String.valueOf(System.currentTimeMillis());
        current = this;
        if (!api.sendReq(req)) {   // 400: what the app's onError reads as "WeChat not installed"
            sendResult(AuthResult.ofError(URSException.ofBisuness(400, "WeChat is not installed")));
        }
    }

    @Override
    public IWXAPI get() {
        return api;
    }

    /** WeChat's answer: a code on success, else its error. */
    void onResp(SendAuth.Resp resp) {
        if (resp.errCode != 0 || resp.code == null) {
            sendResult(AuthResult.ofError(URSException.ofBisuness(resp.errCode == -2 ? 302 : 301, String.valueOf(resp.errStr))));
            return;
        }
        URSHttp.async(new AsyncHttpComms.AsyncCommsCallback() {
            @Override
            public void onSuccess(Object result, URSHttp.AsyncCommsBuilder builder, int requestCode, Object tag) {
                WechatAccessToken token = (WechatAccessToken) result;
                WechatAccessTokenKeeper.writeAccessToken(getContext(), token);
                sendResult(AuthResult.ofSuccess(token.accessToken, token));
            }

            @Override
            public void onError(URSException exception, URSHttp.AsyncCommsBuilder builder, int requestCode, Object tag) {
                sendResult(AuthResult.ofError(exception));
            }
        }).clearPretasks().setResponseReader(new WXResponseReader()).wantString()
                .request(HttpMethod.POST, "https://api.weixin.qq.com/sns/oauth2/access_token",
                        new PWXToken(resp.code, getAppKey(), getAppSecret()));
    }

    /** WeChat's token answer as a WechatAccessToken; an errcode in it is an error. */
    public static class WXResponseReader implements ResponseReader {
        @Override
        public Object read(URSHttp.HttpCommsBuilder<?, ?> builder, HttpResponse response) throws URSException {
            try {
                String body = response.getResponseAsString("utf-8");
                Object error = findBizError(response);
                if (error != null) throw URSException.ofBisuness(new JSONObject(body).optInt("errcode"), String.valueOf(error));
                return WechatAccessToken.parseResponse(body);
            } catch (URSException e) {
                throw e;
            } catch (Exception e) {
                throw URSException.from(e);
            }
        }

        @Override
        public Object findBizError(HttpResponse response) throws URSException {
            try {
                JSONObject o = new JSONObject(response.getResponseAsString("utf-8"));
                return o.has("errcode") && o.optInt("errcode") != 0 ? o.optString("errmsg") : null;
            } catch (Exception e) {
                throw URSException.from(e);
            }
        }
    }
}
