/*
 * Records QR-code check results. After the base success handling runs, a check-login response with
 * code 200 or 201 stores a mapping in NEQRCodeInfoManager's shared cache, from the attached
 * content string to the response message.
 */
package com.netease.loginapi.impl.callback.export;

import com.netease.loginapi.URSdkCommsCallback;
import com.netease.loginapi.expose.URSAPIBuilder;
import com.netease.loginapi.http.URSHttp;
import com.netease.loginapi.library.vo.export.NEQRCodeInfoManager;
import com.netease.loginapi.library.vo.export.RQRCodeCheckLogin;
import com.netease.loginapi.util.Commons;

public class QRAuthCallback extends URSdkCommsCallback {
    @Override
    protected boolean interceptSuccess(Object result, URSAPIBuilder config, int continuation, Object attachedData) {
        return false;
    }

    @Override
    public void onSuccess(Object responseObj, URSHttp.AsyncCommsBuilder builder, int httpCode, Object attachedData) {
        try {
            // The base handling runs first, so any exception it throws also skips the caching
            // below.
            super.onSuccess(responseObj, builder, httpCode, attachedData);

            if(responseObj instanceof RQRCodeCheckLogin){
                RQRCodeCheckLogin resp =
                        (RQRCodeCheckLogin) responseObj;
                if(Commons.inArray(resp.getCode(), new int[]{200, 201})){
                    if(attachedData != null && attachedData instanceof String){
                        String content = (String) attachedData;
                        String key = resp.getMessage();
                        // Locking on NEQRCodeInfoManager.class serializes writers that lock on the
                        // same class. The pair is stored only when neither the content nor the
                        // message is empty.
                        synchronized (NEQRCodeInfoManager.class){
                            if(!Commons.containEmpty(content, key)) {
                                NEQRCodeInfoManager.cache.put(content, key);
                            }
                        }
                    }

                }
            }
        } catch (Exception e){
            // ignore exception
        }
    }
}
