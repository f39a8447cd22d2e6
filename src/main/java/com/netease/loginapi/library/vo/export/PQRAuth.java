/*
 * Builds request parameters for a QR-code login from the scanned text, a token and an operation
 * flag saved at construction. At serialization the scan is parsed with NEQRCodeInfo. A URL without
 * credentials is swapped for its entry in NEQRCodeInfoManager.cache and parsed again. The account,
 * password, token, device IP and flags then become parameters.
 */
package com.netease.loginapi.library.vo.export;

import android.text.TextUtils;

import com.netease.loginapi.NEConfig;
import com.netease.loginapi.URSdk;
import com.netease.loginapi.library.URSBaseParam;
import com.netease.loginapi.util.Commons;
import com.netease.loginapi.util.Devices;

import java.util.HashMap;

public class PQRAuth extends URSBaseParam {
    public static final int QR_AUTH = 0;
    public static final int QR_VERIFY = -1;
    public static final int QR_AUTH_VERIFY = 9;

    public PQRAuth(String qrResult, String token, int optFlag, NEConfig config) {
        super(config);
        // Stored by position and read back in onPreSerialize as arguments 0, 1 and 2, so the order
        // must match there.
        saveConstructArgs(qrResult, token, optFlag);
    }

    @Override
    public void onPreSerialize() {
        super.onPreSerialize();
		String qrResult = (String) getArg(0);
        String token = (String) getArg(1);
        int optFlag = (Integer) getArg(2);

        String password = "";
        String account = "";
        NEQRCodeInfo info = new NEQRCodeInfo(qrResult);
        // info.url is set only when the text was a URL missing u or p.
        if (Commons.notEmpty(info.url)) {
            HashMap<String, String> cache = NEQRCodeInfoManager.cache;
            String s;
            synchronized (NEQRCodeInfoManager.class) {
                // A null scan or a missing entry gives text that NEQRCodeInfo treats as empty,
                // leaving no credentials.
                s = qrResult == null ? "" : NEQRCodeInfoManager.cache.get(qrResult);
            }
            info = new NEQRCodeInfo(s);
        }

        if (!info.hasCredentials()) {
            tellInvalidParam("Resolve QR Result Failed:" + qrResult);
        } else {
            password = info.password;
            account = info.account;
        }
        if (!Commons.notEmpty(password, account)) {
            tellInvalidParam("QR Scan result invalid:" + qrResult);
        }

        if (TextUtils.isEmpty(qrResult)) {
            tellInvalidParam("QR Scan result invalid");
        }

        // QR_VERIFY (-1) skips the token; other flags such as QR_AUTH (0) and QR_AUTH_VERIFY (9)
        // require it and send it.
        if (optFlag != QR_VERIFY) {
            if (TextUtils.isEmpty(token)) {
                tellInvalidParam("Token invalid");
            }
            appendParameter("token", token);
        }

        String ipAddress = Devices.getIpAddress2(URSdk.getContext());
        // authflag is always QR_AUTH (0). The password goes out as "product" and the account as
        // "uuid".
        appendParameter("authflag", QR_AUTH);
        appendParameter("product", password);
        appendParameter("uuid", account);
        appendParameter("userip", ipAddress);
        appendParameter("optflag", optFlag);
	}
}
