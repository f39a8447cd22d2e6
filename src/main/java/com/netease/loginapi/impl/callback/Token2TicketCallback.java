/*
 * Turns a successful token-to-ticket response into an authorized URL. The constructor fixes the
 * main URL, error URL and domain, and the success hook passes all three to the response's
 * buildAuthorizedUrl.
 */
package com.netease.loginapi.impl.callback;

import android.text.TextUtils;

import com.netease.loginapi.URSdkCommsCallback;
import com.netease.loginapi.expose.URSAPIBuilder;
import com.netease.loginapi.library.vo.RToken2Ticket;

/**
 * 使用accessToken获取ticket
 */
public class Token2TicketCallback extends URSdkCommsCallback {
    private String mainUrl;
    private String errorUrl;
    private String domain;

    /**
     * A null or empty argument is replaced by a built-in default, so none of the three fields is
     * ever empty.
     */
    public Token2TicketCallback(String mainUrl, String errorUrl, String domain){
        this.mainUrl = TextUtils.isEmpty(mainUrl)?"http://reg.portal.example/Main.jsp":mainUrl;
        this.errorUrl = TextUtils.isEmpty(errorUrl)?"http://reg.portal.example/error.jsp":errorUrl;
        this.domain = TextUtils.isEmpty(domain)?"portal.example":domain;
    }

    @Override
    protected boolean interceptSuccess(Object result, URSAPIBuilder config, int continuation, Object attachedData) {
        RToken2Ticket resp = (RToken2Ticket) result;
        resp.buildAuthorizedUrl(mainUrl, errorUrl, domain);
        return false;
    }
}
