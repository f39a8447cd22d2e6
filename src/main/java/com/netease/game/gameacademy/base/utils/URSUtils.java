/*
 * Wraps the URS login SDK for the app. init builds the configuration for product "game_academy",
 * creates the API through NELoginAPIFactory.createAPI, and registers the global error handlers and
 * the OAuth configurations; the other methods then go through URSdk. requestVerCode asks for an
 * SMS code and reports the outcome through a LiveData that the shared verCodeCallback fills. The
 * static fields hold the current and previous access token and a cached config id; setAccessToken
 * and updateAccount both move the old token into previousToken before storing the new one.
 */
package com.netease.game.gameacademy.base.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.telephony.PhoneNumberUtils;

import androidx.lifecycle.MutableLiveData;

import com.blankj.utilcode.util.ActivityUtils;
import com.netease.game.gameacademy.base.App;
import com.netease.game.gameacademy.base.R;
import com.netease.game.gameacademy.base.log.LogWriter;
import com.netease.loginapi.NEConfig;
import com.netease.loginapi.NELoginAPIFactory;
import com.netease.loginapi.URSdk;
import com.netease.loginapi.expose.URSAPI;
import com.netease.loginapi.expose.URSAPICallback;
import com.netease.loginapi.expose.URSErrorHandler;
import com.netease.loginapi.expose.URSException;
import com.netease.loginapi.expose.vo.SmsUnlockCode;
import com.netease.loginapi.expose.vo.URSAccount;
import com.netease.loginapi.expose.vo.URSCaptchaConfiguration;
import com.netease.loginapi.expose.vo.URSMailAccount;
import com.netease.loginapi.util.Trace;
import com.netease.nis.captcha.CaptchaConfiguration;
import com.netease.oauth.URSOauth;
import com.netease.oauth.expose.QQAuthConfig;
import com.netease.oauth.expose.QQUnionIdAuthConfig;
import com.netease.oauth.expose.SinaWeiboAuthConfig;
import com.netease.oauth.expose.WXAuthConfig;

public class URSUtils {
    /** The setting that hands the sign-in keys in (see init); without it the keys written below stay. */
    public static final String KEYS_PROPERTY = "gameacademy.urs.keys";
    /**
     * Token that was current before the last setAccessToken or updateAccount call; it stays null
     * until a second token has been stored.
     */
    private static String previousToken;
    private static String accessToken;
    private static String configId;

    /**
     * Holder from the most recent requestVerCode call. Because the callback reads this field when
     * the result arrives, a late result for an earlier request is posted into the newest holder.
     */
    private static MutableLiveData<Boolean> verCodeResult;

    /**
     * Only URSMailAccount and URSAccount supply a token. For any other object, or null,
     * accessToken keeps its value, yet previousToken is still overwritten with it, so the two end
     * up equal.
     */
    public static void updateAccount(Object account) {
        previousToken = accessToken;
        if (account instanceof URSMailAccount) {
            accessToken = ((URSMailAccount) account).getToken();
        } else if (account instanceof URSAccount) {
            accessToken = ((URSAccount) account).getToken();
        }
        final String currentToken = accessToken;
        // Re-reads configId from the "game_academy" config on every account update, whereas
        // getConfigId only fills it when it is still null.
        configId = URSdk.getConfig("game_academy").getId();
        final String ursKey = URSdk.getConfig("game_academy").getKey();
    }

    public static String getConfigId() {
        // Fills configId lazily on first use; later calls return the cached value until
        // setAccessToken or updateAccount replaces it.
        if (configId == null) {
            configId = URSdk.getConfig("game_academy").getId();
        }
        return configId;
    }

    public static String getPreviousToken() {
        return previousToken;
    }

    public static String getAccessToken() {
        return accessToken;
    }

    /**
     * Shared by every requestVerCode call. Success shows a toast and posts true; an error posts
     * false and then chooses a toast by return code.
     */
    private static URSAPICallback verCodeCallback = new URSAPICallback() {
        @Override
        public void onSuccess(URSAPI ursapi, Object response, Object attach) {
            com.blankj.utilcode.util.ToastUtils.showShort(R.string.urs_get_ver_code_success);
            if (verCodeResult != null) {
                verCodeResult.postValue(true);
            }
            LogWriter.d("URSUtils", "URSUtilsonSuccess ursapi:" + ursapi + " response:" + response);
        }

        @Override
        public void onError(URSAPI ursapi, int errorType, int returnCode, String errorDescription, Object subTask, Object attach) {
            if (verCodeResult != null) {
                verCodeResult.postValue(false);
            }
            LogWriter.d("URSUtils", "URSUtilsonError errorType:" + errorType + " code:" + returnCode + " errorDescription:" + subTask);
            switch (returnCode) {
                case 411:
                    // For 411 the SDK hands an SmsUnlockCode in subTask. The toast shows its code
                    // and number, and if the number passes PhoneNumberUtils.isGlobalPhoneNumber,
                    // the SMS composer opens 2000 ms later, addressed to that number and prefilled
                    // with the code.
                    SmsUnlockCode unlockCode = (SmsUnlockCode) subTask;
                    String text = String.format(App.getAppContext().getString(R.string.toast_get_ver_code_send_msm), unlockCode.getUnlockCode(), unlockCode.getNumber());
                    com.blankj.utilcode.util.ToastUtils.showShort(text);
                    final String number = unlockCode.getNumber();
                    final String unlockCodeS = unlockCode.getUnlockCode();

                    if (PhoneNumberUtils.isGlobalPhoneNumber(number)) {
                        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                Intent mIntent = new Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:" + number));
                                // FLAG_ACTIVITY_NEW_TASK is needed because the activity is started
                                // from the application context rather than from an activity.
                                mIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                mIntent.putExtra("sms_body", unlockCodeS);
                                App.getAppContext().startActivity(mIntent);
                            }
                        }, 2000);

                    }

                    break;
                case 412:
                    com.blankj.utilcode.util.ToastUtils.showShort(R.string.toast_get_ver_code_too_much);
                    break;
                case 430:
                    com.blankj.utilcode.util.ToastUtils.showShort(R.string.toast_get_ver_code_phone_disable);
                    break;
                // Any return code other than 411, 412 and 430 falls back to the generic
                // unknown-error toast.
                default:
                    com.blankj.utilcode.util.ToastUtils.showShort(R.string.toast_unknown_error);
                    break;
            }
        }
    };

    /**
     * Each call replaces the shared result holder before the request starts. The captcha
     * configuration is built with the activity returned by ActivityUtils.getTopActivity().
     */
    public static MutableLiveData<Boolean> requestVerCode(String phoneNumber) {
        verCodeResult = new MutableLiveData<>();
        LogWriter.d("URSUtils", phoneNumber + " getVerCode");
        CaptchaConfiguration.Builder builder = new CaptchaConfiguration.Builder();
        Activity activity = ActivityUtils.getTopActivity();
        URSCaptchaConfiguration ursCaptchaConfiguration = URSCaptchaConfiguration.createCaptchaConfigurationBuilder(builder, activity);
        // URSdk.attach binds verCodeCallback to this request. The returned LiveData is filled
        // later through postValue, which delivers the value to observers on the main thread.
        URSdk.attach(verCodeCallback).aquireSmsCode(phoneNumber, ursCaptchaConfiguration);
        return verCodeResult;
    }

    public static void init(Context context) {
        NEConfig.setDebug(false);
        NEConfig.NEConfigBuilder neConfigBuilder = new NEConfig.NEConfigBuilder();

        // 初始化产品标识
        neConfigBuilder.product("game_academy");

        // 服务端公钥
        neConfigBuilder.ursServerPublicKey("30819f300d06092a864886f70d010101050003818d0030818902818100a050ebb22892947592247b93228dda7ae48d7eb4e235a0bc00dc89c2e55b2cd6ca27684dd2ecf161e90180e74ca1c283506fe498c418e14be2f31b357a5f1de79732b504dd2da899b40cf6f021fd2a0a6ebb6560da0969151a99491aa91c7ce4c18e57737145f406ed7284f9ae7d242cf9d3452ec830fb66851bf2267891ca9d0203010001");

        // 客户端私钥
        neConfigBuilder.ursClientPrivateKey("YOUR_URS_CLIENT_PRIVATE_KEY");
        // keys handed in by the host: "<server public key>,<client private key>" (system property)
        String[] keys = System.getProperty(KEYS_PROPERTY, "").split(",");
        // The override needs exactly two comma-separated parts: "a,b" sets the server public key
        // to a and the client private key to b, while "a,b,c" changes nothing. Because split drops
        // trailing empty strings, "a," yields one part and is also ignored.
        if (keys.length == 2) {
            neConfigBuilder.ursServerPublicKey(keys[0]);
            neConfigBuilder.ursClientPrivateKey(keys[1]);
        }

        // 初始化SDK
        NELoginAPIFactory.createAPI(context.getApplicationContext(), true, neConfigBuilder.build());

        URSdk.addGlobalErrorHandler(new WildcardErrorHandler());
        URSdk.addGlobalErrorHandler(new RuntimeErrorHandler());

        // Registers the WXAuthConfig, QQAuthConfig, SinaWeiboAuthConfig and QQUnionIdAuthConfig
        // settings under the same "game_academy" product name given to the builder above.
        URSOauth.setup("game_academy", new WXAuthConfig("YOUR_WX_APP_ID", "YOUR_WX_APP_SECRET"),
                new QQAuthConfig("YOUR_QQ_APP_ID", "YOUR_QQ_APP_KEY"),
                new SinaWeiboAuthConfig("YOUR_WEIBO_APP_KEY", "YOUR_WEIBO_APP_SECRET", "https://api.weibo.com/oauth2/default.html"),
                new QQUnionIdAuthConfig("YOUR_QQ_APP_ID", "YOUR_QQ_APP_KEY"));
    }

    public static void logout() {
        // attach(null) sends the logout request with no callback, so no result comes back here,
        // and accessToken, previousToken and configId in this class keep their values.
        URSdk.attach(null).requestLogout();
    }

    /**
     * Reports URSException.RUNTIME as its error type; for each such error it logs the API, code
     * and extra through Trace and returns true.
     */
    private static class RuntimeErrorHandler implements URSErrorHandler {
        @Override
        public boolean handle(Context context, URSAPI api, int errorType, int errorCode, String errorDescription, Object extra) {
            Trace.p(RuntimeErrorHandler.class, "[%s] Runtime Error:%s, %s", api, errorCode, extra);
            return true;
        }

        @Override
        public int getErrorType() {
            return URSException.RUNTIME; // 任意类型的运行时错误
        }
    }

    /**
     * Returns true, after logging through Trace, only when the failing API is URSAPI.SDK_INIT, and
     * returns false for every other API; the type it reports from getErrorType is 7.
     */
    private static class WildcardErrorHandler implements URSErrorHandler {
        @Override
        public boolean handle(Context context, URSAPI api, int errorType, int errorCode, String errorDescription, Object extra) {
            if (api == URSAPI.SDK_INIT) {
                Trace.p(WildcardErrorHandler.class, "SDK初始化失败[%s%s]%s", URSException.typeDescription(errorType), errorCode, extra);
                return true;
            }
            return false;
        }

        @Override
        public int getErrorType() {
            return 7;
        }
    }

    /**
     * Re-reads configId, then moves the current token into previousToken before storing the new
     * one. For example, after setAccessToken("A") and then setAccessToken("B"), getPreviousToken()
     * gives "A" and getAccessToken() gives "B".
     */
    public static void setAccessToken(String accessToken) {
        configId = URSdk.getConfig("game_academy").getId();
        setPreviousToken(URSUtils.accessToken);
        URSUtils.accessToken = accessToken;
    }

    private static void setPreviousToken(String previousToken) {
        URSUtils.previousToken = previousToken;
    }
}
