/*
 * Runs an Alipay account authorization and reports the outcome through the inherited Handler.
 * authorize starts an AsyncTask whose background step builds the quoted key="value" request
 * string, signs it with the configured RSA private key and calls the Alipay AuthTask. The
 * main-thread step then turns the response or the caught exception into an AuthResult for
 * sendResult.
 */
package com.netease.oauth;

import android.app.Activity;
import android.os.AsyncTask;
import android.os.Handler;
import android.text.TextUtils;

import com.alipay.sdk.app.AuthTask;
import com.netease.loginapi.expose.URSException;
import com.netease.oauth.alipay.AlipayAccessToken;
import com.netease.oauth.alipay.AlipayAuthResponse;
import com.netease.oauth.alipay.SignUtils;
import com.netease.oauth.expose.AlipayAuthConfig;
import com.netease.oauth.expose.AuthConfig;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class AlipayAuthorizer extends AbstractAuthorizer<Void, com.netease.oauth.expose.AlipayAuthConfig> {

    /**
     * Same object as the base class's config, kept here with its concrete type for the
     * Alipay-specific getters.
     */
    com.netease.oauth.expose.AlipayAuthConfig mConfig;

    public AlipayAuthorizer(com.netease.oauth.expose.AlipayAuthConfig config,
                            Handler handler) {
        super(config, handler);
        this.mConfig = config;
    }

    /**
     * Each pair is key="value" with a leading &, except the first. App id, pid and target id come
     * from the config and the rest are fixed. The whole string is the content that gets signed.
     */
    private String getAuthInfo() {
        String apiname = "apiname=\"com.alipay.account.auth\"";
        String app_id = "&app_id=\"" + mConfig.getAppId() + "\"";
        String app_name = "&app_name=\"mc\"";
        String auth_type = "&auth_type=\"AUTHACCOUNT\"";
        String biz_type = "&biz_type=\"openservice\"";
        String pid = "&pid=\"" + mConfig.getPid() + "\"";
        String product_id = "&product_id=\"WAP_FAST_LOGIN\"";
        String scope = "&scope=\"kuaijie\"";
        String target_id = "&target_id=\"" + mConfig.getTargetId() + "\"";

        // Timestamp uses the device's current time and default time zone in the form yyyy-MM-dd
        // HH:mm:ss.
        String sign_date = "&sign_date=\""
                + new SimpleDateFormat("yyyy-MM-dd HH:mm:ss",
                Locale.getDefault()).format(new Date(System
                .currentTimeMillis())) + "\"";
        String authInfo = apiname + app_id + app_name + auth_type + biz_type
                + pid + product_id + scope + target_id + sign_date;
        return authInfo;
    }

    @Override
    public void authorize(Activity activity, String... args) {
        AlipayAuthTask task = new AlipayAuthTask();
        // Any extra args are ignored, and the Activity is the only input passed to the background
        // task.
        task.execute(new Activity[]{activity});
    }

    public String formatAlipayAuthInfo() {
        String authInfo = getAuthInfo();
        // The signature covers only authInfo. The sign_type pair is appended afterwards and so is
        // not signed.
        String sign = SignUtils.sign(authInfo,
                mConfig.getAlipayPrivateClientKey());
        String encodedSign;
        try {
            // A null or empty signature makes the method return null instead of an unsigned
            // request.
            if (TextUtils.isEmpty(sign)) {
                return null;
            }
            encodedSign = URLEncoder.encode(sign, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            return null;
        }
        // Final form is authInfo&sign="<URL-encoded signature>"&sign_type="RSA".
        return authInfo + "&sign=" + "\"" + encodedSign + "\"" + "&" + getSignType();
    }

    @Override
    public Void get() {
        throw new UnsupportedOperationException("Alipay sdk has no authorizer instance");
    }

    private String getSignType() {
        return "sign_type=\"RSA\"";
    }

    class AlipayAuthTask extends
            AsyncTask<Activity, Void, Object> {

        @Override
        protected Object doInBackground(Activity... contexts) {
            try {
                Activity activity = contexts[0];
                String authInfo = formatAlipayAuthInfo();
                AuthTask task = new AuthTask(activity);
            /*
             * 快登使用auth 认证
             */
                if (mConfig.getAuthChannel() == AuthConfig.AuthChannel.ALIPAY) {
                    return new AlipayAuthResponse(task.auth(authInfo, true));
                } else {/*
                         * 其他使用authV2
                         */
                    return new AlipayAuthResponse(task.authV2(authInfo, true));
                }
            } catch (Exception ex) {
                return ex;
            }
        }

        @Override
        protected void onPostExecute(Object result) {
            // A caught exception becomes business error 601 carrying the exception's message.
            if (result instanceof Exception) {
                sendResult(AuthResult.ofError(URSException.ofBisuness(
                        601,
                        ((Exception) result).getMessage())));
            } else if (result instanceof AlipayAuthResponse) {
                AlipayAuthResponse authResponse = (AlipayAuthResponse) result;
                // Success needs both a successful status and a parsed result. A result code of 200
                // then yields the auth code with the full token, while any other code is reported
                // as an error with that code.
                if (authResponse.isStatusSuccess()
                        && authResponse.getAuthResult() != null) {
                    AlipayAccessToken accessToken = authResponse.getAuthResult();
                    if (authResponse.getAuthResult().getResultCode() == 200) {
                        sendResult(AuthResult.ofSuccess(accessToken.getAuthCode(),
                                authResponse.getAuthResult()));
                    } else {
                        sendResult(AuthResult.ofError(URSException.ofBisuness(
                                accessToken.getResultCode(), authResponse.getMessage())));
                    }
                } else {
                    // A failed status or missing result is reported as error 601 with the response
                    // message.
                    sendResult(AuthResult.ofError(URSException.ofBisuness(
                            601, authResponse.getMessage())));
                }
            }
        }
    }
}
