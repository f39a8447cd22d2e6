/*
 * After a token exchange, marks the account as email type and copies the SSO token's username and
 * token into the request's config.
 */
package com.netease.loginapi.impl.callback;

import com.netease.loginapi.NEConfig;
import com.netease.loginapi.expose.URSAPIBuilder;
import com.netease.loginapi.expose.vo.LoginOptions;
import com.netease.loginapi.expose.vo.SSOToken;
import com.netease.loginapi.library.vo.RExchangeToken;

/**
 * 快速登陆本地数据持久化
 */
public class ExchangeTokenCallback extends EmailLoginCallback {


	@Override
	public boolean interceptSuccess(Object data, URSAPIBuilder ursAPIBuilder, int callbackWhat, Object extra) {
		if (ursAPIBuilder.getConfig() != null) {
			ursAPIBuilder.getConfig().setAccountType(LoginOptions.AccountType.EMAIL);
		}
		// data must be an RExchangeToken; any other type fails this cast with ClassCastException.
		SSOToken ssoToken = ((RExchangeToken) data).getSSOToken();
		NEConfig neConfig = ursAPIBuilder.getConfig();
		if (neConfig != null) {
            neConfig.setUserName(ssoToken.getUsername());
            neConfig.setToken(ssoToken.getToken());
        }
		return false;
	}

}
