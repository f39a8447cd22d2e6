package com.tencent.sonic.sdk;

import android.os.Bundle;

import java.util.HashMap;

/** Stand-in for Tencent VasSonic (not served): the app's side of a session, which loads pages into its WebView. */
public abstract class SonicSessionClient {
    SonicSession session;

    /** The WebView is ready: the session hands its page load back to it. */
    public void clientReady() {
        if (session != null) {
            session.onClientReady();
        }
    }

    public abstract void loadUrl(String url, Bundle extraData);

    public abstract void loadDataWithBaseUrl(String baseUrl, String data, String mimeType, String encoding, String historyUrl);

    public abstract void loadDataWithBaseUrlAndHeader(String baseUrl, String data, String mimeType, String encoding,
                                                      String historyUrl, HashMap<String, String> headers);
}
