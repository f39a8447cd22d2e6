package com.tencent.sonic.sdk;

/** Stand-in for Tencent VasSonic (not served): a page session; it preloads nothing and lets the WebView load the URL. */
public class SonicSession {
    private final String url;
    private SonicSessionClient client;
    private boolean destroyed;

    SonicSession(String url) {
        this.url = url;
    }

    public boolean bindClient(SonicSessionClient client) {
        if (this.client != null || destroyed) {
            return false;
        }
        this.client = client;
        client.session = this;
        return true;
    }

    void onClientReady() {
        if (!destroyed) {
            client.loadUrl(url, null);
        }
    }

    public void destroy() {
        destroyed = true;
        if (client != null) {
            client.session = null;
        }
    }
}
