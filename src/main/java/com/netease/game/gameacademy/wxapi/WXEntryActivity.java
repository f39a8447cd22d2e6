/*
 * Receives responses from the WeChat SDK: authorization responses go to the parent auth handler,
 * and any other response type just closes the activity.
 */
package com.netease.game.gameacademy.wxapi;

import com.netease.oauth.WXAuthHandleActivity;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

public class WXEntryActivity extends WXAuthHandleActivity {

    @Override
    public void onResp(BaseResp baseResp) {
        if (baseResp.getType()==ConstantsAPI.COMMAND_SENDAUTH) {
            super.onResp(baseResp);
            SendAuth.Resp resp = (SendAuth.Resp) baseResp;
        } else finish();
    }
}
