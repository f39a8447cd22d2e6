/*
 * Shows a web page in a WebView inside a share-enabled screen, configured from the Intent extras.
 * init either loads the page URL directly, or first loads a token-to-cookie endpoint with auth
 * headers; that page's HTML is then read back through the HTMLOUT JavaScript interface to refresh
 * the token once, or to move on to redirectUrl. Page-side bridge calls arrive through jsCallback
 * and drive the back and forward buttons, token requests, joining an activity through
 * WebViewModel, closing and sharing. A token request sets waitingForToken and keeps the callback;
 * the request is answered through LoadCookieManager after a cookie screen runs, or after the login
 * screen returns in onResume. Toolbar titles are cached per URL, and a full-screen custom view
 * swaps the layout and orientation.
 */
package com.netease.game.gameacademy.base.web;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.webkit.CookieManager;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import androidx.core.app.ActivityCompat;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProviders;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bilibili.boxing.Boxing;
import com.bilibili.boxing.model.entity.BaseMedia;
import com.netease.enterprise.platform.baseutils.EscapeProguard;
import com.netease.game.gameacademy.base.BaseShareActivity;
import com.netease.game.gameacademy.base.R;
import com.netease.game.gameacademy.base.WVJBWebView;
import com.netease.game.gameacademy.base.databinding.ActivityWebBinding;
import com.netease.game.gameacademy.base.network.HttpUtils;
import com.netease.game.gameacademy.base.network.ITokenRefreshListener;
import com.netease.game.gameacademy.base.repositories.LoginRepository;
import com.netease.game.gameacademy.base.repositories.StatisticsRepository;
import com.netease.game.gameacademy.base.router.RouterUtils;
import com.netease.game.gameacademy.base.utils.BitmapUtil;
import com.netease.game.gameacademy.base.utils.WebUtils;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONObject;

public class WebActivity extends BaseShareActivity<ActivityWebBinding> implements AppWebView.LoadingListener,
        View.OnClickListener, ITokenRefreshListener, AppWebView.FullPlayListener {
    public static final int defaultCode = 0;

    /**
     * When true, the page's bridge controls the back and forward buttons and back presses try the
     * page's own JS back first; when false, the buttons follow WebView history in onPageLoaded.
     */
    boolean publish;

    String url;

    /**
     * -1 stays the value when "web_id" is absent; resId and resType are passed on to shareWebPage
     * and the browse record.
     */
    long resId = -1;

    /**
     * Picks the module name and share setup in init. Value 5 suppresses toolbar titles, and any
     * value not listed in init's switch turns on needParseInfo.
     */
    int resType = -1;

    String title;

    String desc;

    String imageUrl;

    String targetUrl;

    /**
     * Loaded after the token page has been checked. In non-publish mode a non-empty value also
     * makes the back key leave the screen instead of stepping back through history.
     */
    String redirectUrl;

    /**
     * Makes init load the token-to-cookie page first, and makes onPageLoaded and onTokenRefreshed
     * treat that page specially.
     */
    boolean isNeedToken;

    /**
     * When set, init removes the title bar's right image, so the share button is not shown.
     */
    boolean doNotShowMore;

    String moduleName;
    /**
     * True for resType values outside the switch in init. The share button then asks the page to
     * send its HTML to parseInfo before sharing; parseInfo clears it after the first parse.
     */
    private boolean needParseInfo;
    private WebViewModel viewModel;

    private View customView;
    /**
     * Kept from requestToken until sendTokenResult answers it; it is read only while
     * waitingForToken is true.
     */
    private WVJBWebView.WVJBResponseCallback<JSONObject> tokenCallback;
    private WebChromeClient.CustomViewCallback customViewCallback;
    private boolean waitingForToken = false;

    /**
     * Maps a URL to the first non-empty title reported for it, so returning to a page restores its
     * title in onPageLoaded.
     */
    private HashMap<String, String> titleCache = new HashMap<>();
    /**
     * URL of the previously loaded page. It is used to detect leaving the token page and as the
     * fallback link when sharing.
     */
    private String currentUrl;

    private AppWebView.JSCallback jsCallback = new AppWebView.SimpleJsCallBack() {
        @Override
        public void setBackEnable(boolean pageTurningEnable) {
            if (publish) {
                if (pageTurningEnable) {
                    getDataBinding().backButton.setVisibility(View.VISIBLE);
                    getDataBinding().forwardButton.setVisibility(View.VISIBLE);
                }
                getDataBinding().backButton.setSelected(pageTurningEnable);
            }
        }

        @Override
        public void setForwardEnable(boolean pageTurningEnable) {
            if (publish) {
                if (pageTurningEnable) {
                    getDataBinding().backButton.setVisibility(View.VISIBLE);
                    getDataBinding().forwardButton.setVisibility(View.VISIBLE);
                }
                getDataBinding().forwardButton.setSelected(pageTurningEnable);
            }
        }

        @Override
        public void requestToken(WVJBWebView.WVJBResponseCallback<JSONObject> callback) {
            waitingForToken = true;
            tokenCallback = callback;
            LiveData<Boolean> liveData = LoginRepository.getInstance().getLoginState();
            Boolean isLogin = liveData.getValue();
            if (isLogin == null || !isLogin) {
                RouterUtils.openPhoneLogin();
            } else {
                onTokenRefreshed();
            }
        }

        @Override
        public void joinActivity(JSONObject object) {
            long activityId = -1;
            boolean captain = false;
            String teamName = null;
            String info = null;
            if (null != object) {
                activityId = object.optLong("activityId");
                captain = object.optBoolean("captain");
                teamName = object.optString("teamName");
                info = object.optJSONObject("info") == null ? null : object.optJSONObject("info").toString();
            }
            if (activityId > 0) {
                viewModel.joinActivity(activityId, captain, teamName, info);
            } else {
                com.blankj.utilcode.util.ToastUtils.showShort(R.string.html_error);
            }
        }


        @Override
        public void onRelease(boolean isRelease) {

        }

        @Override
        public void onWelcome(boolean isWelcome) {

        }

        @Override
        public void closePage() {
            // Waits 1500 ms before finishing, giving the page time to show its final state before
            // the screen closes.
            new Handler().postDelayed(new Runnable(){
                @Override
                public void run() {
                    finish();
                }
            }, 1500);
        }

        @Override
        public void enableShare(boolean enableShareBtn) {
            // Only a true value installs the listener; false leaves any earlier listener in place.
            // A share with an empty path falls back to currentUrl.
            if (enableShareBtn) {
                getDataBinding().webView.setCustomShareListener(new JSHandler.CustomShareListener() {
                    @Override
                    public void onShare(String path, String title, String content, String icon) {
                        WebActivity.this.showShareDialog(getString(R.string.module_name_recruit), title, content, icon, TextUtils.isEmpty(path) ? currentUrl : path);
                        shareWebPage(getDataBinding().webView, resId, resType);
                    }
                });
            }
        }
    };

    private void sendTokenResult(boolean result) {
        // Answers the pending request only once. The flag is cleared even if building or
        // delivering the JSON fails, so later calls do nothing until the next requestToken.
        if (waitingForToken) {
            try {
                JSONObject resultJSON = new JSONObject();
                resultJSON.put("result", result);
                tokenCallback.onResult(resultJSON);
            } catch (Exception e) {
                e.printStackTrace();
            }
            waitingForToken = false;
        }
    }

    private void setToolbarTitle(String newTitle) {
        // 类型5不设置title
        if (resType != 5) {
            // A null title becomes an empty string instead of being passed on as null.
            getDataBinding().titleBar.setTitle(newTitle == null ? "" : newTitle);
        }
    }

    @Override
    public void onPageLoaded(WebView view, String url) {
        if (isNeedToken && url.endsWith("api/academy/user/token_to_cookie")) {
            view.loadUrl("javascript:window.HTMLOUT.processHTML('<head>'+" + "document.getElementsByTagName('html')[0].innerHTML+'</head>');");
            getDataBinding().webView.setVisibility(View.INVISIBLE);
        } else if (isNeedToken && currentUrl.endsWith("api/academy/user/token_to_cookie")&&!url.endsWith("api/academy/user/token_to_cookie")){
            view.clearHistory();
            view.setVisibility(View.VISIBLE);
        }
        String title = titleCache.get(url);
        if (!TextUtils.isEmpty(title)) {
            setToolbarTitle(title);
        }
        // In non-publish mode the buttons appear once either history direction exists, and their
        // selected state tracks canGoBack and canGoForward after every load.
        if (!publish) {
            if (!getDataBinding().backButton.isShown() && (getDataBinding().webView.canGoBack() || getDataBinding().webView.canGoForward())) {
                getDataBinding().backButton.setVisibility(View.VISIBLE);
                getDataBinding().forwardButton.setVisibility(View.VISIBLE);
            }
            getDataBinding().backButton.setSelected(getDataBinding().webView.canGoBack());
            getDataBinding().forwardButton.setSelected(getDataBinding().webView.canGoForward());
        }
        currentUrl = url;
    }

    @Override
    public void onTokenRefreshed() {
        if (isNeedToken || waitingForToken) {
            LoadCookieManager.getInstance().setLoadCookieListener(new LoadCookieManager.LoadCookieListener() {
                @Override
                public void onFailure() {
                    sendTokenResult(false);
                }

                @Override
                public void onSuccess() {
                    sendTokenResult(true);
                }
            });
            ARouter.getInstance().build("/base/CookieWebActivity").withBoolean("web_is_need_token", true).navigation();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_web;
    }

    @Override
    public void onPageFinished(WebView view, String title) {
        if (!TextUtils.isEmpty(titleCache.get(view.getUrl()))) {
            return;
        }
        titleCache.put(view.getUrl(), title);
        setToolbarTitle(title);
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        // Shows the loading text until onPageFinished or onPageLoaded supplies a real title.
        setToolbarTitle(getString(R.string.base_loading));
    }

    @Override
    public void init() {
        CookieManager cookieManager = CookieManager.getInstance();
        // Third-party cookies are enabled for this WebView before any load starts, so the cookies
        // set by the token endpoint are accepted.
        cookieManager.setAcceptThirdPartyCookies(getDataBinding().webView, true);

        HttpUtils.setTokenRefreshListener(this);
        getDataBinding().titleBar.setLeftListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        getDataBinding().titleBar.setRightImageListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sharing goes straight to shareWebPage unless the page description must first be
                // parsed from the HTML. In that case the injected script calls back into
                // parseInfo, which shares when it is done.
                if (!needParseInfo) {
                    shareWebPage(getDataBinding().webView, resId, resType);
                } else {
                    getDataBinding().webView.loadUrl("javascript:window.HTMLOUT.parseInfo('<head>'+" + "document.getElementsByTagName('html')[0].innerHTML+'</head>');");
                }
            }
        });
        getDataBinding().webView.setLoadingListener(this);
        getDataBinding().webView.setJsJoinActivityCallback(jsCallback);
        getDataBinding().backButton.setOnClickListener(this);
        getDataBinding().forwardButton.setOnClickListener(this);
        if (isNeedToken) {
            // Builds the token endpoint from HttpUtils.host plus a fixed path. It is loaded with
            // the auth headers so the endpoint can turn the token into cookies, and the HTMLOUT
            // interface receives the HTML that onPageLoaded later reads back.
            String url_free = new StringBuilder()
                    .append(HttpUtils.host("https://service.example/"))
                    .append("api/academy/user/token_to_cookie").toString();
            getDataBinding().webView.loadUrlWithHeaders(url_free, HttpUtils.getAuthHeaders());
            getDataBinding().webView.addJavascriptInterface(new MyJavaScriptInterface(), "HTMLOUT");
        } else {
            getDataBinding().webView.loadPage(url);
        }
        getDataBinding().webView.setFullPlayListener(this);
        viewModel = ViewModelProviders.of(this).get(WebViewModel.class);

        // Values 1, 2, 3 and 5 use the course module name, 4 uses the nshow name, and 6 uses the
        // activity name and also records a browse. All of these set up sharing from the extras;
        // every other value defers to page parsing.
        switch (resType) {
            case 1:
                moduleName = getString(R.string.module_name_course);
                showShareDialog(moduleName, title, desc, imageUrl, targetUrl);
                break;
            case 2:
                moduleName = getString(R.string.module_name_course);
                showShareDialog(moduleName, title, desc, imageUrl, targetUrl);
                break;
            case 3:
                moduleName = getString(R.string.module_name_course);
                showShareDialog(moduleName, title, desc, imageUrl, targetUrl);
                break;
            case 4:
                moduleName = getString(R.string.module_name_nshow);
                showShareDialog(moduleName, title, desc, imageUrl, targetUrl);
                break;
            case 5:
                moduleName = getString(R.string.module_name_course);
                showShareDialog(moduleName, title, desc, imageUrl, targetUrl);
                break;
            case 6:
                moduleName = getString(R.string.module_name_activity);
                showShareDialog(moduleName, title, desc, imageUrl, targetUrl);
                StatisticsRepository.getInstance().recordBrowse(resId, 6);
                break;
            default:
                needParseInfo = true;
                break;
        }
        // Both buttons start hidden; onPageLoaded or the bridge callbacks make them visible once
        // navigation is possible.
        getDataBinding().backButton.setVisibility(View.GONE);
        getDataBinding().forwardButton.setVisibility(View.GONE);

        if (doNotShowMore) {
            getDataBinding().titleBar.setRightImage(0, null);
        }
    }


    @Override
    public void onShowCustomView(View view, WebChromeClient.CustomViewCallback callback) {
        getDataBinding().titleBar.setVisibility(View.GONE);
        getDataBinding().webView.setVisibility(View.GONE);
        getDataBinding().rootLayout.addView(view);
        getDataBinding().rootLayout.setBackgroundColor(Color.BLACK);
        customView = view;
        customViewCallback = callback;
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            // Takes the first picked media item's path from the Boxing result; a missing or empty
            // result is ignored.
            case 16:
                ArrayList<BaseMedia> medias = Boxing.getResult(data);
                if (medias == null || medias.isEmpty()) {
                    return;
                }
                BaseMedia mediaItem = medias.get(0);
                if (mediaItem != null) {
                    getDataBinding().webView.onImageChosen(mediaItem.getPath());
                }
                break;
            // Converts the returned Uri to a file path for the page. A null Intent, such as a
            // cancelled pick, is ignored.
            case 1001:
                if (data != null) {
                    getDataBinding().webView.onFileChosen(AppWebViewUtils.getFilePath(this, data.getData()));
                }
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // Publish order: page-provided JS back, then WebView history, then closing the screen with
        // the transition. Back steps are allowed only while isBackEnabled is true.
        if (publish) {
            if (getDataBinding().webView.isBackEnabled() && getDataBinding().webView.hasJsBack()) {
                getDataBinding().webView.jsGoBack(this);
            } else if (getDataBinding().webView.canGoBack() && getDataBinding().webView.isBackEnabled()) {
                getDataBinding().webView.goBack();
            } else {
                super.onBackPressed();
                if (publish) {
                    ActivityCompat.finishAfterTransition(this);
                }
            }
        } else {
            // A non-empty redirectUrl skips history, so the back key leaves the screen.
            if (getDataBinding().webView.canGoBack() && TextUtils.isEmpty(redirectUrl)) {
                getDataBinding().webView.goBack();
            }else {
                super.onBackPressed();
            }
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.back_button) {
            if (publish) {
                if (getDataBinding().webView.isBackEnabled() && getDataBinding().webView.hasJsBack()) {
                    getDataBinding().webView.jsGoBack(this);
                } else if (getDataBinding().webView.canGoBack() && getDataBinding().webView.isBackEnabled()) {
                    getDataBinding().webView.goBack();
                }
            } else {
                if (getDataBinding().webView.canGoBack()) {
                    getDataBinding().webView.goBack();
                }
            }
        } else if (id == R.id.forward_button) {
            if (publish) {
                if (getDataBinding().webView.isForwardEnabled() && getDataBinding().webView.hasJsForward()) {
                    getDataBinding().webView.jsGoForward();
                } else if (getDataBinding().webView.canGoForward() && getDataBinding().webView.isForwardEnabled()) {
                    getDataBinding().webView.goForward();
                }
            } else {
                if (getDataBinding().webView.canGoForward()) {
                    getDataBinding().webView.goForward();
                }
            }
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfiguration) {
        super.onConfigurationChanged(newConfiguration);
        // Matches the window flags to the orientation that the custom-view methods request:
        // fullscreen in landscape, and forced non-fullscreen in portrait.
        switch (newConfiguration.orientation) {
            case Configuration.ORIENTATION_PORTRAIT:
                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
                getWindow().addFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
                break;
            case Configuration.ORIENTATION_LANDSCAPE:
                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
                getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters from HttpUtils so that token refreshes no longer call back into a destroyed
        // screen, then releases LoadCookieManager.
        HttpUtils.setTokenRefreshListener(null);
        LoadCookieManager.getInstance().release();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Completes a request left pending by requestToken: still logged out answers false;
        // otherwise the cookie flow starts.
        if (waitingForToken) {
            LiveData<Boolean> liveData = LoginRepository.getInstance().getLoginState();
            Boolean isLogin = liveData.getValue();
            if (isLogin == null || !isLogin) {
                sendTokenResult(false);
            } else {
                onTokenRefreshed();
            }
        }
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        // The right image is disabled while loading, so sharing is possible only once progress
        // reaches 100.
        if (newProgress == 100) {
            getDataBinding().progressBar.setVisibility(View.GONE);
            getDataBinding().titleBar.setRightImageEnable(true);
        } else {
            getDataBinding().progressBar.setVisibility(View.VISIBLE);
            getDataBinding().progressBar.setProgress(newProgress);
            getDataBinding().titleBar.setRightImageEnable(false);
        }
    }

    @Override
    public void onHideCustomView() {
        getDataBinding().titleBar.setVisibility(View.VISIBLE);
        getDataBinding().webView.setVisibility(View.VISIBLE);
        getDataBinding().rootLayout.removeView(customView);
        getDataBinding().rootLayout.setBackgroundColor(Color.TRANSPARENT);
        customView = null;
        customViewCallback.onCustomViewHidden();
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }

    /**
     * Limits the token refresh to one attempt per screen; a second page containing 4001 gives up
     * and moves to redirectUrl.
     */
    private boolean tokenRequested = false;

    // The bridge calls in on its own thread; the WebView is driven on the main thread.
    class MyJavaScriptInterface implements EscapeProguard {
        @JavascriptInterface
        public void parseInfo(String content) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    BitmapUtil.parseHtmlInfo(content, new WebUtils.Listener() {
                        @Override
                        public void onResult(String desc, String imageUrl) {
                            String pageTitle = String.valueOf(getDataBinding().webView.getTitle());
                            String link = getDataBinding().webView.getUrl();
                            showShareDialog("", pageTitle, desc, imageUrl, link);
                            needParseInfo = false;
                            shareWebPage(getDataBinding().webView, resId, resType);
                        }
                    });
                }
            });
        }

        @JavascriptInterface
        public void processHTML(String html) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (html.contains(String.valueOf(4001))) {
                        if (!tokenRequested) {
                            tokenRequested = true;
                            HttpUtils.refreshAccessToken(new HttpUtils.Callback() {
                                @Override
                                public void onFailure() {
                                    if (!TextUtils.isEmpty(redirectUrl)){
                                        getDataBinding().webView.loadUrl(redirectUrl);
                                    }
                                }

                                @Override
                                public void onSuccess(Object data) {
                                    String url = new StringBuilder()
                                            .append(HttpUtils.host("https://service.example/"))
                                            .append("api/academy/user/token_to_cookie").toString();
                                    getDataBinding().webView.loadUrlWithHeaders(url, HttpUtils.getAuthHeaders());
                                }
                            });
                        } else {
                            if (!TextUtils.isEmpty(redirectUrl)){
                                getDataBinding().webView.loadUrl(redirectUrl);
                            }
                            getDataBinding().webView.setVisibility(View.VISIBLE);
                        }
                    }else {
                        if (!TextUtils.isEmpty(redirectUrl)){
                            getDataBinding().webView.loadUrl(redirectUrl);
                        }
                    }
                }
            });
        }
    }
}
