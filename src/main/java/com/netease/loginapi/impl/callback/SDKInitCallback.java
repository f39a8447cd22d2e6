/*
 * After SDK initialisation, stores the returned id and key in the request's config and marks the
 * new-style init as done.
 */
package com.netease.loginapi.impl.callback;

import com.netease.loginapi.NEConfig;
import com.netease.loginapi.URSdkCommsCallback;
import com.netease.loginapi.expose.URSAPIBuilder;
import com.netease.loginapi.library.vo.RSdkInit;

public class SDKInitCallback extends URSdkCommsCallback {

	@Override
	public boolean interceptSuccess(Object data, URSAPIBuilder ursAPIBuilder, int callbackWhat, Object extra) {
		if (data instanceof RSdkInit) {
			RSdkInit init = (RSdkInit) data;
			NEConfig neConfig = ursAPIBuilder.getConfig();
			// Results of other types, or a missing config, leave the config untouched.
			if (neConfig != null) {
                neConfig.setId(init.getId());
                neConfig.setKey(init.getKey());
                neConfig.newInitDone();
            }
		}
		return false;
	}
}
