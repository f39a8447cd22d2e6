/*
 * Request parameters for resending the SMS second-check code; the ticket is only appended, as
 * verifyMobileTicket, during onPreSerialize, so setTicket must be called before serialization to
 * take effect.
 */
package com.netease.loginapi.library.vo;

import com.netease.loginapi.NEConfig;
import com.netease.loginapi.library.URSBaseParam;

/**
 * 再次短信二次校验请求参数
 */
public class PSendSecondCheckVerifyCode extends URSBaseParam{
	
	private String ticket;

	public PSendSecondCheckVerifyCode(String ticket, NEConfig config) {
		super(true,config);
		this.ticket = ticket;
	}

	public String getTicket() {
		return ticket;
	}

	@Override
	public void onPreSerialize() {
		super.onPreSerialize();
		appendParameter("verifyMobileTicket", ticket);
	}

	public void setTicket(String ticket) {
		this.ticket = ticket;
	}
}
