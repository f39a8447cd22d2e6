/*
 * Supplies the Sonic engine with its host hooks: cookies via CookieManager, the app user agent,
 * background threads and WebResourceResponse objects. It treats every URL as a Sonic URL and the
 * network as always valid. Logging, error reports and toasts are accepted and dropped.
 */
package com.netease.game.gameacademy.base.utils.sonic;

import android.content.Context;
import android.text.TextUtils;
import android.webkit.CookieManager;
import android.webkit.WebResourceResponse;

import com.netease.enterprise.platform.baseutils.CommonUtils;
import com.netease.game.gameacademy.base.App;
import com.tencent.sonic.sdk.SonicRuntime;
import com.tencent.sonic.sdk.SonicSessionClient;

import java.io.File;
import java.io.InputStream;
import java.util.List;
import java.util.Map;

public class SonicRuntimeImpl extends SonicRuntime {

    public SonicRuntimeImpl(Context context) {
        super(context);
    }

    @Override
    public String getCurrentUserAccount() {
        // A fixed account string, so every user shares the same account value.
        return "sonic-demo-master";
    }

    @Override
    public boolean isNetworkValid() {
        return true;
    }

    @Override
    public File getSonicCacheDir() {
        return super.getSonicCacheDir();
    }

    @Override
    public void postTaskToThread(final Runnable task, final long delayMillis) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                if (delayMillis > 0) {
                    try {
                        Thread.sleep(delayMillis);
                    } catch (InterruptedException e) {
                        // If the thread is interrupted while waiting, the interrupt flag is
                        // restored and the task is dropped without running.
                        Thread.currentThread().interrupt();
                        return;
                    }
                }
                task.run();
            }
        }, "SonicThread").start();
    }

    @Override
    public void log(String tag, int level, String message) {

    }

    @Override
    public boolean isSonicUrl(String url) {
        return true;
    }

    @Override
    public String getCookie(String url) {
        try {
            // Any exception from CookieManager results in an empty string rather than null.
            return CookieManager.getInstance().getCookie(url);
        }catch (Exception e) {
            return "";
        }

    }

    @Override
    public boolean setCookie(String url, List<String> cookies) {
        // Returns false, setting nothing, for an empty URL or a null or empty list. Otherwise each
        // cookie string is set for the URL one at a time.
        if (!TextUtils.isEmpty(url) && cookies != null && cookies.size() > 0) {
            CookieManager cookieManager = CookieManager.getInstance();
            for (String cookie : cookies) {
                cookieManager.setCookie(url, cookie);
            }
            return true;
        }
        return false;
    }

    @Override
    public void notifyError(SonicSessionClient client, String url, int errorCode) {

    }

    @Override
    public String getUserAgent() {
        return CommonUtils.getUserAgent(App.getAppContext());
    }

    @Override
    public void showToast(CharSequence text, int duration) {

    }

    @Override
    public Object createWebResourceResponse(String mimeType, String encoding, InputStream data, Map<String, String> headers) {
        // The response headers are attached after construction, using the three-argument
        // constructor plus a setter.
        android.webkit.WebResourceResponse resourceResponse = new WebResourceResponse(mimeType, encoding, data);

        resourceResponse.setResponseHeaders(headers);

        return resourceResponse;
    }

    @Override
    public String getHostDirectAddress(String host) {
        // Returning null supplies no direct address for any host.
        return null;
    }
}
