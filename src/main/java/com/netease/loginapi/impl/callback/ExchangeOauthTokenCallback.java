/*
 * Stores the login from an exchanged OAuth token. It marks the account as email type, copies the
 * token's username and token into the request's config, and attaches the caller-supplied token
 * object to the returned OauthToken.
 */
package com.netease.loginapi.impl.callback;

import com.netease.loginapi.NEConfig;
import com.netease.loginapi.expose.OauthToken;
import com.netease.loginapi.expose.URSAPIBuilder;
import com.netease.loginapi.expose.vo.LoginOptions;
import com.netease.loginapi.library.vo.RExchangeOauthToken;
import com.netease.loginapi.util.Trace;

/**
 * 第三方登陆本地数据持久化
 */
public class ExchangeOauthTokenCallback extends EmailLoginCallback {
	/**
	 * Supplied at construction and attached unchanged to the OauthToken of a successful exchange.
	 */
	private Object tokenObject;

	public ExchangeOauthTokenCallback(Object tokenObject) {
		this.tokenObject = tokenObject;
	}

	@Override
	public boolean interceptSuccess(final Object data, final URSAPIBuilder ursAPIBuilder,
			int callbackWhat, Object extra) {
		if (ursAPIBuilder.getConfig() != null) {
			// The email account type is set before the result type is checked, so it applies to
			// results of any type.
			ursAPIBuilder.getConfig().setAccountType(LoginOptions.AccountType.EMAIL);
		}

		if (data instanceof RExchangeOauthToken) {
			OauthToken oauthToken = ((RExchangeOauthToken) data).getOauthToken();
			NEConfig neConfig = ursAPIBuilder.getConfig();
			if (neConfig != null) {
				neConfig.setUserName(oauthToken.getUsername());
				neConfig.setToken(oauthToken.getToken());
			}
			oauthToken.setOauthTokenObject(tokenObject);
			Trace.p(ExchangeOauthTokenCallback.class, "Exchange oauth token success");
		}
		return false;
	}


}
