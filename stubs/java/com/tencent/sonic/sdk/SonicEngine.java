package com.tencent.sonic.sdk;

import android.text.TextUtils;

/**
 * Stand-in for Tencent VasSonic (not served): makes page sessions for the URLs the runtime accepts. No page is
 * preloaded or cached; each session hands the load back to the WebView.
 */
public class SonicEngine {
    private static SonicEngine instance;
    private final SonicRuntime runtime;

    private SonicEngine(SonicRuntime runtime) {
        this.runtime = runtime;
    }

    public static synchronized boolean isGetInstanceAllowed() {
        return instance != null;
    }

    public static synchronized SonicEngine createInstance(SonicRuntime runtime, SonicConfig config) {
        if (instance == null) {
            instance = new SonicEngine(runtime);
        }
        return instance;
    }

    public static synchronized SonicEngine getInstance() {
        if (instance == null) {
            throw new IllegalStateException("SonicEngine::createInstance() needs to be called before SonicEngine::getInstance()!");
        }
        return instance;
    }

    public SonicSession createSession(String url, SonicSessionConfig config) {
        return TextUtils.isEmpty(url) || !runtime.isSonicUrl(url) ? null : new SonicSession(url);
    }

    public boolean preCreateSession(String url, SonicSessionConfig config) {
        return createSession(url, config) != null;
    }
}
