/*
 * Shows a job page in the AppWebView only after a cookie step: each URL from the job LiveData is
 * saved in targetUrl while the token_to_cookie endpoint loads with auth headers. When that
 * endpoint finishes, injected script hands its HTML to MyJavaScriptInterface, which may refresh
 * the access token once and reload the endpoint, then loads targetUrl. Page callbacks share
 * pageFinished, lastUrl and the navBackDelay timer to drive the title and back button. jsCallback
 * serves bridge requests for theme, share and tokens, with waitingForToken and tokenCallback
 * holding one pending token answer.
 */
package com.netease.game.gameacademy.discover.job;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.webkit.CookieManager;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.Observer;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bilibili.boxing.Boxing;
import com.bilibili.boxing.model.entity.BaseMedia;
import com.blankj.utilcode.util.BarUtils;
import com.netease.enterprise.platform.baseutils.EscapeProguard;
import com.netease.game.gameacademy.base.BaseShareActivity;
import com.netease.game.gameacademy.base.WVJBWebView;
import com.netease.game.gameacademy.base.network.HttpUtils;
import com.netease.game.gameacademy.base.network.ITokenRefreshListener;
import com.netease.game.gameacademy.base.repositories.ActivityRepository;
import com.netease.game.gameacademy.base.repositories.LoginRepository;
import com.netease.game.gameacademy.base.router.RouterUtils;
import com.netease.game.gameacademy.base.utils.BitmapUtil;
import com.netease.game.gameacademy.base.web.AppWebView;
import com.netease.game.gameacademy.base.web.AppWebViewUtils;
import com.netease.game.gameacademy.base.web.JSHandler;
import com.netease.game.gameacademy.base.web.LoadCookieManager;
import com.netease.game.gameacademy.find.R;
import com.netease.game.gameacademy.find.databinding.ActivityJobBinding;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;

/**
 * 求贤令
 */
public class JobActivity extends BaseShareActivity<ActivityJobBinding> implements ITokenRefreshListener, AppWebView.LoadingListener,
    MpOptionView.OperationListener, AppWebView.FullPlayListener {

  public static final int DEFAULT_TYPE = 0;

  /**
   * HttpUtils.host is applied to this base before TOKEN_TO_COOKIE is appended, so requests go to
   * whatever host that call yields.
   */
  private static final String BASE_ACADEMY = "https://api.academy.example/";
  /**
   * onPageFinished also matches this suffix with endsWith to tell the cookie page from the real
   * page.
   */
  private static final String TOKEN_TO_COOKIE = "api/academy/user/token_to_cookie";

  /**
   * URL of the previously finished page, used to spot the step away from the cookie page and as
   * the share link fallback.
   */
  private String lastUrl;
  private ActivityJobBinding binding;
  private WebChromeClient.CustomViewCallback customViewCallback;
  /**
   * Pending 200 ms back-button timer; each restart or forced setting disposes it first, so only
   * the newest decision reaches the view.
   */
  private Disposable navBackDelay;

  /**
   * Set true once a page is ready or a non-cookie page finishes; until then, title and progress
   * callbacks do nothing.
   */
  private boolean pageFinished;
  /**
   * Set by requestToken and cleared by sendTokenResult, so the page gets at most one answer per
   * request.
   */
  private boolean waitingForToken = false;
  private WVJBWebView.WVJBResponseCallback<JSONObject> tokenCallback;
  /**
   * Handlers the web page calls through the bridge.
   */
  private AppWebView.JSCallback jsCallback = new AppWebView.SimpleJsCallBack() {
    @Override
    public void forceBackVisible(boolean show) {
      // Cancels a queued timer so it cannot overwrite the forced visibility 200 ms later.
      if (navBackDelay != null) {
        navBackDelay.dispose();
      }
      binding.backImage.setVisibility(show ? View.VISIBLE : View.INVISIBLE);
    }

    @Override
    public void setBackVisible(boolean show) {
      binding.backImage.setVisibility(show ? View.VISIBLE : View.INVISIBLE);
    }

    @Override
    public void setMenuVisible(boolean show) {
      //不实现
    }

    @Override
    public void onShareClick() {
      showShareDialog();
    }

    @Override
    public void setTitleBarStyle(boolean darkText, boolean bright, int color) {
      //动态设置TitleBar背景
      if (darkText) {
        //自定义背景色
        BarUtils.setStatusBarLightMode(JobActivity.this, bright);
        binding.optionView.updateTheme(bright, color);
        binding.backImage.setImageResource(bright ? R.drawable.icon_nav_back : R.drawable.icon_nav_back_white);
        binding.titleBar.setBackgroundColor(color);
        BitmapUtil.setStatusBarColor(JobActivity.this, color);
        binding.title.setTextColor(
            ContextCompat.getColor(JobActivity.this, bright ? R.color.text_color33 : R.color.white)
        );
      } else {
        //白色背景，深色状态栏
        BarUtils.setStatusBarLightMode(JobActivity.this, true);
        binding.optionView.updateTheme(true, color);
        binding.titleBar.setBackgroundColor(Color.WHITE);
        binding.backImage.setImageResource(R.drawable.icon_nav_back);
        BitmapUtil.setStatusBarColor(JobActivity.this, Color.WHITE);
        binding.title.setTextColor(ContextCompat.getColor(JobActivity.this, R.color.text_color33));
      }
    }

    @Override
    public void onPageReady(WVJBWebView webView) {
      binding.loadingView.setVisibility(View.GONE);
      binding.webView.setVisibility(View.VISIBLE);
      pageFinished = true;
    }

    @Override
    public void requestToken(WVJBWebView.WVJBResponseCallback<JSONObject> success) {
      // The callback is stored before branching because the answer arrives later through
      // sendTokenResult, from the cookie listener or from onResume.
      waitingForToken = true;
      tokenCallback = success;
      Boolean result = LoginRepository.getInstance().getLoginState().getValue();
      // A null login value counts as logged out, so the login screen opens.
      if (result != null && result) {
        onTokenRefreshed();
      } else {
        RouterUtils.openPhoneLogin();
      }
    }
  };

  /**
   * token获取结果
   */
  private void sendTokenResult(boolean success) {
    // Both the cookie listener and onResume call this; the flag makes only the first call answer
    // the page.
    if (waitingForToken) {
      try {
        JSONObject responseObject = new JSONObject();
        // The page receives {"result": true} or {"result": false}.
        responseObject.put("result", success);
        tokenCallback.onResult(responseObject);
      } catch (Exception error) {
        error.printStackTrace();
      }
      // Cleared even when building or sending the answer throws, so later calls do nothing.
      waitingForToken = false;
    }
  }

  /**
   * js注入函数
   */
  class MyJavaScriptInterface implements EscapeProguard {

    @JavascriptInterface
    public void processHTML(String html) {
      // The bridge calls in on its own thread; the WebView is driven on the main thread.
      runOnUiThread(new Runnable() {
        @Override
        public void run() {
          // html 为请求的HTML字符串
          if (html.contains(String.valueOf(4001))) {
            //需要刷新AccessToken
            if (!cookieRequested) {
              cookieRequested = true;
              HttpUtils.refreshAccessToken(new HttpUtils.Callback() {
                @Override
                public void onSuccess(Object data) {
                  //刷新成功，重新请求Cookie
                  String url = HttpUtils.host(BASE_ACADEMY) + TOKEN_TO_COOKIE;
                  // Reloading the endpoint runs onPageFinished and this bridge again, now with
                  // cookieRequested already true.
                  binding.webView.loadWithToken(url, HttpUtils.getAuthHeaders());
                }

                @Override
                public void onFailure() {
                  //刷新失败，按照正常流程展示页面
                  if (!TextUtils.isEmpty(targetUrl)) {
                    binding.webView.loadUrl(targetUrl);
                  }
                }
              });
            } else {
              //正常样式
              if (!TextUtils.isEmpty(targetUrl)) {
                binding.webView.loadUrl(targetUrl);
              }
              // Undoes the INVISIBLE set in onPageFinished while the cookie page was loaded.
              binding.webView.setVisibility(View.VISIBLE);
            }
          } else {
            //正常样式
            if (!TextUtils.isEmpty(targetUrl)) {
              binding.webView.loadUrl(targetUrl);
            }
          }
        }
      });
    }
  }

  @Override
  public int getLayoutId() {
    return R.layout.activity_job;
  }

  @Override
  public void init() {
    CookieManager mAppWebViewCookieManager = CookieManager.getInstance();
    // Lets the web view keep third-party cookies.
    mAppWebViewCookieManager.setAcceptThirdPartyCookies(getDataBinding().webView, true);
    // Token refreshes from HttpUtils call onTokenRefreshed; onDestroy removes this registration.
    HttpUtils.setTokenRefreshListener(this);
    BarUtils.setStatusBarLightMode(this, true);
    // Routed through onBackPressed so the button walks web history before closing.
    getDataBinding().backImage.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        onBackPressed();
      }
    });
    // The field binding must be set before the web view callbacks below can fire, since they all
    // read it.
    binding = getDataBinding();
    binding.webView.setLoadingListener(this);
    binding.webView.setFullPlayListener(this);
    binding.optionView.setOperationListener(this);
    binding.webView.setJsJoinActivityCallback(jsCallback);
    setDefaultTitleBar(false);
    // Each new URL restarts the cookie step from the endpoint.
    ActivityRepository.getInstance().getJobUrlLiveData().observe(this, new Observer() {
      @Override
      public void onChanged(@Nullable Object o) {
        String url = (String) o;
        targetUrl = url;
        String baseUrl = HttpUtils.host(BASE_ACADEMY) + TOKEN_TO_COOKIE;
        getDataBinding().webView.loadWithToken(baseUrl, HttpUtils.getAuthHeaders());
        getDataBinding().webView.addJavascriptInterface(new MyJavaScriptInterface(), "HTMLOUT");
      }
    });
  }

  private boolean cookieRequested;
  /**
   * Page shown after the cookie step; read by MyJavaScriptInterface.
   */
  String targetUrl;

  @Override
  public void onPageStarted(WebView view, String url, Bitmap favicon) {
  }

  @Override
  public void onPageFinished(WebView view, String url) {
    // The cookie endpoint's HTML goes to the bridge and the view stays hidden so its raw response
    // is never shown.
    if (url.endsWith(TOKEN_TO_COOKIE)) {
      //特殊处理
      view.loadUrl("javascript:window.HTMLOUT.processHTML('<head>'+document"
          + ".getElementsByTagName('html')[0].innerHTML+'</head>');");
      binding.webView.setVisibility(View.INVISIBLE);
    } else {
      //普通处理
      if (lastUrl.endsWith(TOKEN_TO_COOKIE) && !url.endsWith(TOKEN_TO_COOKIE)) {
        view.clearHistory();
        String currentTitle = view.getTitle();
        if (!TextUtils.isEmpty(currentTitle)) {
          binding.title.setText(currentTitle);
        }
      }
      binding.loadingView.setVisibility(View.GONE);
      binding.webView.setVisibility(View.VISIBLE);
      pageFinished = true;
      if (navBackDelay != null) {
        navBackDelay.dispose();
      }
      // After 200 ms the back image is shown only if the web view can go back.
      navBackDelay = Observable.timer(200, TimeUnit.MILLISECONDS)
          .observeOn(AndroidSchedulers.mainThread())
          .subscribe(new Consumer<Long>() {
            @Override
            public void accept(Long time) throws Exception {
              binding.backImage.setVisibility(getDataBinding().webView.canGoBack() ? View.VISIBLE : View.INVISIBLE);
            }
          });
    }
    // Updated after the checks so the test above compares with the previous page.
    lastUrl = url;
  }

  @Override
  public void onProgressChanged(WebView view, int newProgress) {
    // Each later load reaching 100 % re-runs the same delayed back-button check.
    if (pageFinished && newProgress == 100) {
      if (navBackDelay != null) {
        navBackDelay.dispose();
      }
      navBackDelay = Observable.timer(200, TimeUnit.MILLISECONDS)
          .observeOn(AndroidSchedulers.mainThread())
          .subscribe(new Consumer<Long>() {
            @Override
            public void accept(Long time) throws Exception {
              binding.backImage.setVisibility(getDataBinding().webView.canGoBack() ? View.VISIBLE : View.INVISIBLE);
            }
          });
    }
  }

  @Override
  public void onReceivedTitle(WebView view, String title) {
    if (pageFinished) {
      // A title the URL ends with is hidden, e.g. URL ".../index.html" with title "index.html"
      // shows an empty title.
      if (view.getUrl().endsWith(title)) {
        //不显示链接作为标题
        binding.title.setText("");
      } else {
        binding.title.setText(title);
      }
    }
  }

  @Override
  public void onTokenRefreshed() {
    //刷新cookie
    LoadCookieManager.getInstance().setListener(new LoadCookieManager.LoadCookieListener() {
      @Override
      public void onCookieFailed() {
        sendTokenResult(false);
      }

      @Override
      public void onCookieLoaded() {
        sendTokenResult(true);
      }
    });
    ARouter.getInstance().build("/base/CookieWebActivity")
        .withBoolean("web_is_need_token", true)
        .navigation();
  }

  @Override
  public void onShowCustomView(View view, WebChromeClient.CustomViewCallback customViewCallback) {
    binding.optionView.setVisibility(View.GONE);
    binding.title.setVisibility(View.GONE);
    binding.backImage.setVisibility(View.GONE);
    binding.webView.setVisibility(View.GONE);
    binding.rootLayout.addView(view);
    binding.rootLayout.setBackgroundColor(Color.BLACK);
    customView = view;
    this.customViewCallback = customViewCallback;
    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
  }

  private View customView;

  @Override
  public void onHideCustomView() {
    binding.title.setVisibility(View.VISIBLE);
    binding.optionView.setVisibility(View.VISIBLE);
    // The back image returns only when there is web history to go back to.
    binding.backImage.setVisibility(binding.webView.canGoBack() ? View.VISIBLE : View.GONE);
    binding.webView.setVisibility(View.VISIBLE);
    binding.rootLayout.removeView(customView);
    binding.rootLayout.setBackgroundColor(Color.TRANSPARENT);
    customView = null;
    // Tells the web view the custom view is gone.
    customViewCallback.onCustomViewHidden();
    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // The web view sees every result first; request codes 16 and 1001 are then handled here.
    binding.webView.handleActivityResult(requestCode, resultCode, data);
    switch (requestCode) {
      case 16:
        // 媒体选择结果
        ArrayList<BaseMedia> medias = Boxing.getResult(data);
        // Only the first picked item is passed on.
        if (medias != null && !medias.isEmpty()) {
          BaseMedia media = medias.get(0);
          if (media != null) {
            binding.webView.onMediaSelected(media.getPath());
          }
        }
        break;
      case 1001:
        // 文件选择结果
        if (data != null) {
          binding.webView.onFileSelected(AppWebViewUtils.getFilePath(JobActivity.this, data.getData()));
        }
        break;
      default:
        break;
    }
  }

  @Override
  public void onBackPressed() {
    if (binding.webView.hasFullScreenVideo()) {
      if (binding.webView.isFullScreen()) {
        binding.webView.exitFullScreen(JobActivity.this);
      } else if (binding.webView.canGoBack()) {
        binding.webView.goBack();
      } else {
        super.onBackPressed();
        ActivityCompat.finishAfterTransition(this);
      }
    } else {
      if (binding.webView.canGoBack()) {
        binding.webView.goBack();
      } else {
        super.onBackPressed();
        ActivityCompat.finishAfterTransition(this);
      }
    }
  }

  @Override
  public void onConfigurationChanged(Configuration newWConfiguration) {
    super.onConfigurationChanged(newWConfiguration);
    // Portrait forces the status bar back; landscape hides it for video.
    switch (newWConfiguration.orientation) {
      case Configuration.ORIENTATION_PORTRAIT:
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
        break;
      case Configuration.ORIENTATION_LANDSCAPE:
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        break;
      default:
        break;
    }
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    // Removes the token listener set in init and releases the cookie manager whose listener
    // onTokenRefreshed set.
    HttpUtils.setTokenRefreshListener(null);
    LoadCookieManager.getInstance().release();
  }

  @Override
  protected void onResume() {
    super.onResume();
    // Returning from login still logged out answers false; when logged in, nothing is sent here
    // and the request stays pending.
    if (waitingForToken) {
      //返回时仍未登录
      Boolean result = LoginRepository.getInstance().getLoginState().getValue();
      if (result == null || !result) {
        sendTokenResult(false);
      }
    }
  }

  @Override
  public void finish() {
    super.finish();
    // Closes with the sheet-out animation and no enter animation.
    overridePendingTransition(0, R.anim.anim_sheet_out);
  }

  public void showShareDialog() {
    //判断是否支持分享
    if (getDataBinding().webView.canShare()) {
      // Sharing is offered only when the page supports it; an empty page URL falls back to
      // lastUrl.
      getDataBinding().webView.requestShareInfo(new JSHandler.CustomShareListener() {
        @Override
        public void onShareInfo(String url, String title, String content, String img) {
          setShareData(null, title, content, img, TextUtils.isEmpty(url) ? lastUrl : url);
          showSharePanel(getDataBinding().webView, -1, -1);
        }
      });
    }
  }
}
