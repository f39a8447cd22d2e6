/*
 * After an account login, marks the account as email type. For an RLogin whose exposed data is a
 * mail account, it also stores the SSN, username and token and sets the pass flag to "1".
 */
package com.netease.loginapi.impl.callback;

import com.netease.loginapi.NEConfig;
import com.netease.loginapi.expose.URSAPIBuilder;
import com.netease.loginapi.expose.vo.LoginOptions;
import com.netease.loginapi.expose.vo.URSMailAccount;
import com.netease.loginapi.library.vo.RLogin;

/**
 * 登录成功后保存邮箱账号信息
 */
public class SdkLoginCallback extends EmailLoginCallback {

	@Override
	public boolean interceptSuccess(Object data, URSAPIBuilder ursAPIBuilder, int callbackWhat, Object extra) {
		final NEConfig config = ursAPIBuilder.getConfig();
		// The account type is set before the null check, so it changes even when no data arrives.
		if (config != null) {
			config.setAccountType(LoginOptions.AccountType.EMAIL);
		}
		if (data == null) {
			return false;
		}
		if (data instanceof RLogin) {
			RLogin login = (RLogin) data;
			final NEConfig neConfig = ursAPIBuilder.getConfig();
			if (neConfig != null) {
				Object mail = login.getExposedData(false);
				if (mail != null && mail instanceof URSMailAccount) {
					URSMailAccount urr = (URSMailAccount) mail;
					neConfig.setSSN(urr.getSSN());
					// The username is stored as given, with no fallback to the SSN.
					neConfig.setUserName(urr.getUsername());
					neConfig.setToken(urr.getToken());
					neConfig.setFlagPass("1");
				}
			}
		}
		return false;
	}

}
