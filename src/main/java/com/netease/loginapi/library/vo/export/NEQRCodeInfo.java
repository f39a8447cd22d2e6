/*
 * Pulls an account and password out of scanned QR text. It accepts either a URL with u and p query
 * parameters or JSON with an "l" object holding "i" and "p". A URL lacking either parameter is
 * kept in url, with both credentials set to "". A query that cannot be read, or bad JSON, raises
 * code 1001.
 */
package com.netease.loginapi.library.vo.export;

import android.text.TextUtils;

import com.netease.loginapi.expose.URSException;
import com.netease.loginapi.util.Commons;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * 二维码解析结果
 */
public class NEQRCodeInfo {
    public String account;
    public String password;
    public URL url;

    public NEQRCodeInfo(String url) {
        if (TextUtils.isEmpty(url)) {
            // Empty or null text leaves all three fields null.
            return;
        }

        URL validUrl = null;
        try {
            // A parse failure is not an error; the text is then tried as JSON below.
            validUrl = new URL(url);
        } catch (MalformedURLException ignored) {
        }
        if (validUrl != null) {
            String query = null;
            try {
                query = validUrl.getQuery();
            } catch (Exception e) {
                throw URSException.ofIO(1001, "Forbidden url");
            }
            Map<String, String> params = Commons.parseURLQueryParam(query);
            account = params.get("u");
            password = params.get("p");
            // For a query u=a&p=b the fields become "a" and "b" and url stays null. With p
            // missing, both are blanked and url keeps the parsed URL.
            if (!hasCredentials()) {
                account = password = "";
                this.url = validUrl;
            }
        } else if (!TextUtils.isEmpty(url)) {
            Map<String, String> map = null;
            try {
                JSONObject jsonObject = new JSONObject(url);
                JSONObject jsonObject1 = jsonObject.getJSONObject("l");
                if (jsonObject1 != null) {
                    map = new HashMap<>();
                    map.put("p", jsonObject1.getString("p"));
                    // JSON key "i" maps to the account, so {"l":{"i":"a","p":"b"}} gives account
                    // "a" and password "b".
                    map.put("u", jsonObject1.getString("i"));
                }
            } catch (Exception e) {
                throw URSException.ofIO(1001, "Forbidden url");
            }
            if (map != null) {
                account = map.get("u");
                password = map.get("p");
            }
        }
    }

    public boolean hasCredentials() {
        return Commons.notEmpty(account, password);
    }
}
