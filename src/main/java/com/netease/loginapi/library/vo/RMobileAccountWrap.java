/*
 * Response of the SMS code check. After the base decoding, only code 201 is parsed: the decrypted
 * message is read as a URL query into a URSAccount. A missing or invalid account fails with 1023.
 * Other codes leave mobileAccount null, and getExposedData still prefers a non-empty
 * captureVersion.
 */
package com.netease.loginapi.library.vo;

import android.text.TextUtils;

import com.netease.loginapi.annotation.SerializedKey;
import com.netease.loginapi.expose.URSException;
import com.netease.loginapi.expose.vo.URSAccount;
import com.netease.loginapi.library.Exposed;
import com.netease.loginapi.library.URSJsonResponse;
import com.netease.loginapi.util.Commons;
import com.netease.loginapi.util.Trace;

/**
 * 手机验证码校验结果
 *
 */
public class RMobileAccountWrap extends URSJsonResponse implements Exposed {

    @SerializedKey("captureVersion")
    private String captureVersion;

    private transient URSAccount mobileAccount;

    public String getCaptureVersion() {
        return captureVersion;
    }

    @Override
    public Object getExposedData(boolean toJson) {
        if(!TextUtils.isEmpty(getCaptureVersion())){
            return getCaptureVersion();
        }
        return mobileAccount;
    }

    public URSAccount getMobileAccount() {
        return mobileAccount;
    }

    @Override
    public void onResponseDecoded() {
        super.onResponseDecoded();
        if (getCode() == 201) {
            String message = getDecryptMessage();
            mobileAccount = Commons.fromUrlQuery(message, URSAccount.class);
            if (mobileAccount == null || !mobileAccount.validate()) {
                // The flag in the message is true when the query did not parse at all and false
                // when the parsed account failed validate.
                throw URSException.ofIO(1023, new StringBuilder().append("Parse Code Vertify Result Fail[").append(mobileAccount == null).append("]").toString());
            }
            Trace.debug(getClass(), "SmsVertifyResult:%s", message);
        }
    }

    public void setCaptureVersion(String captureVersion) {
        this.captureVersion = captureVersion;
    }
}
