/*
 * Handles the legacy init result: copies the returned id and key into the request's config and
 * marks the old-style init as done.
 */
package com.netease.loginapi.impl.callback;

import com.netease.loginapi.NEConfig;
import com.netease.loginapi.URSdkCommsCallback;
import com.netease.loginapi.expose.URSAPIBuilder;
import com.netease.loginapi.library.vo.RSdkOldInit;
import com.netease.loginapi.util.Trace;

public class SdkOldInitCallback extends URSdkCommsCallback {

    @Override
    public boolean interceptSuccess(Object data, URSAPIBuilder ursAPIBuilder, int callbackWhat,
            Object extra) {
        if (data instanceof RSdkOldInit) {
            RSdkOldInit oldInit = (RSdkOldInit) data;
            NEConfig neConfig = ursAPIBuilder.getConfig();
            if (neConfig != null) {
                neConfig.setId(oldInit.getId());
                neConfig.setKey(oldInit.getKey());
                neConfig.oldInitDone();
            }
            // The trace is written for any RSdkOldInit result, even when there is no config to
            // update.
            Trace.p(SdkOldInitCallback.class, "sdk old init success");
        }
        return false;
    }
}
