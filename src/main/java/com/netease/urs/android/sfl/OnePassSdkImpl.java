/*
 * Implements a one-pass phone login for one product in three steps: prefetch the phone number,
 * turn the carrier tokens into a login ticket, and log in with that ticket. tryGetPhoneNumber
 * checks the product's URSdk config and, if the id and key do not validate, runs SDK
 * initialisation on a background thread before prefetching. A successful prefetch stores the
 * number in a static per-product map, and innerGetTicket later reads it back.
 * getOnePassLoginTicket gets tokens from the same QuickLogin instance and passes them to
 * innerGetTicket; doTicketLogin then attaches to URSdk again to log in with the ticket.
 * Quick-login listener results reach the caller through callbackOnUIThread, URSdk callbacks call
 * the caller directly, and every outcome is sent to errorLog, with null code and message on
 * success.
 */
package com.netease.urs.android.sfl;

import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import androidx.annotation.NonNull;

import com.netease.loginapi.NEConfig;
import com.netease.loginapi.URSdk;
import com.netease.loginapi.expose.OnePassLoginTicket;
import com.netease.loginapi.expose.URSAPI;
import com.netease.loginapi.expose.URSAPICallback;
import com.netease.loginapi.expose.URSExports;
import com.netease.loginapi.expose.vo.LoginOptions;
import com.netease.loginapi.expose.vo.URSAccount;
import com.netease.loginapi.impl.task.SdkInitTask;
import com.netease.loginapi.util.SdkErrorTraceInfo;
import com.netease.loginapi.util.SdkErrorTraceLogger;
import com.netease.loginapi.util.SdkUtils;
import com.netease.nis.quicklogin.QuickLogin;
import com.netease.nis.quicklogin.listener.QuickLoginPreMobileListener;
import com.netease.nis.quicklogin.listener.QuickLoginTokenListener;
import com.netease.urs.android.sfl.callback.Callback;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * Each instance is bound to one product name, which is the key for the URSdk config, the error
 * trace logger and the cached phone number.
 */
class OnePassSdkImpl implements OnePassSdk, ErrorCodes {
    private String product;
    private OnePassSdkConfig sdkConfig;
    /**
     * Created lazily by getQuickLogin and reused by both the number prefetch and the token
     * request.
     */
    private QuickLogin quickLogin;

    /**
     * 一键登录获取手机号成功后，按产品把手机号记住，获取登录票据时一并传入
     */
    private static Map<String, String> prePhoneNumbers = new HashMap<>();

    /**
     * Bound to the main looper, so a Runnable posted as msg.obj runs on the UI thread; the
     * message's what value is not checked, and returning false lets the Handler's own
     * handleMessage run as well.
     */
    private Handler handler = new Handler(Looper.getMainLooper(), new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            Object obj = msg.obj;
            if (obj instanceof Runnable) {
                ((Runnable) obj).run();
            }
            return false;
        }
    });

    /**
     * Throws IllegalArgumentException only for a null config; product is stored as given.
     */
    OnePassSdkImpl(@NonNull String product, @NonNull OnePassSdkConfig config) {
        if (config == null) throw new IllegalArgumentException("Sdk config is null");
        this.product = product;
        this.sdkConfig = config;
    }

    /**
     * Compares thread ids: on the main thread the runnable runs at once, before this method
     * returns; on any other thread it is posted through handler and runs later.
     */
    private void callbackOnUIThread(Runnable runnable) {
        if (Thread.currentThread().getId() == Looper.getMainLooper().getThread().getId()) {
            runnable.run();
        } else {
            Message msg = handler.obtainMessage(1, runnable);
            msg.sendToTarget();
        }
    }

    /**
     * 统计sdk中的错误
     */
    private void errorLog(String errorCode, String errorMsg, String function) {
        NEConfig neConfig = URSdk.getConfig(this.product);
        if (neConfig == null) return;

        SdkErrorTraceInfo sdkErrorTraceInfo = new SdkErrorTraceInfo(neConfig);
        sdkErrorTraceInfo.setErrorCode(errorCode);
        sdkErrorTraceInfo.setMsg(errorMsg);
        sdkErrorTraceInfo.setFunction(function);

        SdkErrorTraceLogger traceLogger = SdkErrorTraceLogger.INSTANCE(neConfig.getProduct());
        traceLogger.log(sdkErrorTraceInfo);
    }

    /**
     * The first call builds the client from the URSdk context and the config's biz id; later calls
     * return the same object.
     */
    private QuickLogin getQuickLogin() {
        if (quickLogin == null) {
            quickLogin = QuickLogin.getInstance(URSdk.getContext(), sdkConfig.getBizId());
        }
        return quickLogin;
    }

    /**
     * The pre-check URL and extended data are set before prefetchMobileNumber so that this
     * prefetch sends them. Success and error both reach callback on the UI thread.
     */
    private void innerGetPhoneNumber(@NonNull final Callback<String> callback) {
        String preCheckUrl = URSExports.getURL("/yd/login/client/oneClickCheck.do");

        QuickLogin quickLogin = getQuickLogin();
        quickLogin.setPreCheckUrl(preCheckUrl);
        quickLogin.setExtendData(ursExtData());
        quickLogin.prefetchMobileNumber(new QuickLoginPreMobileListener() {
            @Override
            public void onGetMobileNumberError(String processId, final String errorMsg) {
                callbackOnUIThread(new Runnable() {
                    @Override
                    public void run() {
                        callback.onError(502, errorMsg);
                    }
                });

                // Logged after the error callback has been scheduled, with trace code -70.
                errorLog(String.valueOf(-70), errorMsg, "innerGetPhoneNumber");
            }

            @Override
            public void onGetMobileNumberSuccess(String processId, final String mobileNumber) {
                // The listener may run on another thread, and the map is shared by all instances,
                // so the write takes the class lock.
                synchronized (OnePassSdkImpl.class) {
                    prePhoneNumbers.put(product, mobileNumber);
                }

                callbackOnUIThread(new Runnable() {
                    @Override
                    public void run() {
                        callback.onSuccess(mobileNumber);
                    }
                });

                errorLog(null, null, "innerGetPhoneNumber");
            }

            @Override
            public boolean onExtendMsg(JSONObject extendObj) {
                int retCode = 510;
                if (extendObj != null) {
                    retCode = extendObj.optInt("retCode", 510);
                }

                if (extendObj != null && retCode != 201) {
                    final int code = retCode;
                    callbackOnUIThread(new Runnable() {
                        @Override
                        public void run() {
                            callback.onError(code, extendObj.optString("retMsg", "server error"));
                        }
                    });
                    return false;
                }
                return true;
            }
        });
    }

    /**
     * Reads the cached number under the lock; it is null if no prefetch has succeeded for this
     * product. Its callbacks run on whatever thread URSdk uses, without callbackOnUIThread.
     */
    private void innerGetTicket(@NonNull String ydToken, @NonNull String access_token,
                                Callback<OnePassLoginTicket> callback) {
        String cachedPhoneNumber = null;
        synchronized (OnePassSdkImpl.class) {
            if (prePhoneNumbers.get(product) != null) {
                cachedPhoneNumber = prePhoneNumbers.get(product);
            }
        }

        URSdk.attach(product, new URSAPICallback() {
            @Override
            public void onSuccess(URSAPI ursapi, Object data, Object tag) {
                String errorCode = null;
                String errorMsg;
                // Any response that is not an OnePassLoginTicket is reported as error 500, with
                // the data's string form in the message, and traced as -72.
                if (data instanceof OnePassLoginTicket) {
                    callback.onSuccess((OnePassLoginTicket) data);
                    errorMsg = null;
                } else {
                    errorMsg = "Invalid response data." + data;
                    callback.onError(500, errorMsg);
                    errorCode = String.valueOf(-72);
                }
                errorLog(errorCode, errorMsg, "innerGetTicket");
            }

            @Override
            public void onError(URSAPI ursapi, int opCode, int errCode, String message, Object errData, Object tag) {
                // String concatenation turns a null errData into "null". The message passed to
                // callback also gets the ydToken and accessToken, on lines separated by CRLF.
                String errorMsg = "" + errData;
                callback.onError(errCode, errorMsg + "\r\nydToken:" + ydToken + "\r\naccessToken:" + access_token + "\r\n");
                errorLog(String.valueOf(-72), errorMsg, "innerGetTicket");
            }
        }).getOnePassLoginTicket(sdkConfig.getBizId(), ydToken, access_token, cachedPhoneNumber);
    }

    /**
     * Returns an empty object when the product has no URSdk config. An exception from put is
     * swallowed, so the object may be only partly filled.
     */
    private JSONObject ursExtData() {
        JSONObject obj = new JSONObject();
        try {
            NEConfig neConfig = URSdk.getConfig(this.product);
            if (neConfig != null) {
                obj.put("appid", neConfig.getId());
                obj.put("platform", "android");
                obj.put("osVersion", String.valueOf(Build.VERSION.SDK_INT));
                obj.put("model", Build.MODEL);
                obj.put("sdkVersion", "2.4.7.1");
            }
        } catch (Exception ex) {
        }

        return obj;
    }

    /**
     * Three paths: no config gives error 500 on the UI thread; a failed id/key check initialises
     * on a new thread and then prefetches there; otherwise the prefetch starts on the calling
     * thread.
     */
    @Override
    public void tryGetPhoneNumber(@NonNull final Callback<String> callback) {
        final NEConfig ursConfig = URSdk.getConfig(this.product);
        if (ursConfig == null) {
            // URS未初始化sdk
            callbackOnUIThread(new Runnable() {
                @Override
                public void run() {
                    callback.onError(500, "URSdk config is null");
                }
            });
            return;
        }

        // The id/key check serves as the test for whether SDK initialisation has already run.
        boolean isSdkInited = SdkUtils.validateIdAndKey(ursConfig.getId(), ursConfig.getKey());
        if (!isSdkInited) {
            new Thread(new Runnable() {
                @Override
                public void run() {
                    try {
                        // 该方法是阻塞操作，所以放到子线程里执行
                        new SdkInitTask(ursConfig).execute();
                        innerGetPhoneNumber(callback);
                    } catch (final Exception e) {
                        callbackOnUIThread(new Runnable() {
                            @Override
                            public void run() {
                                callback.onError(500, e.getMessage());
                            }
                        });
                    }
                }
            }, "sdk-init-thread").start();
        } else {
            innerGetPhoneNumber(callback);
        }
    }

    /**
     * Does not check the URSdk config or initialise the SDK. If no tryGetPhoneNumber call has
     * succeeded for this product, the ticket request goes out with a null phone number.
     */
    @Override
    public void getOnePassLoginTicket(@NonNull final Callback<OnePassLoginTicket> callback) {
        final QuickLogin quickLogin = getQuickLogin();
        quickLogin.onePass(new QuickLoginTokenListener() {
            @Override
            public void onGetTokenError(String processId, final String errorMsg) {
                callbackOnUIThread(new Runnable() {
                    @Override
                    public void run() {
                        callback.onError(502, errorMsg);
                    }
                });

                errorLog(String.valueOf(-71), errorMsg, "getOnePassLoginTicket");
            }

            @Override
            public void onGetTokenSuccess(String ydToken, final String accessToken) {
                innerGetTicket(ydToken, accessToken, callback);
                errorLog(null, null, "getOnePassLoginTicket");
            }

            @Override
            public boolean onExtendMsg(JSONObject info) {
                return true;
            }
        });
    }

    /**
     * A null loginOptions is replaced with a new instance. The account type is always set to
     * MOBILE, which changes the caller's own object when one is passed in.
     */
    @Override
    public void doTicketLogin(@NonNull String ticket, LoginOptions loginOptions, Callback<URSAccount> callback) {
        if (loginOptions == null) {
            loginOptions = new LoginOptions();
        }
        loginOptions.setAccountType(LoginOptions.AccountType.MOBILE);

        URSdk.attach(this.product, new URSAPICallback() {
            @Override
            public void onError(URSAPI ursapi, int opCode, int errCode, String message, Object errData, Object tag) {
                // A null errData becomes the text "null". Failures, and responses that are not
                // URSAccount (error 500), are traced as -73.
                String errorMsg = "" + errData;
                callback.onError(errCode, errorMsg);
                errorLog(String.valueOf(-73), errorMsg, "doTicketLogin");
            }

            @Override
            public void onSuccess(URSAPI ursapi, Object data, Object tag) {
                String errorCode = null;
                String errorMsg;
                if (data instanceof URSAccount) {
                    callback.onSuccess((URSAccount) data);
                    errorMsg = null;
                } else {
                    errorMsg = "Invalid response data." + data;
                    callback.onError(500, errorMsg);
                    errorCode = String.valueOf(-73);
                }
                errorLog(errorCode, errorMsg, "doTicketLogin");
            }
        }).onePassTicketLogin(ticket, loginOptions);
    }
}
