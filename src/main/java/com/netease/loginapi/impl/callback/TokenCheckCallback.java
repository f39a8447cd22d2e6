/*
 * Watches successful token-check responses for a server flag that asks for fresh configuration.
 * When the flag is set, it starts an asynchronous configuration update without blocking the
 * current call.
 */
package com.netease.loginapi.impl.callback;

import com.netease.loginapi.URSdkCommsCallback;
import com.netease.loginapi.expose.URSAPIBuilder;
import com.netease.loginapi.http.URSHttp;
import com.netease.loginapi.library.URSBaseResponse;
import com.netease.loginapi.library.vo.PGetConfig;
import com.netease.loginapi.library.vo.SdkConfig;
import com.netease.loginapi.util.Commons;
import com.netease.loginapi.util.Trace;
import com.netease.urs.android.http.Header;

/**
 * token校验回调，配置有更新时重新获取配置
 */
public class TokenCheckCallback extends URSdkCommsCallback {
    @Override
    public boolean interceptSuccess(Object result, URSAPIBuilder config, int continuation, Object attachedData) {
        if(result instanceof URSBaseResponse){
            URSBaseResponse resp = (URSBaseResponse) result;
            Header header = resp.getFirstHeader("isUpdateConfig");
            // If the header is missing, or Commons.asBool cannot read its value, the flag counts
            // as false and no update is sent.
            if(header != null && Commons.asBool(header.getValue(),false)){
                Trace.p(TokenCheckCallback.class,"配置有更新，尝试获取。。");
                // The request runs asynchronously and its SdkConfig result goes to
                // ConfigUpdateCallback, so this hook returns before the update finishes.
                URSHttp.async(new ConfigUpdateCallback())
                        .want(SdkConfig.class)
                        .post("/interfaces/updateConfig.do", new PGetConfig(config.getConfig()));
            }

        }
        return false;
    }
}
