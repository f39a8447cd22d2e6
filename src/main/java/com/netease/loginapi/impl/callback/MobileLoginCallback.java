/*
 * After a mobile login, saves the returned mobile account with the request's config.
 */
package com.netease.loginapi.impl.callback;

import com.netease.loginapi.URSdkCommsCallback;
import com.netease.loginapi.expose.URSAPIBuilder;
import com.netease.loginapi.expose.vo.UrsUser;
import com.netease.loginapi.library.vo.RMobileAccountWrap;

/**
 * 手机登录回调
 */
public class MobileLoginCallback extends URSdkCommsCallback {

    @Override
    protected boolean interceptSuccess(Object data, URSAPIBuilder ursAPIBuilder, int callbackWhat,
            Object extra) {
        // Only RMobileAccountWrap results with a non-null account are saved; the method returns
        // false in every case.
        if (data instanceof RMobileAccountWrap) {
            UrsUser user = ((RMobileAccountWrap) data).getMobileAccount();

            if (user != null) {
                user.saveToSp(ursAPIBuilder.getConfig());

            }
        }
        return false;
    }
}
