/*
 * Request for refreshing a token. onPreSerialize builds a query string of the token and the
 * current time, encrypts it with the config key, and stores it in params2. params2 is the only
 * annotated field, so the token itself travels only inside that ciphertext.
 */
package com.netease.loginapi.library.vo;

import com.netease.loginapi.NEConfig;
import com.netease.loginapi.library.URSBaseParam;
import com.netease.loginapi.util.AESUtil;
import com.netease.loginapi.util.UrlQuery;
import com.netease.urs.android.http.utils.parameter.annotation.Parameter;

public class PUpdateToken extends URSBaseParam {

    private transient String token;
    @Parameter("params2")
    private String params2;

    public PUpdateToken(String token, NEConfig config) {
        super(true, config);
        this.token = token;
    }

    @Override
    public void onPreSerialize() {
        super.onPreSerialize();
        UrlQuery q2 = new UrlQuery();
        q2.add("token", token);
        // Taken at serialization time, not at construction, so a reused object sends a fresh
        // timestamp.
        q2.add("ctt", System.currentTimeMillis());
        String key = mConfig.getKey();
        params2 = AESUtil.encrypt(q2.toString(), key);
    }
}
