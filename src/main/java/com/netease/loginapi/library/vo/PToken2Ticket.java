/*
 * Request parameters for obtaining a login ticket from a temporary token. The token field is
 * marked Skip, so it is appended by hand in onPreSerialize after an emptiness check that throws
 * business error 400.
 */
package com.netease.loginapi.library.vo;

import android.text.TextUtils;

import com.netease.loginapi.NEConfig;
import com.netease.loginapi.expose.URSException;
import com.netease.loginapi.library.URSBaseParam;
import com.netease.urs.android.http.utils.parameter.annotation.Skip;

/**
 * 获取登录态(ticket)请求参数
 *
 */
public class PToken2Ticket extends URSBaseParam {
	
	//临时token
	@Skip
	private String token;
	
	public PToken2Ticket(String token, NEConfig config) {
		super(config);
		this.token = token;
	}

	@Override
	public void onPreSerialize() {
		super.onPreSerialize();
		if(TextUtils.isEmpty(token)){
			throw URSException.ofBisuness(400, "token为空");
		}
		appendParameter("token", token);
		// Sent with an empty value on every request.
		appendParameter("userip", "");
	}
}
