/*
 * Value object for an authorization-code request: grant_type is fixed to authorization_code, while
 * code, appId and secret come from the constructor and have no setters; addNullValue answers false
 * to the Parameterizable contract.
 */
package com.netease.oauth.expose.vo;

import com.netease.loginapi.expose.Reserved;
import com.netease.urs.android.http.utils.parameter.library.Parameterizable;

public class PWXToken implements Parameterizable, Reserved {

	private String grant_type = "authorization_code";
	private String appId;
	private String secret;
	private String code;

	@Override
	public boolean addNullValue() {
		return false;
	}

	public PWXToken(String code, String appId, String secret) {
		super();
		this.appId = appId;
		this.secret = secret;
		this.code = code;
	}

}
