/*
 * Response of the one-pass ticket login. setStringResponse stores the raw text, and
 * onResponseDecoded parses it as JSON into a URSAccount. That account is the exposed data, so the
 * raw string must be set before decoding runs.
 */
package com.netease.loginapi.library.vo;

import com.netease.loginapi.expose.URSException;
import com.netease.loginapi.expose.vo.URSAccount;
import com.netease.loginapi.library.Exposed;
import com.netease.loginapi.library.URSJsonResponse;
import com.netease.loginapi.library.UrsStringResponse;
import com.netease.loginapi.util.json.SJson;
import com.netease.urs.android.http.utils.parameter.annotation.Skip;

public class ROnePassTicketLogin extends URSJsonResponse implements UrsStringResponse, Exposed{
	

    private String responseString;

    /**
     * Marked Skip so the normal JSON pass leaves it alone; it is filled only from responseString.
     */
    @Skip //拒绝json反序列化
    private URSAccount account;

    public URSAccount getAccount() {
		return account;
	}

	@Override
	public Object getExposedData(boolean asObject) {
		return getAccount();
	}


    public String getStringResponse() {
        return responseString;
    }


	@Override
    public void onResponseDecoded() throws URSException {
        super.onResponseDecoded();
        // Parse errors are swallowed on purpose so every failure reaches the single null check
        // below.
        try {
            account = SJson.fromJson(getStringResponse(),URSAccount.class);
        }catch (Exception e){
        }
        // Fails with 1023 and the raw text when parsing threw or produced null.
        if(account == null){
            throw URSException.ofIO(1023, new StringBuilder().append("Can not convert ").append(getStringResponse()).append(" to URSAccount").toString());
        }
    }

    @Override
    public void setStringResponse(String s) {
        this.responseString = s;
    }
}
