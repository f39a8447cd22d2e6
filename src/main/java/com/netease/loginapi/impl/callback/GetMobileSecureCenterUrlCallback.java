/*
 * Turns a ticket result into an authorized mobile security center address, built on the result
 * object itself from the stored URL config.
 */
package com.netease.loginapi.impl.callback;

import com.netease.loginapi.NEConfig;
import com.netease.loginapi.URSdkCommsCallback;
import com.netease.loginapi.expose.URSAPIBuilder;
import com.netease.loginapi.expose.vo.MobileSecureCenterUrlConfig;
import com.netease.loginapi.library.vo.RToken2Ticket4Masc;

/**
 * 生成带授权的手机安全中心地址
 */
public class GetMobileSecureCenterUrlCallback extends URSdkCommsCallback {
	private MobileSecureCenterUrlConfig urlConfig;

	public GetMobileSecureCenterUrlCallback(MobileSecureCenterUrlConfig urlConfig) {
		this.urlConfig = urlConfig;
	}

	@Override
	protected boolean interceptSuccess(Object data, URSAPIBuilder ursAPIBuilder, int callbackWhat, Object extra) {

		// data must be an RToken2Ticket4Masc; other types fail the cast.
		RToken2Ticket4Masc masc = (RToken2Ticket4Masc) data;
		NEConfig neConfig = ursAPIBuilder.getConfig();
		if (neConfig != null) {
            // The login URL is filled in with the config's id and key; when there is no config,
            // the result is left unchanged.
            String loginUrl = urlConfig.formatLoginUrl(neConfig.getId(), neConfig.getKey());
            masc.buildAuthorizedUrl(loginUrl, urlConfig.getErrorUrl(), urlConfig.getDomain());
        }
		return false;
	}

}
