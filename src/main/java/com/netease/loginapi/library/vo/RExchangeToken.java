/*
 * Response of the SSO token exchange. The message text itself is AES-encrypted JSON, decrypted
 * with the config key into an SSOToken. vertify accepts it only when both username and token are
 * non-empty.
 */
package com.netease.loginapi.library.vo;

import com.netease.loginapi.expose.URSException;
import com.netease.loginapi.expose.Verifiable;
import com.netease.loginapi.expose.vo.SSOToken;
import com.netease.loginapi.library.Exposed;
import com.netease.loginapi.library.URSJsonResponse;
import com.netease.loginapi.util.AESUtil;
import com.netease.loginapi.util.Commons;
import com.netease.loginapi.util.json.SJson;

public class RExchangeToken extends URSJsonResponse implements Exposed, Verifiable {

	private transient SSOToken ssoToken;
	
	@Override
	public Object getExposedData(boolean asObject) {
		return ssoToken;
	}
	
	public SSOToken getSSOToken(){
		return ssoToken;
	}

	@Override
	public void onResponseDecoded() throws URSException{
		String decrypted = AESUtil.decrypt(getMessage(), mConfig.getKey());
		ssoToken = SJson.fromJson(decrypted, SSOToken.class);
	}

	@Override
	public boolean vertify() {
		return ssoToken != null && Commons.notEmpty(ssoToken.getUsername(), ssoToken.getToken());
	}
	
}
