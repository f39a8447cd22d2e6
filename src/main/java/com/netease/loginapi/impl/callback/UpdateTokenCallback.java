/*
 * Applies a key switch sent by the server. When the response carries a new token, its id and key
 * replace the ones in the caller's configuration, initialization is marked done, and the stored
 * log dump for the product is removed.
 */
package com.netease.loginapi.impl.callback;

import android.text.TextUtils;

import com.netease.loginapi.NEConfig;
import com.netease.loginapi.URSdk;
import com.netease.loginapi.URSdkCommsCallback;
import com.netease.loginapi.expose.URSAPIBuilder;
import com.netease.loginapi.expose.vo.NewToken;
import com.netease.loginapi.library.vo.RUpdateToken;
import com.netease.loginapi.util.LogDump;
import com.netease.loginapi.util.Trace;

/**
 * 用于签名密钥切换
 */
public class UpdateTokenCallback extends URSdkCommsCallback {
    @Override
    public boolean interceptSuccess(Object result, URSAPIBuilder config, int continuation, Object attachedData) {
        if(result instanceof RUpdateToken){
            RUpdateToken resp = (RUpdateToken) result;
            NewToken newToken = resp.getNewToken();
            NEConfig neConfig = config.getConfig();
            // If either the new token or the configuration is missing, the configuration is left
            // untouched and the callback only logs.
            if(newToken != null && neConfig != null){
                neConfig.setId(newToken.getId());
                neConfig.setKey(newToken.getKey());
                // An empty token in the response keeps the current token, but the id and key are
                // replaced regardless.
                if(!TextUtils.isEmpty(newToken.getToken())){
                    neConfig.setToken(newToken.getToken());
                }
                neConfig.newInitDone();
                LogDump.of(URSdk.getContext(),
                        config.getConfig().getProduct()).remove();
                Trace.p(UpdateTokenCallback.class, "Update token success and remove log");
            } else {
                Trace.p(UpdateTokenCallback.class, "No need to update token");
            }
        }
        return false;
    }
}
