/*
 * Sets up a bridged WebView whose page reports its navigation, share and title-bar wishes back to
 * the app. Each page start resets the back, forward and custom flags and the stored title. Each
 * page finish reports the title, then asks the page through jsHandler for its current wishes. The
 * page's answers arrive in StateCallback, which records the flags that this view's getters return
 * and forwards every request to the screen's JSCallback. Detaching from the window destroys the
 * Sonic session and the view unless that has been switched off.
 */
package com.netease.game.gameacademy.base.web;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.netease.game.gameacademy.base.WVJBWebView;
import com.netease.game.gameacademy.base.utils.sonic.SonicClient;

import org.json.JSONObject;

import java.util.Map;

/**
 * The app's WebView: the JS bridge with the app's handlers (JSHandler), page loading for URLs,
 * URLs with the login headers and HTML bodies in the content template, the page's custom back /
 * forward / share, file and image picks handed back to the page, and full-screen video.
 */
public class AppWebView extends WVJBWebView {

    /** Page loading events; every one is optional. */
    public interface LoadingListener {
        /**
         * Drops the favicon and calls the two-argument form, so a listener can override either
         * one; overriding this form means the two-argument one is no longer called.
         */
        default void onPageStarted(WebView view, String url, Bitmap favicon) {
            onPageStarted(view, url);
        }

        default void onPageStarted(WebView view, String url) {
        }

        /** The page finished; title: the one it reported (the WebView's title when none came). */
        default void onPageFinished(WebView view, String title) {
        }

        /** The page finished and its bridge is in place. */
        default void onPageLoaded(WebView view, String url) {
        }

        default void onLoadResource(WebView view, String url) {
        }

        default void onProgressChanged(WebView view, int newProgress) {
        }

        default void onReceivedTitle(WebView view, String title) {
        }

        default void onReceivedIcon(WebView view, String url, Bitmap icon) {
        }

        /**
         * Receives the view's scroll position (not a difference) from onOverScrolled, with
         * orientation 1 when the vertical scroll was clamped and 0 otherwise.
         */
        default void onOverScroll(float deltaX, float deltaY, int orientation) {
        }

        /**
         * Current and previous scroll positions, passed on after the WebView has handled the
         * scroll itself.
         */
        default void onScrollChanged(int l, int t, int oldl, int oldt) {
        }
    }

    /** A page's video going full screen and back. */
    public interface FullPlayListener {
        /**
         * The view keeps the same callback, so that exitFullScreen can tell the WebView the custom
         * view is gone.
         */
        void onShowCustomView(View view, WebChromeClient.CustomViewCallback callback);

        void onHideCustomView();
    }

    /**
     * What the page asks of the screen through the bridge (JSHandler's names), handed on to the
     * screens' names for the same requests; every one is optional.
     */
    public interface JSCallback {
        /**
         * Chains to setBackEnable and then setBackVisible, so a screen that overrides only
         * setBackVisible still follows the page's back state.
         */
        default void setBackActionEnabled(boolean enabled) {
            setBackEnable(enabled);
        }

        default void setForwardActionEnabled(boolean enabled) {
            setForwardEnable(enabled);
        }

        default void setCustomBackEnabled(boolean enabled) {
        }

        default void setCustomForwardEnabled(boolean enabled) {
        }

        /**
         * The page's custom share switch reaches the screen as enableShare.
         */
        default void setCustomShareEnabled(boolean enabled) {
            enableShare(enabled);
        }

        /**
         * Maps the page's values in order: enable becomes custom, statusBarEnable becomes bright,
         * and color is passed on unchanged.
         */
        default void onCustomNavi(boolean enable, boolean statusBarEnable, int color) {
            setTitleBarStyle(enable, statusBarEnable, color);
        }

        /**
         * Separate from the setBackActionEnabled chain, so a forced back button is not reset by
         * the page's back state.
         */
        default void onShowBack(boolean show) {
            forceBackVisible(show);
        }

        /**
         * The page's submitted form data reaches the screen as joinActivity, and a successful
         * submit closes the page.
         */
        default void onSubmitData(JSONObject data) {
            joinActivity(data);
        }

        default void onSubmitSuccess() {
            closePage();
        }

        /**
         * The callback answers the page's login request; the screen's requestToken decides the
         * reply.
         */
        default void onClientLogin(WVJBResponseCallback<JSONObject> callback) {
            requestToken(callback);
        }

        default void onClientShare() {
            onShareClick();
        }

        default void onContentLoaded(WVJBWebView webView) {
            onPageReady(webView);
        }

        default void setBackEnable(boolean enabled) {
            setBackVisible(enabled);
        }

        default void setForwardEnable(boolean enabled) {
        }

        default void setBackVisible(boolean show) {
        }

        default void forceBackVisible(boolean show) {
        }

        default void setMenuVisible(boolean show) {
        }

        default void enableShare(boolean enabled) {
        }

        default void setTitleBarStyle(boolean custom, boolean bright, int color) {
        }

        default void joinActivity(JSONObject data) {
        }

        default void closePage() {
        }

        /** Answer with {"result": true} once the login cookie is there, false when not. */
        default void requestToken(WVJBResponseCallback<JSONObject> callback) {
        }

        default void onShareClick() {
        }

        default void onPageReady(WVJBWebView webView) {
        }

        default void onRelease(boolean release) {
        }

        default void onWelcome(boolean welcome) {
        }
    }

    /** A JSCallback that takes nothing unless overridden. */
    public static class SimpleJsCallBack implements JSCallback {
    }

    /**
     * Created once in the constructor and bound to this view; every query and custom call to the
     * page goes through it.
     */
    private final JSHandler jsHandler;
    private LoadingListener loadingListener;
    private FullPlayListener fullPlayListener;
    private JSCallback jsCallback;
    private JSHandler.CustomShareListener customShareListener;
    private SonicClient sonicClient;
    /**
     * True by default, so taking the view off the window ends it for good; set it false to move
     * the view between parents.
     */
    private boolean detachedFromWindowDestroy = true;
    /**
     * customView and customViewCallback are non-null only while a page video is shown full screen.
     */
    private View customView;
    private WebChromeClient.CustomViewCallback customViewCallback;
    /**
     * Set on the first full-screen show and never cleared, unlike customView.
     */
    private boolean fullScreenVideo;
    /**
     * The page-driven flags from here to customShare are reset on each page start and then set
     * from the page's answers.
     */
    private boolean backEnabled = true;
    private boolean forwardEnabled = true;
    private boolean customBack;
    private boolean customForward;
    private boolean customShare;
    /**
     * The title last received for the current page, or null; onPageFinished prefers it over the
     * WebView's own title.
     */
    private String pageTitle;

    /**
     * Passes a null AttributeSet, for creating the view in code.
     */
    public AppWebView(Context context) {
        this(context, null);
    }

    public AppWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        WebSettings settings = getSettings();
        // DOM storage is on for pages that use localStorage; wide viewport and overview mode make
        // the page fit the view's width.
        settings.setDomStorageEnabled(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        // Compatibility mode lets an https page load some http content, as the WebView's own rules
        // allow.
        settings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        jsHandler = new JSHandler(this);
        // The callback is set before the handlers are registered, so any request the page makes
        // once they exist already reaches StateCallback.
        jsHandler.setJsCallback(new StateCallback());
        jsHandler.registerHandlers();
        // Each override calls super first, so the bridge client's own work runs before the
        // listeners hear of the event.
        setWebViewClient(new BridgeClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                // A new page starts with back and forward enabled and no custom handling until it
                // answers the queries sent on finish.
                backEnabled = forwardEnabled = true;
                customBack = customForward = customShare = false;
                pageTitle = null;
                if (loadingListener != null) {
                    loadingListener.onPageStarted(view, url, favicon);
                }
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                if (loadingListener != null) {
                    // For example, a page that never sent a title event reports view.getTitle();
                    // one that sent "News" reports "News".
                    loadingListener.onPageFinished(view, pageTitle != null ? pageTitle : view.getTitle());
                    loadingListener.onPageLoaded(view, url);
                }
                // These queries run after the listeners; the answers come later through
                // StateCallback, so the flags keep their page-start defaults until then.
                jsHandler.queryBackActionEnable();
                jsHandler.queryCustomBackEnable();
                jsHandler.queryForwardActionEnable();
                jsHandler.queryCustomForwardEnable();
                jsHandler.queryCustomShareEnable();
                jsHandler.queryCustomNavi();
            }

            @Override
            public void onLoadResource(WebView view, String url) {
                if (loadingListener != null) {
                    loadingListener.onLoadResource(view, url);
                }
            }
        });
        setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                if (loadingListener != null) {
                    loadingListener.onProgressChanged(view, newProgress);
                }
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                // Kept so that onPageFinished can report it, and cleared again on the next page
                // start.
                pageTitle = title;
                if (loadingListener != null) {
                    loadingListener.onReceivedTitle(view, title);
                }
            }

            @Override
            public void onReceivedIcon(WebView view, Bitmap icon) {
                if (loadingListener != null) {
                    // The icon is paired with the WebView's URL at the moment the icon arrives.
                    loadingListener.onReceivedIcon(view, view.getUrl(), icon);
                }
            }

            @Override
            public void onShowCustomView(View view, CustomViewCallback callback) {
                // Records the video's view and callback before telling the listener, so
                // isFullScreen is already true while the listener runs.
                fullScreenVideo = true;
                customView = view;
                customViewCallback = callback;
                if (fullPlayListener != null) {
                    fullPlayListener.onShowCustomView(view, callback);
                }
            }

            @Override
            public void onHideCustomView() {
                // Clears the full-screen state when the page ends it; fullScreenVideo stays true.
                customView = null;
                customViewCallback = null;
                if (fullPlayListener != null) {
                    fullPlayListener.onHideCustomView();
                }
            }
        });
    }

    /** Keeps the page's navigation state and hands every request on to the screen's callback. */
    private class StateCallback implements JSCallback {
        @Override
        public void setBackActionEnabled(boolean enabled) {
            // Each state setter records the flag first, so the getters already agree with the page
            // when the screen's callback runs.
            backEnabled = enabled;
            if (jsCallback != null) {
                jsCallback.setBackActionEnabled(enabled);
            }
        }

        @Override
        public void setForwardActionEnabled(boolean enabled) {
            forwardEnabled = enabled;
            if (jsCallback != null) {
                jsCallback.setForwardActionEnabled(enabled);
            }
        }

        @Override
        public void setCustomBackEnabled(boolean enabled) {
            customBack = enabled;
            if (jsCallback != null) {
                jsCallback.setCustomBackEnabled(enabled);
            }
        }

        @Override
        public void setCustomForwardEnabled(boolean enabled) {
            customForward = enabled;
            if (jsCallback != null) {
                jsCallback.setCustomForwardEnabled(enabled);
            }
        }

        @Override
        public void setCustomShareEnabled(boolean enabled) {
            customShare = enabled;
            if (jsCallback != null) {
                jsCallback.setCustomShareEnabled(enabled);
            }
        }

        @Override
        public void onCustomNavi(boolean enable, boolean statusBarEnable, int color) {
            if (jsCallback != null) {
                jsCallback.onCustomNavi(enable, statusBarEnable, color);
            }
        }

        @Override
        public void onShowBack(boolean show) {
            if (jsCallback != null) {
                jsCallback.onShowBack(show);
            }
        }

        @Override
        public void onSubmitData(JSONObject data) {
            if (jsCallback != null) {
                jsCallback.onSubmitData(data);
            }
        }

        @Override
        public void onSubmitSuccess() {
            if (jsCallback != null) {
                jsCallback.onSubmitSuccess();
            }
        }

        @Override
        public void onClientLogin(WVJBResponseCallback<JSONObject> callback) {
            if (jsCallback != null) {
                jsCallback.onClientLogin(callback);
            }
        }

        /**
         * When a custom share listener is set, the page is first asked for its share info, and
         * then the screen hears of the share request as well.
         */
        @Override
        public void onClientShare() {
            if (customShareListener != null) {
                jsHandler.callCustomShare(customShareListener);
            }
            if (jsCallback != null) {
                jsCallback.onClientShare();
            }
        }

        @Override
        public void onContentLoaded(WVJBWebView webView) {
            if (jsCallback != null) {
                jsCallback.onContentLoaded(webView);
            }
        }
    }

    public void setLoadingListener(LoadingListener listener) {
        this.loadingListener = listener;
    }

    public void setFullPlayListener(FullPlayListener listener) {
        this.fullPlayListener = listener;
    }

    /**
     * Sets the screen callback that StateCallback forwards every page request to; with null the
     * requests go nowhere.
     */
    public void setJsJoinActivityCallback(JSCallback callback) {
        this.jsCallback = callback;
    }

    /** Where the page's share info goes when the page asks the app to share (callClientShare). */
    public void setCustomShareListener(JSHandler.CustomShareListener listener) {
        this.customShareListener = listener;
    }

    /** Asks the page for what to share (its custom share). */
    public void requestShareInfo(JSHandler.CustomShareListener listener) {
        // Unlike setCustomShareListener, this asks the page right away instead of waiting for the
        // page's share request.
        jsHandler.callCustomShare(listener);
    }

    public void setSonicClient(SonicClient sonicClient) {
        this.sonicClient = sonicClient;
    }

    /** Whether the view is destroyed when taken off the window (default true). */
    public void setDetachedFromWindowDestroy(boolean destroy) {
        this.detachedFromWindowDestroy = destroy;
    }

    /**
     * The three URL loaders only call loadUrl; the headers go with that one request.
     */
    public void loadPage(String url) {
        loadUrl(url);
    }

    public void loadUrlWithHeaders(String url, Map<String, String> headers) {
        loadUrl(url, headers);
    }

    public void loadWithToken(String url, Map<String, String> headers) {
        loadUrl(url, headers);
    }

    /** An HTML body as it is. */
    public void loadHtml(String html) {
        // With a null base URL, links in the body that are relative have no page to resolve
        // against.
        loadDataWithBaseURL(null, html, "text/html", "utf-8", null);
    }

    /**
     * An HTML body in the content template (the server's "html_mould_board", whose {content}
     * marks where the body goes); without a template the body is shown as it is. The flag the
     * callers pass (true on the full detail pages) changes nothing here.
     */
    public void loadHtml(String content, String template, boolean detail) {
        // Null content becomes empty, and every {content} in the template is replaced; for example
        // "<div>{content}</div>" with "<p>Hi</p>" loads "<div><p>Hi</p></div>".
        String body = content == null ? "" : content;
        loadHtml(template == null || !template.contains("{content}") ? body : template.replace("{content}", body));
    }

    /**
     * Both methods only hand on to loadHtml(content, template, detail).
     */
    public void loadHtmlWithTemplate(String content, String template, boolean detail) {
        loadHtml(content, template, detail);
    }

    public void loadTemplateContent(String content, String template, boolean detail) {
        loadHtml(content, template, detail);
    }

    /**
     * The getters give the page's latest answers since its last start, or the page-start defaults
     * before any answer has come.
     */
    public boolean isBackEnabled() {
        return backEnabled;
    }

    public boolean isForwardEnabled() {
        return forwardEnabled;
    }

    /** The page handles back itself. */
    public boolean hasJsBack() {
        return customBack;
    }

    public boolean hasJsForward() {
        return customForward;
    }

    /**
     * Asks the page to run its own back step; the screen should call this only while hasJsBack is
     * true.
     */
    public void jsGoBack(Context context) {
        jsHandler.callCustomBack(context);
    }

    public void jsGoForward() {
        jsHandler.callCustomForward();
    }

    public boolean canShare() {
        return customShare;
    }

    /** A picked file for the page's upload request (doUploadFile). */
    public void onFileSelected(String path) {
        // A null path, as from a cancelled pick, is dropped and jsHandler is not called.
        if (path != null) {
            jsHandler.onFileSelected(path);
        }
    }

    public void onFileChosen(String path) {
        onFileSelected(path);
    }

    /** A picked or taken image for the page's request (doUploadImage). */
    public void onMediaSelected(String path) {
        if (path != null) {
            jsHandler.onImageSelected(path);
        }
    }

    public void onImageChosen(String path) {
        onMediaSelected(path);
    }

    /** The screen's activity results, for requests the view started; the screen hands the picks on itself. */
    public void handleActivityResult(int requestCode, int resultCode, Intent data) {
    }

    /** The page has played video full screen. */
    public boolean hasFullScreenVideo() {
        return fullScreenVideo;
    }

    /**
     * True only while a custom view is shown, unlike hasFullScreenVideo.
     */
    public boolean isFullScreen() {
        return customView != null;
    }

    public void exitFullScreen(Activity activity) {
        // Tells the WebView that its custom view is hidden, clears the state, forces portrait and
        // notifies the listener; activity must not be null.
        if (customViewCallback != null) {
            customViewCallback.onCustomViewHidden();
        }
        customView = null;
        customViewCallback = null;
        activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        if (fullPlayListener != null) {
            fullPlayListener.onHideCustomView();
        }
    }

    @Override
    protected void onOverScrolled(int scrollX, int scrollY, boolean clampedX, boolean clampedY) {
        super.onOverScrolled(scrollX, scrollY, clampedX, clampedY);
        if (loadingListener != null) {
            // For example, a vertical bounce at the top with clampedY true gives orientation 1;
            // clampedX is not passed on.
            loadingListener.onOverScroll(scrollX, scrollY, clampedY ? 1 : 0);
        }
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (loadingListener != null) {
            loadingListener.onScrollChanged(l, t, oldl, oldt);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // The Sonic session is ended before destroy(), and after destroy() this view cannot load
        // pages again.
        if (detachedFromWindowDestroy) {
            if (sonicClient != null) {
                sonicClient.destroySession();
            }
            destroy();
        }
    }
}
