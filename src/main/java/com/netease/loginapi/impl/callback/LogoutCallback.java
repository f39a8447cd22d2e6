/*
 * On a successful logout, clears the stored login data from the request's config when one exists,
 * and returns false.
 */
package com.netease.loginapi.impl.callback;

import com.netease.loginapi.NEConfig;
import com.netease.loginapi.URSdkCommsCallback;
import com.netease.loginapi.expose.URSAPIBuilder;

/**
 * 登出本地数据清除
 */
public class LogoutCallback extends URSdkCommsCallback{

    @Override
    public boolean interceptSuccess(Object data,
            URSAPIBuilder ursAPIBuilder, int callbackWhat, Object extra) {

        NEConfig neConfig = ursAPIBuilder.getConfig();
        if (neConfig != null) {
            neConfig.clearLoginData();
        }
        return false;
    }

}
