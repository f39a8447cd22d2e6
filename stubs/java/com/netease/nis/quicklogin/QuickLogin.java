package com.netease.nis.quicklogin;

import android.content.Context;
import android.telephony.TelephonyManager;

import com.netease.nis.quicklogin.listener.QuickLoginPreMobileListener;
import com.netease.nis.quicklogin.listener.QuickLoginTokenListener;

import org.json.JSONObject;

import java.util.UUID;

/**
 * Stand-in for the quick-login SDK (carrier one-pass login, not served). The carrier gateway and
 * the SIM are a device and a remote service: this host has neither, so the number prefetch and
 * the token request answer that one-pass login is not available.
 */
public class QuickLogin {
    public static boolean DEBUG = false;
    private final Context context;
    private final String bizId;
    private String preCheckUrl;
    private JSONObject extendData;

    private QuickLogin(Context context, String bizId) {
        this.context = context;
        this.bizId = bizId;
    }

    public static QuickLogin getInstance(Context context, String bizId) {
        return new QuickLogin(context, bizId);
    }

    public void setPreCheckUrl(String preCheckUrl) {
        this.preCheckUrl = preCheckUrl;
    }

    public void setExtendData(JSONObject extendData) {
        this.extendData = extendData;
    }

    public void prefetchMobileNumber(QuickLoginPreMobileListener listener) {
        listener.onGetMobileNumberError(UUID.randomUUID().toString(), unavailable());
    }

    public void onePass(QuickLoginTokenListener listener) {
        listener.onGetTokenError(UUID.randomUUID().toString(), unavailable());
    }

    private String unavailable() {
        TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        boolean sim = tm != null && tm.getSimState() == TelephonyManager.SIM_STATE_READY;
        return sim ? "carrier one-pass login is not reachable" : "no SIM card for one-pass login";
    }
}
