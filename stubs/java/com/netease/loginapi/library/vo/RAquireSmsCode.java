package com.netease.loginapi.library.vo;

import android.text.TextUtils;

import com.netease.loginapi.annotation.SerializedKey;
import com.netease.loginapi.expose.URSException;
import com.netease.loginapi.expose.vo.SmsUnlockCode;
import com.netease.loginapi.library.Exposed;
import com.netease.loginapi.library.URSJsonResponse;

/**
 * Stand-in for the sign-in SDK (not served): answer to an SMS code request. 411: too many codes,
 * text the unlock code to the number first (an error carrying them); 670: a captcha must be
 * answered (its version is handed on).
 */
public class RAquireSmsCode extends URSJsonResponse implements Exposed {
    @SerializedKey("captureVersion")
    private String captureVersion;
    @SerializedKey("unlockCode")
    private String unlockCode;
    @SerializedKey("number")
    private String number;

    @Override
    public Object getExposedData(boolean toJson) {
        return TextUtils.isEmpty(captureVersion) ? null : captureVersion;
    }

    @Override
    public void onResponseDecoded() throws URSException {
        if (getCode() == 411) {
            throw URSException.ofBisuness(411, getMessage()).setExposedErrorResponse(new SmsUnlockCode(unlockCode, number));
        }
    }
}
