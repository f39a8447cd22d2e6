/*
 * After a mail user is registered, records the new account in the request's config as an email
 * account, storing its username, SSN and token.
 */
package com.netease.loginapi.impl.callback;

import android.text.TextUtils;

import com.netease.loginapi.NEConfig;
import com.netease.loginapi.URSdkCommsCallback;
import com.netease.loginapi.expose.URSAPIBuilder;
import com.netease.loginapi.expose.vo.LoginOptions;
import com.netease.loginapi.expose.vo.URSMailAccount;
import com.netease.loginapi.library.vo.RRegisterMailUser;
import com.netease.loginapi.util.Trace;

/**
 * 注册邮箱用户后保存账号信息
 */
public class RegisterMailUserCallback extends URSdkCommsCallback {

    @Override
    protected boolean interceptSuccess(Object data, URSAPIBuilder ursAPIBuilder, int callbackWhat,
            Object extra) {
        if (data instanceof RRegisterMailUser) {
            Object mail = ((RRegisterMailUser) data).getExposedData(false);
            if (mail instanceof URSMailAccount) {
                NEConfig neConfig = ursAPIBuilder.getConfig();
                if (neConfig != null) {
                    URSMailAccount urr = (URSMailAccount) mail;
                    neConfig.setAccountType(LoginOptions.AccountType.EMAIL);
                    // An empty username falls back to the SSN; username "" with SSN "abc" stores
                    // "abc" as the user name.
                    String userName = TextUtils.isEmpty(urr.getUsername()) ? urr.getSSN() : urr
                            .getUsername();
                    neConfig.setUserName(userName);
                    neConfig.setSSN(urr.getSSN());
                    neConfig.setToken(urr.getToken());
                }
                // The trace is written for any mail account result, even when there is no config
                // to save into.
                Trace.p(RegisterMailUserCallback.class, "Save mail user info");
            }
        }
        return false;
    }

}
