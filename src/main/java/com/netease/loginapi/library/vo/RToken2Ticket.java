/*
 * Holds a token-to-ticket reply whose status comes from retCode and retDesc rather than the base
 * keys. On code 200 the encrypted ticket is AES-decrypted with the configured key.
 * buildAuthorizedUrl puts the ticket, both redirect URLs, the product and the domains into a
 * ticket-login URL, and getExposedData hands out the ticket and that URL as a WebTicket. Call
 * buildAuthorizedUrl after decoding so the ticket is already decrypted.
 */
package com.netease.loginapi.library.vo;

import android.text.TextUtils;

import com.netease.game.gameacademy.base.utils.BlurBitmapUtil;
import com.netease.loginapi.annotation.SerializedKey;
import com.netease.loginapi.expose.URSException;
import com.netease.loginapi.expose.vo.WebTicket;
import com.netease.loginapi.library.Exposed;
import com.netease.loginapi.library.URSJsonResponse;
import com.netease.loginapi.util.AESUtil;
import com.netease.loginapi.util.Commons;
import com.netease.urs.android.http.NameValuePair;
import com.netease.urs.android.http.message.BasicNameValuePair;
import com.netease.urs.android.http.utils.parameter.annotation.Skip;

import java.net.URLEncoder;
import java.util.ArrayList;

/**
 * T2T 查询的返回数据
 * <p/>
 * 既不是一个标准的URSJsonResponse
 */
public class RToken2Ticket extends URSJsonResponse implements Exposed {
    @SerializedKey("ticket")
    String ticket;

    @Skip
    private String authorizedUrl = "";

    /**
     * 根据token转换来的webticket生成
     *
     * @param url       授权后跳转地址做容错处理
     * @param url2      备份授权后跳转地址
     * @param host 恢复ticket的域名
     */
    public void buildAuthorizedUrl(String url, String url2, String host) {
        // Both redirect URLs must be non-empty; otherwise the method returns without touching
        // authorizedUrl.
        if (Commons.notEmpty(url, url2)) {
            ArrayList<NameValuePair> params = new ArrayList<NameValuePair>();
            params.add(new BasicNameValuePair("ticket", ticket));
            params.add(new BasicNameValuePair("url", encode(url)));
            params.add(new BasicNameValuePair("url2", encode(url2)));
            params.add(new BasicNameValuePair("product", mConfig.getProduct()));
            // A null host falls back to the fixed domain; a non-null one is URL-encoded like the
            // redirect URLs.
            params.add(new BasicNameValuePair("domains", host == null ? "login.example" : encode(host)));
            authorizedUrl = BlurBitmapUtil.buildUrl("https://reg.login.example/services/ticketlogin", params);
        }
    }

    /**
     * URL-encodes as UTF-8, and if encoding throws it returns the input unchanged.
     */
    String encode(String data) {
        try {
            return URLEncoder.encode(data, "utf-8");
        } catch (Exception e) {
        }
        return data;
    }

    @SerializedKey("retCode")
    int retCode;

    /**
     * The base class reads code and message through these overrides, so it sees this reply's own
     * status fields.
     */
    @Override
    public int getCode() {
        return retCode;
    }

    @SerializedKey("retDesc")
    String retDesc;

    @Override
    public String getMessage() {
        return retDesc;
    }

    public static final int URL_FORMAT_INVALID = 401;

    @Override
    public void onResponseDecoded() throws URSException {
        if (getCode() == 200) {
            // Only a 200 reply carries an encrypted ticket; other codes leave the field as
            // received.
            ticket = AESUtil.decrypt(ticket, mConfig.getKey());
        }
        super.onResponseDecoded();
    }

    public String getAuthorizedUrl() {
        return authorizedUrl;
    }

    @Override
    public String toString() {
        return TextUtils.isEmpty(authorizedUrl) ? "Authorized Url failed" : authorizedUrl;
    }

    @Override
    public Object getExposedData(boolean isInternal) {
        return new WebTicket(ticket, authorizedUrl);
    }
}
