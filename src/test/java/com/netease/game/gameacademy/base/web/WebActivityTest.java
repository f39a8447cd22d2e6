package com.netease.game.gameacademy.base.web;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.webkit.CookieManager;
import android.webkit.WebView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.netease.game.gameacademy.base.App;
import com.netease.game.gameacademy.base.AppUnderTest;
import com.netease.game.gameacademy.base.R;
import com.netease.game.gameacademy.base.network.HttpUtils;

import org.json.JSONObject;
import org.json.JSONTokener;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowWebView;

import java.lang.reflect.Method;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import static org.robolectric.Shadows.shadowOf;

/**
 * A page that needs the login opens through the server's token-to-cookie (on this machine's backend, with the
 * token header); when that answer has come, the page itself (the redirect URL) is loaded. A page of an authorised host
 * asks the app through the bridge to log it in (the cookie page turns the token into its cookie, and the page hears the
 * result, also where the page was opened without the token) and to share it (the share panel opens with the page's share info).
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = App.class, instrumentedPackages = "com.netease.loginapi.util")
public class WebActivityTest {
    private AppUnderTest app;

    @Before
    public void start() throws Exception {
        app = new AppUnderTest();
    }

    @After
    public void stop() {
        app.stop();
    }

    @Test
    public void tokenTurnsIntoCookieThenThePageLoadsAndItsLoginAskIsAnswered() throws Exception {
        app.signIn("13800000002");
        String page = "https://api.academy.example/activity/jam";
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WebActivity.class)
                .putExtra("web_is_need_token", true).putExtra("web_redirect_url", page);
        WebActivity activity = Robolectric.buildActivity(WebActivity.class, intent).setup().get();
        WebView web = activity.findViewById(R.id.web_view);
        ShadowWebView shadow = shadowOf(web);
        String tokenToCookie = app.backend.url() + "api/academy/user/token_to_cookie";
        assertEquals(tokenToCookie, shadow.getLastLoadedUrl());
        String token = shadow.getLastAdditionalHttpHeaders().get("NeteaseGAAccessToken");
        assertNotNull(token);

        // what the page answers (the WebView's own load, here through OkHttp with the same header; a page without a
        // title is titled by its address)
        pageFinished(web, tokenToCookie, tokenToCookie);
        try (Response answer = load(tokenToCookie, HttpUtils.getAuthHeaders())) {
            assertEquals(200, answer.code());
            assertNotNull(answer.header("Set-Cookie"));
            Object htmlOut = shadow.getJavascriptInterface("HTMLOUT");
            Method processHtml = htmlOut.getClass().getMethod("processHTML", String.class);
            processHtml.setAccessible(true);
            processHtml.invoke(htmlOut, "<head>" + answer.body().string() + "</head>");
        }
        assertEquals(page, shadow.getLastLoadedUrl());

        // the page (of an authorised host) shows its title and asks for the login: the cookie page turns the token
        // into its cookie
        pageFinished(web, page, "Game jam");
        assertNotNull(AppUnderTest.shownText(activity, "Game jam"));
        fromPage(shadow, "{\"handlerName\":\"doClientLogin\",\"data\":{},\"callbackId\":\"cb_login\"}");
        AppUnderTest.waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(CookieWebActivity.class.getName(), started.getComponent().getClassName());
        CookieWebActivity cookiePage = Robolectric.buildActivity(CookieWebActivity.class, started).setup().get();
        WebView cookieWeb = cookiePage.findViewById(R.id.cookie_web);
        assertEquals(tokenToCookie, shadowOf(cookieWeb).getLastLoadedUrl());
        try (Response answer = load(tokenToCookie, shadowOf(cookieWeb).getLastAdditionalHttpHeaders())) {
            CookieManager.getInstance().setCookie(tokenToCookie, answer.header("Set-Cookie"));
        }
        shadowOf(cookieWeb).getWebViewClient().onPageFinished(cookieWeb, tokenToCookie);
        ShadowLooper.idleMainLooper();

        assertTrue(cookiePage.isFinishing());
        JSONObject toPage = toPage(shadow);
        assertEquals("cb_login", toPage.getString("responseId"));
        assertTrue(toPage.getJSONObject("responseData").getBoolean("result"));
    }

    @Test
    public void aPageOpenedWithoutTheTokenHearsTheAnswerToItsLoginAsk() throws Exception {
        app.signIn("13800000002");
        String page = "https://api.academy.example/activity/jam";
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WebActivity.class).putExtra("web_url", page);
        WebActivity activity = Robolectric.buildActivity(WebActivity.class, intent).setup().get();
        WebView web = activity.findViewById(R.id.web_view);
        pageFinished(web, page, "Game jam");
        fromPage(shadowOf(web), "{\"handlerName\":\"doClientLogin\",\"data\":{},\"callbackId\":\"cb_login\"}");
        AppUnderTest.waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        CookieWebActivity cookiePage = Robolectric.buildActivity(CookieWebActivity.class,
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup().get();
        WebView cookieWeb = cookiePage.findViewById(R.id.cookie_web);
        shadowOf(cookieWeb).getWebViewClient().onPageFinished(cookieWeb, shadowOf(cookieWeb).getLastLoadedUrl());
        ShadowLooper.idleMainLooper();

        JSONObject toPage = toPage(shadowOf(web));
        assertEquals("cb_login", toPage.getString("responseId"));
    }

    @Test
    public void whatThePageHandsOverOnTheBridgeThreadIsCarriedOutOnTheMainThread() throws Exception {
        app.signIn("13800000002");
        String page = "https://api.academy.example/activity/jam";
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WebActivity.class)
                .putExtra("web_is_need_token", true).putExtra("web_redirect_url", page);
        WebActivity activity = Robolectric.buildActivity(WebActivity.class, intent).setup().get();
        WebView web = activity.findViewById(R.id.web_view);
        ShadowWebView shadow = shadowOf(web);
        String tokenToCookie = app.backend.url() + "api/academy/user/token_to_cookie";
        pageFinished(web, tokenToCookie, tokenToCookie);

        // on a device the page's script reaches HTMLOUT on the WebView's bridge thread, and a WebView is driven from
        // its own thread only (a call from another one throws)
        String injected = shadow.getLastLoadedUrl();  // the script that hands the cookie page's HTML over
        fromBridgeThread(shadow, "processHTML", "<head><body></body></head>");
        assertEquals(injected, shadow.getLastLoadedUrl());
        AppUnderTest.waitFor(() -> page.equals(shadow.getLastLoadedUrl()));

        // the more button of a page without share info has the page's HTML parsed, then the share panel opens
        pageFinished(web, page, "Game jam");
        activity.findViewById(R.id.iv_rightImage).performClick();
        assertTrue(shadow.getLastLoadedUrl().contains("HTMLOUT.parseInfo"));
        fromBridgeThread(shadow, "parseInfo", "<head><meta name=\"description\" content=\"Two days\"></head>");
        AppUnderTest.waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null);
        assertTrue(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().isShowing());
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().dismiss();
        ShadowLooper.idleMainLooper(300, java.util.concurrent.TimeUnit.MILLISECONDS);  // the window's dimming ends
    }

    @Test
    public void thePageAsksToBeSharedAndTheSharePanelOpens() throws Exception {
        String url = "https://api.academy.example/activity/jam";
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WebActivity.class).putExtra("web_url", url);
        WebActivity activity = Robolectric.buildActivity(WebActivity.class, intent).setup().get();
        pageFinished(activity.findViewById(R.id.web_view), url, "Game jam");
        assertNotNull(AppUnderTest.shownText(activity, "Game jam"));
        // the title bar's way back and its more button (share) show
        assertNotNull(((android.widget.ImageView) activity.findViewById(R.id.iv_leftImage)).getDrawable());
        assertTrue(activity.findViewById(R.id.iv_rightImage).isShown());
        ShadowWebView page = shadowOf((WebView) activity.findViewById(R.id.web_view));
        JSONObject navi = toPage(page);  // the queries after the load: ... isCustomShareEnable, isCustomNavi
        assertEquals("isCustomNavi", navi.getString("handlerName"));
        int n = Integer.parseInt(navi.getString("callbackId").substring("java_cb_".length()));
        fromPage(page, "{\"responseId\":\"java_cb_" + (n - 1) + "\",\"responseData\":{\"result\":true}}");

        fromPage(page, "{\"handlerName\":\"callClientShare\",\"data\":{},\"callbackId\":\"cb_share\"}");
        AppUnderTest.waitFor(() -> page.getLastEvaluatedJavascript().contains("doCustomShare"));
        fromPage(page, "{\"responseId\":\"" + toPage(page).getString("callbackId") + "\",\"responseData\":"
                + "{\"url\":\"https://api.academy.example/jam\",\"title\":\"Game jam\",\"intro\":\"Two days\",\"image\":\"\"}}");

        PopupWindow panel = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(panel != null && panel.isShowing());
        RecyclerView items = panel.getContentView().findViewById(R.id.rv_share);
        TextView qq = items.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.message_view);
        assertEquals("QQ", qq.getText().toString());
        assertTrue(qq.isShown() && qq.getWidth() > 0 && qq.getHeight() > 0);
        panel.getContentView().findViewById(R.id.tv_cancel).performClick();
        ShadowLooper.idleMainLooper(300, java.util.concurrent.TimeUnit.MILLISECONDS);  // the window's dimming ends
    }

    @Test
    public void aSignUpWithoutAFormJoinsTheActivity() throws Exception {
        app.signIn("13800000002");
        String url = "https://api.academy.example/activity/jam";
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WebActivity.class).putExtra("web_url", url);
        WebActivity activity = Robolectric.buildActivity(WebActivity.class, intent).setup().get();
        pageFinished(activity.findViewById(R.id.web_view), url, "Game jam");
        fromPage(shadowOf((WebView) activity.findViewById(R.id.web_view)),
                "{\"handlerName\":\"submitData\",\"data\":{\"activityId\":701,\"captain\":false,\"teamName\":\"\"},\"callbackId\":\"cb_join\"}");
        AppUnderTest.waitFor(() -> org.robolectric.shadows.ShadowToast.getLatestToast() != null);
        assertEquals(activity.getString(R.string.join_activity_success), ((TextView) org.robolectric.shadows.ShadowToast
                .getLatestToast().getView().findViewById(android.R.id.message)).getText().toString());
    }

    /** The WebView's reports of a page: its title, then that it has loaded (its bridge is then in place). */
    private static void pageFinished(WebView web, String url, String title) {
        shadowOf(web).getWebChromeClient().onReceivedTitle(web, title);
        shadowOf(web).getWebViewClient().onPageFinished(web, url);
    }

    private static Response load(String url, java.util.Map<String, String> headers) throws java.io.IOException {
        Request.Builder request = new Request.Builder().url(url);
        headers.forEach(request::header);
        return new OkHttpClient().newCall(request.build()).execute();
    }

    /** A call of the page's script into HTMLOUT, on a thread of its own as the WebView's bridge makes it. */
    private static void fromBridgeThread(ShadowWebView page, String method, String html) throws Exception {
        Object htmlOut = page.getJavascriptInterface("HTMLOUT");
        Method call = htmlOut.getClass().getMethod(method, String.class);
        call.setAccessible(true);
        Throwable[] thrown = new Throwable[1];
        Thread bridge = new Thread(() -> {
            try {
                call.invoke(htmlOut, html);
            } catch (Throwable e) {
                thrown[0] = e;
            }
        }, "JavaBridge");
        bridge.start();
        bridge.join();
        if (thrown[0] != null) {
            throw new AssertionError(thrown[0]);
        }
    }

    private static void fromPage(ShadowWebView page, String message) {
        ((com.netease.game.gameacademy.base.WVJBWebView.BridgeInterface) page.getJavascriptInterface("WVJBInterface")).notice(message);
        ShadowLooper.idleMainLooper();
    }

    /** The message the app last sent to the page. */
    private static JSONObject toPage(ShadowWebView page) throws Exception {
        String js = page.getLastEvaluatedJavascript();
        return new JSONObject((String) new JSONTokener(js.substring(js.indexOf('(') + 1, js.lastIndexOf(')'))).nextValue());
    }
}
