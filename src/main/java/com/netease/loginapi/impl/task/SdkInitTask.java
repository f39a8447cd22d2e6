/*
 * Makes sure the configuration holds a usable application id and key. If the stored pair already
 * validates, execute keeps it; otherwise it fetches a new pair from the server, checks its
 * signature and writes it back to the configuration. In both cases it returns the pair as a map.
 */
package com.netease.loginapi.impl.task;

import com.netease.game.gameacademy.base.utils.BlurBitmapUtil;
import com.netease.loginapi.NEConfig;
import com.netease.loginapi.expose.MethodReserved;
import com.netease.loginapi.expose.URSAPI;
import com.netease.loginapi.expose.URSAPIBuilder;
import com.netease.loginapi.expose.URSException;
import com.netease.loginapi.http.AbstractPretask;
import com.netease.loginapi.http.PretaskException;
import com.netease.loginapi.http.URSHttp;
import com.netease.loginapi.library.vo.PSdkInit;
import com.netease.loginapi.library.vo.RSdkInit;
import com.netease.loginapi.util.SdkUtils;
import com.netease.urs.android.http.HttpMethod;

import java.util.HashMap;

/**
 * application id和key配置
 */
public class SdkInitTask extends AbstractPretask implements MethodReserved {
    public SdkInitTask(NEConfig config) {
        super(config);
    }

    @Override
    public URSAPI getAPI() {
        return URSAPI.SDK_INIT;
    }
    @Override
    public synchronized Object execute() throws PretaskException {
        String id = this.config.getId();
        String key = this.config.getKey();
        if(!SdkUtils.validateIdAndKey(id, key)){
            try {
                RSdkInit initResp =
                        (RSdkInit) URSHttp.sync().setURSAPIBuilder(new URSAPIBuilder(null).config(config))
                                .want(RSdkInit.class)
                                .read(HttpMethod.POST, BlurBitmapUtil.toUrl(
                                        "/yd/nonlogin/client/initSdk.do"),
                                        new PSdkInit(this.config));

                // A reply that fails validSign becomes business error 444 before any value is
                // stored, so the configuration keeps its old id and key.
                if(!initResp.validSign()) {
                    throw URSException.ofBisuness(444, "Invalid sign");
                }
                id = initResp.getId();
                key = initResp.getKey();
                config.setId(id);
                config.setKey(key);
                this.config.newInitDone();

            } catch (Exception e){
                throw new PretaskException(this, URSException.from(e));
            }
        }
        // The map has the keys "id" and "key". When the stored pair validates, no request is made
        // and the stored values are returned.
        HashMap<String,String> idKeyMap = new HashMap<>(2);
        idKeyMap.put("id", id);
        idKeyMap.put("key", key);
        return idKeyMap;
    }
}
