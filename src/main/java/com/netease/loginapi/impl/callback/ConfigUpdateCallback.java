/*
 * Handles the result of a config request. On success with an SdkConfig, it saves the config as
 * JSON in the app's private "urs_cache" preferences under "local_config", then applies it to the
 * error-trace logger of the requesting product. The preference write is skipped when the Commons
 * checks reject the context, key or data, but the logger update still runs. Errors are only
 * traced.
 */
package com.netease.loginapi.impl.callback;

import android.content.Context;

import com.netease.loginapi.InnerURSCommsCallback;
import com.netease.loginapi.SDKManager;
import com.netease.loginapi.expose.URSException;
import com.netease.loginapi.http.URSHttp;
import com.netease.loginapi.library.vo.SdkConfig;
import com.netease.loginapi.util.Commons;
import com.netease.loginapi.util.Files;
import com.netease.loginapi.util.SdkErrorTraceLogger;
import com.netease.loginapi.util.Trace;
import com.netease.loginapi.util.json.SJson;

public class ConfigUpdateCallback extends InnerURSCommsCallback {

    @Override
    public void onError(URSException ursException, URSHttp.AsyncCommsBuilder calcuClient, int flag,
            Object obj) {
        Trace.p(ConfigUpdateCallback.class, "Error:%s", ursException);
    }

    @Override
    public void onSuccess(final Object data, final URSHttp.AsyncCommsBuilder calcuClient, int flag,
            Object obj) {
        if (data instanceof SdkConfig) {
            Context context = SDKManager.getContext();
            if (Commons.notNull(context, "local_config", data)) {
                // 配置存在sp中
                String dataToStr = SJson.toJson(data);
                if (Commons.notEmpty(context, "local_config")) {
                    try {
                        // commit writes synchronously, and a null JSON string is stored as an
                        // empty string.
                        context.getSharedPreferences(
                                "urs_cache",
                                Context.MODE_PRIVATE)
                                .edit()
                                .putString("local_config",
                                        (dataToStr == null ? "" : dataToStr).toString())
                                .commit();
                    } catch (Exception e) {
                        // A failed write is traced and reported with code -23; it does not stop
                        // the logger update below.
                        Trace.pStack(Files.Local.class, e);
                        String message = e.getMessage();
                        SdkErrorTraceLogger
                                .log(Files.class,
                                        -23, "Write SharedPreference fail:"
                                                + message);
                    }
                }
            }

            // The product name from the request's builder config selects which logger instance
            // receives the new config; a null instance is skipped.
            String product = calcuClient.getURSAPIBuilder().getConfig().getProduct();

            if (SdkErrorTraceLogger.INSTANCE(product) != null) {
                SdkErrorTraceLogger.INSTANCE(product).applyConfig((SdkConfig)data);
            }


        }
    }

}
