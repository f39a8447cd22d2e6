/*
 * Base for email-style login callbacks; its interceptSuccess throws AbstractMethodError, so each
 * subclass must override it.
 */
package com.netease.loginapi.impl.callback;

import com.netease.loginapi.URSdkCommsCallback;
import com.netease.loginapi.expose.URSAPIBuilder;

/**
 * 账号登录回调接口
 */
public class EmailLoginCallback extends URSdkCommsCallback {

	@Override
	protected boolean interceptSuccess(Object data, URSAPIBuilder ursAPIBuilder, int callbackWhat, Object extra) {
		throw new AbstractMethodError();
	}

}
