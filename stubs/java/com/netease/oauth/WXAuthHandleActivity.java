package com.netease.oauth;

import android.app.Activity;
import android.os.Bundle;

import com.netease.oauth.expose.AuthConfig;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * Stand-in for the sign-in SDK's OAuth part (not served): the activity WeChat answers to (the
 * app's wxapi.WXEntryActivity); it hands a sign-in answer to the waiting WeChat authoriser.
 */
public class WXAuthHandleActivity extends Activity implements IWXAPIEventHandler {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AuthConfig config = URSOauth.obtain().getAuthConfig(AuthConfig.AuthChannel.WEIXIN);
        WXAPIFactory.createWXAPI(this, config == null ? null : config.getAppKey(), true).handleIntent(getIntent(), this);
    }

    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        if (resp instanceof SendAuth.Resp && WXAuthorizer.current != null) {
            WXAuthorizer.current.onResp((SendAuth.Resp) resp);
        }
        finish();
    }
}
