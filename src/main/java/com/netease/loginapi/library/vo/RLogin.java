/*
 * Login response with three outcomes keyed on the code. Code 670 carries captureVersion as
 * key=value lines in the description. Code 428 carries second-check data, and other codes carry
 * the token and names. Both 428 and other codes read an encrypted result value from the message
 * query string, decrypt it with the config key, and parse it as another query string.
 * getExposedData returns captureVersion if set, otherwise a URSMailAccount that includes
 * secondVerify only for 428.
 */
package com.netease.loginapi.library.vo;

import android.text.TextUtils;

import com.netease.loginapi.annotation.SerializedKey;
import com.netease.loginapi.expose.URSException;
import com.netease.loginapi.expose.vo.URSMailAccount;
import com.netease.loginapi.library.Exposed;
import com.netease.loginapi.library.URSTextResponse;
import com.netease.loginapi.util.AESUtil;
import com.netease.loginapi.util.Commons;

import java.util.Map;

public class RLogin extends URSTextResponse implements Exposed {

    /**
     * Filled only for code 428; other codes leave it null.
     */
    private SecondCheck secondVerify;

    @SerializedKey("token")
    private String token;
    @SerializedKey("username")
    private String username;
    @SerializedKey("ssn")
    private String ssn;
    @SerializedKey("captureVersion")
    private String captureVersion;

    /**
     * A non-empty captureVersion wins over any account data, so callers receive a plain String in
     * that case.
     */
    @Override
    public Object getExposedData(boolean toJson) {
        if(!TextUtils.isEmpty(getCaptureVersion())){
            return getCaptureVersion();
        }
        if (getCode() == 428) {
            return new URSMailAccount(ssn, username, token, secondVerify);
        }
        return new URSMailAccount(ssn, username, token);
    }

    public String getSSN() {
        return ssn;
    }

    public String getToken() {
        return token;
    }

    /** 返回登录用户名 */
    public String getUsername() {
        return username;
    }

    public String getCaptureVersion() {
        return captureVersion;
    }

    @Override
    public void onResponseDecoded() throws URSException {
        // For 670 each description line is split on "="; "captureVersion=3" sets "3", a later
        // matching line overwrites an earlier one, and finding none still returns without error.
        if (getCode() == 670) {
            String cText = getDescription();
            if (cText == null) {
                return;
            }
            String[] cArray = cText.split("\n");
            for (String lineC : cArray) {
                String[] part = lineC.split("=");
                // Only the text up to a second "=" is kept: "captureVersion=a=b" stores "a".
                if (part.length > 1 && part[0].equalsIgnoreCase("captureVersion")) {
                    captureVersion = part[1];
                }
            }
            return;
        }

        Map<String, String> parse = Commons.parseURLQueryParam(getMessage());
        if (parse != null) {
            String base64 = parse.get("result");
            if (!TextUtils.isEmpty(base64)) {
                Map<String, String> res = Commons.parseURLQueryParam(AESUtil.decrypt(base64, mConfig.getKey()));
                // For 428 the decrypted fields feed the second check, and token, ssn and username
                // stay null.
                if (getCode() == 428) {
                    secondVerify = new SecondCheck(res.get("mobile"), res.get("verifyType"), res.get("verifyMobileTicket"), res.get("upMessage"), res.get("upNumber"));
                } else {
                    // The ssn field takes the username key and username takes aliasuser.
                    token = res.get("token");
                    ssn = res.get("username");
                    username = res.get("aliasuser");
                }
                // Success needs token and username both non-empty, or a non-empty secondVerify for
                // 428; otherwise control falls through to the 1007 failure.
                if (Commons.notEmpty(token, username) || Commons.notEmpty(secondVerify)) {
                    return;
                }
            }
        }
        // Reached when the message does not parse, result is empty, or the required fields are
        // missing.
        throw URSException.ofIO(1007, "解析登录返回数据失败");
    }

    public void setCaptureVersion(String captureVersion) {
        this.captureVersion = captureVersion;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder(super.toString());
        return sb.toString();
    }
}
