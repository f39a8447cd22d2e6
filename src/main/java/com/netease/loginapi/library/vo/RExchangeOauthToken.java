/*
 * Response of the third-party token exchange. The code and message come from retCode and retDesc.
 * The result field holds AES-encrypted JSON that onResponseDecoded decrypts with the config key
 * into an OauthToken. getExposedData and getOauthToken both return that token, and vertify passes
 * only when it was parsed and its own check passes.
 */
package com.netease.loginapi.library.vo;

import android.text.TextUtils;

import com.netease.loginapi.annotation.SerializedKey;
import com.netease.loginapi.expose.OauthToken;
import com.netease.loginapi.expose.URSException;
import com.netease.loginapi.expose.Verifiable;
import com.netease.loginapi.library.Exposed;
import com.netease.loginapi.library.URSJsonResponse;
import com.netease.loginapi.util.AESUtil;
import com.netease.loginapi.util.json.SJson;

/**
 * 请求获取其他方授权信息结果
 *
 */
public class RExchangeOauthToken extends URSJsonResponse implements Exposed, Verifiable {

    @SerializedKey("retCode")
    private int resultCode;

    @SerializedKey("retDesc")
    private String msg;

    @SerializedKey("result")
    private String dataText;

    /**
     * Filled only by onResponseDecoded; it stays null if decoding threw.
     */
    private transient OauthToken oauthToken;

    @Override
    public int getCode() {
        return resultCode;
    }

    @Override
    public Object getExposedData(boolean asObject) {
        return oauthToken;
    }

    @Override
    public String getMessage() {
        return msg;
    }

    public OauthToken getOauthToken() {
        return oauthToken;
    }

    @Override
    public void onResponseDecoded() throws URSException {
        // An empty result field fails with 1023 before any decryption is tried.
        if (TextUtils.isEmpty(dataText)) {
            throw URSException.ofIO(1023, "置换三方登录token信息失败");
        }
        oauthToken = SJson.fromJson(AESUtil.decrypt(dataText, mConfig.getKey()), OauthToken.class);
    }

    @Override
    public boolean vertify() {
        return oauthToken != null && oauthToken.vertify();
    }
}
