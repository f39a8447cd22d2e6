/*
 * Success callback for SSO tickets that changes no local state; it returns false for every result.
 */
package com.netease.loginapi.impl.callback;

import com.netease.loginapi.URSdkCommsCallback;
import com.netease.loginapi.expose.URSAPIBuilder;

public class SSOTicketsCallback extends URSdkCommsCallback {

	@Override
	public boolean interceptSuccess(Object data, URSAPIBuilder ursAPIBuilder, int callbackWhat, Object extra) {
		return false;
	}

}
