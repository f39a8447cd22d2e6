/*
 * Holds the inputs of a ticket exchange: url, url2, domain and product from the constructor, and a
 * ticket filled in later from an earlier task's result. It implements Parameterizable directly
 * instead of extending the base parameter class, so it adds no parameters of its own in
 * onPreSerialize.
 */
package com.netease.loginapi.library.vo;

import com.netease.loginapi.expose.Reserved;
import com.netease.loginapi.expose.URSAPI;
import com.netease.loginapi.http.TaskResultApplicable;
import com.netease.urs.android.http.NameValuePair;
import com.netease.urs.android.http.utils.parameter.SerializeListener;
import com.netease.urs.android.http.utils.parameter.library.Parameterizable;

import java.util.List;

/**
 * 
 * 票据交换 
 *
 */
public class PTicket2Url implements Parameterizable, TaskResultApplicable, SerializeListener, Reserved {

	private String ticket;

	private String url;

	private String url2;

	private String domain;

	private String product;
	
	public PTicket2Url(String url, String url2, String domain, String product) {
		this.url = url;
		this.url2 = url2;
		this.domain = domain;
		this.product = product;
	}

	/**
	 * Only an AQUIRE_WEB_TICKET result is used, and it must be an RToken2Ticket for the cast to
	 * hold; any other api leaves ticket unchanged.
	 */
	@Override
	public void applyTaskResult(URSAPI api, Object result) {
		//获取ticket(网页上用的登录态,回调传入)
		if(api == URSAPI.AQUIRE_WEB_TICKET){
			RToken2Ticket r = (RToken2Ticket) result;
			ticket = r.ticket;
		}
	}

	@Override
	public boolean addNullValue() {
		return false;
	}

	@Override
	public void onPreSerialize() {
		
	}

	@Override
	public List<NameValuePair> onSerialized(List<NameValuePair> result) {
		return null;
	}

}
