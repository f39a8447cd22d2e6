package com.netease.loginapi;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;

import com.netease.loginapi.expose.URSAPI;
import com.netease.loginapi.expose.URSAPIBuilder;
import com.netease.loginapi.expose.URSAPICallback;
import com.netease.loginapi.expose.URSException;
import com.netease.loginapi.expose.vo.LoginOptions;
import com.netease.loginapi.expose.vo.SmsUnlockCode;
import com.netease.loginapi.expose.vo.URSCaptchaConfiguration;
import com.netease.loginapi.expose.vo.URSErrorInfo;
import com.netease.loginapi.http.AsyncHttpComms;
import com.netease.loginapi.http.URSHttp;
import com.netease.loginapi.impl.callback.ExchangeOauthTokenCallback;
import com.netease.loginapi.impl.callback.LogoutCallback;
import com.netease.loginapi.impl.callback.MobileLoginCallback;
import com.netease.loginapi.impl.callback.RequestVerifyCodeCallback;
import com.netease.loginapi.impl.callback.OnePassTicketLoginCallback;
import com.netease.loginapi.impl.callback.SimpleHttpCallback;
import com.netease.loginapi.impl.callback.URSCaptureInfo;
import com.netease.loginapi.library.URSBaseParam;
import com.netease.loginapi.library.URSBaseResponse;
import com.netease.loginapi.library.vo.RExchangeOauthToken;
import com.netease.loginapi.library.vo.RMobileAccountWrap;
import com.netease.loginapi.library.vo.ROnePassLoginTicket;
import com.netease.loginapi.library.vo.ROnePassTicketLogin;

import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import ray.toolkit.pocketx.widgets.dialog.DialogBuilder;

/**
 * Stand-in for the sign-in SDK (not served): the SDK's API. A login or SMS-code request first
 * asks (in the background) whether a captcha is needed ({@code URSdkImpl$9}), then posts the
 * request ({@code $6} account, {@code $7} mobile + password, {@code $11} SMS code). The answers
 * reach the builder's callback through the request's comms callback. With a default
 * error-processing activity in the config, errors that carry an action are also shown there
 * ({@code $1}, {@code $3}, {@code $4}, {@code $5}).
 */
public class URSdkImpl extends AbstractURSSdk implements INELoginAPI {
    private static final Handler UI = new Handler(Looper.getMainLooper());
    private static final ExecutorService BACKGROUND = Executors.newCachedThreadPool();

    /** A button of an error dialog. */
    interface AlertClickListener extends DialogBuilder.OnClickListener {
    }

    final Context context;
    final URSAPIBuilder apiBuilder;
    final NEConfig config;

    public URSdkImpl(Context context, URSAPIBuilder apiBuilder) {
        this.context = context;
        this.apiBuilder = apiBuilder;
        this.config = apiBuilder.getConfig();
        if (config != null && config.getDefaultErrorProcessingActivity() != null) {
            apiBuilder.setCallback(new ErrorAlerts(apiBuilder.getCallback()));
        }
    }

    static void runOnUiThread(URSdkImpl sdk, Runnable runnable) {
        UI.post(runnable);
    }

    @Override
    public void aquireSmsCode(String mobile, URSCaptchaConfiguration captchaConfiguration) {
        requestVerifyCode(mobile, captchaConfiguration, new URSdkImpl$11(this, captchaConfiguration, URSAPI.AQUIRE_SMS_CODE, mobile));
    }

    @Override
    public void vertifySmsCode(String mobile, String code, LoginOptions options) {
        postRequest(URSAPI.VERTIFY_SMS_CODE, new MobileLoginCallback(), RMobileAccountWrap.class, "/interfaces/yd/login2.do",
                new URSBaseParam(config).appendParameter("mobile", mobile).appendParameter("code", code));
    }

    @Override
    public void requestURSLogin(String username, String password, LoginOptions options, URSCaptchaConfiguration captchaConfiguration) {
        requestVerifyCode(username, captchaConfiguration,
                new URSdkImpl$6(this, captchaConfiguration, URSAPI.USER_LOGIN, username, password, options));
    }

    @Override
    public void requestMobileLogin(String mobile, String password, LoginOptions options, URSCaptchaConfiguration captchaConfiguration) {
        requestVerifyCode(mobile, captchaConfiguration,
                new URSdkImpl$7(this, captchaConfiguration, URSAPI.MOBILE_LOGIN, mobile, password, options));
    }

    @Override
    public void requestLogout() {
        postRequest(URSAPI.LOGOUT, new LogoutCallback(), null, "/interfaces/yd/logout.do",
                new URSBaseParam(config).appendParameter("token", config.getToken()));
    }

    @Override
    public void getOnePassLoginTicket(String bizId, String ydToken, String accessToken, String mobile) {
        postRequest(URSAPI.ONEPASS_TICKET_LOGIN, new SimpleHttpCallback(), ROnePassLoginTicket.class, "/yd/login/client/oneClickTicket.do",
                new URSBaseParam(config).appendParameter("bizId", bizId).appendParameter("ydToken", ydToken)
                        .appendParameter("accessToken", accessToken).appendParameter("mobile", mobile));
    }

    @Override
    public void onePassTicketLogin(String ticket, LoginOptions options) {
        postRequest(URSAPI.ONEPASS_TICKET_LOGIN, new OnePassTicketLoginCallback(), ROnePassTicketLogin.class, "/yd/login/client/ticketLogin.do",
                new URSBaseParam(config).appendParameter("ticket", ticket));
    }

    /** Exchanges a third party's token (channel: 0/103 Alipay, 1 QQ, 3 Weibo, 13 WeChat, 29 QQ union id) for an account token. */
    @Override
    public void requestExchangeMobToken(int channel, String accessToken, String openId) {
        requestExchangeOauthToken(channel, accessToken, openId, accessToken);
    }

    /** As above; tokenObject (the third party's own token) travels on in the answer's OauthToken. */
    public void requestExchangeOauthToken(int channel, String accessToken, String openId, Object tokenObject) {
        URSAPI api = channel == 0 || channel == 103 ? URSAPI.AUTH_ALIPAY : channel == 1 ? URSAPI.AUTH_QQ
                : channel == 3 ? URSAPI.AUTH_SINA_WEIBO : channel == 13 ? URSAPI.AUTH_WX : URSAPI.AUTH_QQ_UNIONID;
        postRequest(api, new ExchangeOauthTokenCallback(tokenObject), RExchangeOauthToken.class, "/services/exchangeOauthToken",
                new URSBaseParam(config).appendParameter("channel", channel).appendParameter("accessToken", accessToken)
                        .appendParameter("openId", openId));
    }

    /** Exchanges an Alipay authorisation code for an account token. */
    @Override
    public void requestExAlipayForMobToken(int channel, String authCode) {
        requestExchangeMobToken(channel, authCode, "");
    }

    /** Runs the captcha check for the account in the background, then hands on to the step. */
    private void requestVerifyCode(String account, URSCaptchaConfiguration configuration, RequestVerifyCodeCallback callback) {
        BACKGROUND.execute(new URSdkImpl$9(this, account, configuration, callback));
    }

    void postRequest(URSAPI api, AsyncHttpComms.AsyncCommsCallback callback, Class<?> resultClass, String path, Object params) {
        URSHttp.AsyncCommsBuilder builder = URSHttp.async(api, callback).setURSAPIBuilder(apiBuilder);
        (resultClass == null ? builder.want(com.netease.loginapi.library.URSJsonResponse.class) : builder.want(resultClass))
                .post(path, params);
    }

    /**
     * The captcha service is a remote one (not rebuilt): its stand-in takes the captcha as
     * answered and hands the step the captcha version with a one-time validation.
     */
    void showCaptcha(URSCaptchaConfiguration configuration, String captureVersion, RequestVerifyCodeCallback callback) {
        if (callback != null) {
            callback.onCaptureInfo(new URSCaptureInfo(captureVersion, UUID.randomUUID().toString()));
        }
    }

    void notifyVerifyCodeError(URSAPICallback callback, URSAPI api, String step, Exception exception) {
        if (callback == null) return;
        URSException e = URSException.from(exception);
        callback.onError(api, e.getType(), e.getCode(), step + ":" + e.getMessage(), exception, apiBuilder.getTag());
    }

    /** Shows an error that carries an action on the config's error-processing activity. */
    void alertError(Activity activity, String message, Object detail) {
        if (activity == null || activity.isFinishing()) return;
        DialogBuilder dialog = new DialogBuilder(activity).setMessage(message);
        if (detail instanceof SmsUnlockCode) {
            SmsUnlockCode unlock = (SmsUnlockCode) detail;
            dialog.setPositiveButton("发送短信", new URSdkImpl$3(this, unlock.getNumber(), unlock.getUnlockCode(), activity));
        } else if (detail instanceof URSErrorInfo) {
            dialog.setPositiveButton("查看详情", new URSdkImpl$1(this, (URSErrorInfo) detail, activity));
        } else if (detail instanceof URSBaseResponse && !TextUtils.isEmpty(((URSBaseResponse) detail).getUrl())) {
            URSBaseResponse r = (URSBaseResponse) detail;
            if (!TextUtils.isEmpty(r.getBtn())) {
                dialog.setPositiveButton(r.getBtn(), new URSdkImpl$4(this, r.getUrl(), activity));
            } else {
                dialog.setPositiveButton("查看详情", new URSdkImpl$5(this, r.getUrl(), activity));
            }
        } else {
            return;
        }
        dialog.setNegativeButton("取消", null).show();
    }

    /** Hands every answer on, and shows the errors that carry an action. */
    private class ErrorAlerts implements URSAPICallback {
        private final URSAPICallback callback;

        ErrorAlerts(URSAPICallback callback) {
            this.callback = callback;
        }

        @Override
        public void onSuccess(URSAPI api, Object response, Object tag) {
            if (callback != null) callback.onSuccess(api, response, tag);
        }

        @Override
        public void onError(URSAPI api, int errorType, int code, String message, Object detail, Object tag) {
            if (config.getUrsuiProcessErrorCallback() == null
                    || !config.getUrsuiProcessErrorCallback().onUIProcessError(api, code, message, detail)) {
                alertError(config.getDefaultErrorProcessingActivity(), message, detail);
            }
            if (callback != null) callback.onError(api, errorType, code, message, detail, tag);
        }
    }
}
