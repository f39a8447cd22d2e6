/*
 * Decodes a token-refresh reply whose message is AES-encrypted with the configured key. Code 202
 * means no update is needed, and the decrypted text replaces the message. Any other code must
 * decrypt to a NewToken that passes vertify, or code 1023 is thrown.
 */
package com.netease.loginapi.library.vo;

import com.netease.loginapi.expose.URSException;
import com.netease.loginapi.expose.vo.NewToken;
import com.netease.loginapi.library.Exposed;
import com.netease.loginapi.library.URSJsonResponse;
import com.netease.loginapi.util.AESUtil;
import com.netease.loginapi.util.json.SJson;

public class RUpdateToken extends URSJsonResponse implements Exposed {
    public static final int CODE_NO_NEED_UPDATE = 202;
	/**
	 * Null until a reply with a code other than 202 decodes.
	 */
	private transient NewToken newToken;

    @Override
    public Object getExposedData(boolean isInternal) {
        return newToken;
    }

    public NewToken getNewToken() {
        return newToken;
    }

    @Override
    public void onResponseDecoded() throws URSException {
        String json = AESUtil.decrypt(getMessage(), mConfig.getKey());
        if (getCode() != CODE_NO_NEED_UPDATE) {
            newToken = SJson.fromJson(json, NewToken.class);
            if (newToken == null || !newToken.vertify()) {
                throw URSException.ofIO(1023, "解析返回的Token数据失败");
            }
        } else {
            setMessage(json);
        }
	}
}
