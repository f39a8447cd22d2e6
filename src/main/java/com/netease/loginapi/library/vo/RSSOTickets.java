/*
 * Response listing SSO tickets for subsystems. onResponseDecoded decrypts the message with the
 * config key and parses it as a JSON list of SSOTicket. getExposedData returns that list, or its
 * JSON text when toJson is true.
 */
package com.netease.loginapi.library.vo;

import com.netease.loginapi.expose.URSException;
import com.netease.loginapi.expose.vo.SSOTicket;
import com.netease.loginapi.library.Exposed;
import com.netease.loginapi.library.URSJsonResponse;
import com.netease.loginapi.util.AESUtil;
import com.netease.loginapi.util.json.SJson;
import com.netease.loginapi.util.json.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

public class RSSOTickets extends URSJsonResponse implements Exposed{

	//子系统列表
	private transient List<SSOTicket> tickets;
	/**
	 * Goes through getTickets, so it yields an empty list or "[]"-style JSON instead of null when
	 * nothing was parsed.
	 */
	@Override
	public Object getExposedData(boolean toJson) {
		return toJson ? SJson.toJson(getTickets()) : getTickets();
	}
	public List<SSOTicket> getTickets() {
		// A new empty list is made on each call when tickets is null and is not stored, so changes
		// to it are lost.
		return tickets == null ? new ArrayList<SSOTicket>(0) : tickets;
	}
	@Override
	public void onResponseDecoded() throws URSException {
		String json = AESUtil.decrypt(getMessage(), mConfig.getKey());
		tickets = SJson.fromJson(json, new TypeToken<List<SSOTicket>>(){});
		
	}

}
