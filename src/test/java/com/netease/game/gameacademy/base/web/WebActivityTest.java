package com.netease.game.gameacademy.base.web;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Intent;
import android.webkit.WebView;

import com.netease.game.gameacademy.base.App;
import com.netease.game.gameacademy.base.AppUnderTest;
import com.netease.game.gameacademy.base.R;
import com.netease.game.gameacademy.base.network.HttpUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowWebView;

import java.lang.reflect.Method;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import static org.robolectric.Shadows.shadowOf;

/**
 * J65: a page that needs the login opens through the server's token-to-cookie (on this machine's backend, with the
 * token header); when that answer has come, the page itself (the redirect URL) is loaded.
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
    public void tokenTurnsIntoCookieThenThePageLoads() throws Exception {
        app.signIn("13800000002");
        String page = app.backend.url() + "api/academy/activity/activities";
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WebActivity.class)
                .putExtra("web_is_need_token", true).putExtra("web_redirect_url", page);
        WebActivity activity = Robolectric.buildActivity(WebActivity.class, intent).setup().get();
        WebView web = activity.findViewById(R.id.web_view);
        ShadowWebView shadow = shadowOf(web);
        String tokenToCookie = app.backend.url() + "api/academy/user/token_to_cookie";
        assertEquals(tokenToCookie, shadow.getLastLoadedUrl());
        String token = shadow.getLastAdditionalHttpHeaders().get("NeteaseGAAccessToken");
        assertNotNull(token);

        // what the page answers (the WebView's own load, here through OkHttp with the same header)
        Request.Builder request = new Request.Builder().url(tokenToCookie);
        HttpUtils.getAuthHeaders().forEach(request::header);
        try (Response answer = new OkHttpClient().newCall(request.build()).execute()) {
            assertEquals(200, answer.code());
            assertNotNull(answer.header("Set-Cookie"));
            Object htmlOut = shadow.getJavascriptInterface("HTMLOUT");
            Method processHtml = htmlOut.getClass().getMethod("processHTML", String.class);
            processHtml.setAccessible(true);
            processHtml.invoke(htmlOut, "<head>" + answer.body().string() + "</head>");
        }
        assertEquals(page, shadow.getLastLoadedUrl());
    }
}
