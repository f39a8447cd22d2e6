/*
 * Opens a web page through a Sonic session when the Sonic engine provides one, and loads it
 * straight into the WebView otherwise. The session is created first, then the WebView is
 * configured, and only then is the session client given the view and told it is ready. The session
 * is kept in a field so that destroySession can release it later and getSession can expose it.
 */
package com.netease.game.gameacademy.base.utils.sonic;

import android.webkit.WebSettings;
import android.webkit.WebView;

import com.tencent.sonic.sdk.SonicEngine;
import com.tencent.sonic.sdk.SonicSession;
import com.tencent.sonic.sdk.SonicSessionConfig;

import java.util.Map;

public class SonicClient {

    private SonicSession session;

    public void openSonicPage(String url, WebView webView, Map<String, String> headers) {
        // Stays null when no session is created, and that null later selects the plain loadUrl
        // path.
        SonicSessionClientImpl sonicSessionClient = null;

        // if it's sonic mode , startup sonic session at first time
        SonicSessionConfig.Builder builder = new SonicSessionConfig.Builder();
        builder.setSupportLocalServer(true);
        builder.setAutoStartWhenCreate(true);
        // With auto start set, the session begins its work as soon as it is created, before the
        // WebView exists here.
        session = SonicEngine.getInstance().createSession(url, builder.build());
        if (null != session) {
            sonicSessionClient = new SonicSessionClientImpl();
            session.bindClient(sonicSessionClient);
        }

        // init webview
        WebSettings webSettings = webView.getSettings();
        webSettings.setAllowContentAccess(true);
        webSettings.setDatabaseEnabled(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setAppCacheEnabled(true);
        webSettings.setSavePassword(false);
        webSettings.setSaveFormData(false);
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setSupportZoom(true);
        webSettings.setBuiltInZoomControls(true);
        webSettings.setDisplayZoomControls(false);
        webView.setVerticalScrollBarEnabled(false);
        webView.setHorizontalScrollBarEnabled(false);

        // webview is ready now, just tell session client to bind
        if (null != sonicSessionClient) {
            sonicSessionClient.setWebView(webView);
            sonicSessionClient.clientReady();
        } else { // default mode
            // The headers are used only on this path; the Sonic path loads without them.
            webView.loadUrl(url, headers);
        }
    }

    /**
     * Nulling the field makes a second call do nothing.
     */
    public void destroySession() {
        if(session != null) {
            session.destroy();
            session = null;
        }
    }

    public SonicSession getSession() {
        return session;
    }
}
