package com.netease.game.gameacademy.base.web;

import android.webkit.CookieManager;
import android.webkit.WebView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.netease.game.gameacademy.base.BaseActivity;
import com.netease.game.gameacademy.base.R;
import com.netease.game.gameacademy.base.databinding.ActivityCookieWebBinding;
import com.netease.game.gameacademy.base.network.HttpUtils;

/**
 * Turns the login token into the web cookie (the server's token_to_cookie answer sets it in the
 * WebView's cookie store), then closes; the web screen waiting on LoadCookieManager hears whether
 * it worked (the page's host then holds a cookie).
 */
@Route(path = "/base/CookieWebActivity")
public class CookieWebActivity extends BaseActivity<ActivityCookieWebBinding> {

    private static final String TOKEN_TO_COOKIE = "https://service.example/api/academy/user/token_to_cookie";

    private boolean reported;

    @Override
    public int getLayoutId() {
        return R.layout.activity_cookie_web;
    }

    @Override
    public void init() {
        getDataBinding().webView.setLoadingListener(new AppWebView.LoadingListener() {
            @Override
            public void onPageLoaded(WebView view, String url) {
                report(CookieManager.getInstance().getCookie(url) != null);
            }
        });
        getDataBinding().webView.loadUrlWithHeaders(HttpUtils.host(TOKEN_TO_COOKIE), HttpUtils.getAuthHeaders());
    }

    private void report(boolean loaded) {
        if (!reported) {
            reported = true;
            LoadCookieManager.getInstance().notifyResult(loaded);
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        report(false);
        super.onDestroy();
    }
}
