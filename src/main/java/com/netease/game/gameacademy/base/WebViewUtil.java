package com.netease.game.gameacademy.base;

import com.netease.game.gameacademy.base.repositories.NativeLogRepository;

/**
 * Content page timing: the page's template calls the bridge handler "drawEnd" once the body is
 * drawn, which logs the time since drawing began for the page's session.
 */
public class WebViewUtil {

    public void registerLogHandler(WVJBWebView webView, final String sessionId, final long contentId,
            final int contentType, final long drawStartTime) {
        webView.registerHandler("drawEnd", (data, callback) -> NativeLogRepository.getInstance()
                .logDrawEnd(sessionId, contentId, contentType, System.currentTimeMillis() - drawStartTime));
    }
}
