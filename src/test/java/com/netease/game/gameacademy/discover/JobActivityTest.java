package com.netease.game.gameacademy.discover;

import static com.netease.game.gameacademy.base.AppUnderTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;

import com.netease.game.gameacademy.discover.job.JobActivity;
import com.netease.game.gameacademy.find.R;

import java.lang.reflect.Method;
import java.util.Map;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowWebView;

import stubs.server.Backend;

/**
 * The job board asks the backend stand-in for its page, passes the token-to-cookie page first (a signed-out
 * user's one answers 4001 and no refresh is possible) and then opens the job page.
 */
@RunWith(RobolectricTestRunner.class)
public class JobActivityTest {
    private Backend backend;

    @Before
    public void start() throws Exception {
        backend = Backend.start(0, Backend.defaultData());
        System.setProperty(Backend.HOST_PROPERTY, backend.url());
    }

    @After
    public void stop() {
        backend.stop();
        System.clearProperty(Backend.HOST_PROPERTY);
    }

    @Test
    public void theCookiePageLeadsToTheJobPage() throws Exception {
        JobActivity activity = Robolectric.buildActivity(JobActivity.class).setup().get();
        WebView web = activity.findViewById(R.id.webView);
        ShadowWebView page = shadowOf(web);
        String cookiePage = backend.url() + "api/academy/user/token_to_cookie";
        waitFor(() -> cookiePage.equals(page.getLastLoadedUrl()));

        // what the WebView does: fetch the page with the headers it was given, and the page's script hands its HTML over
        Request.Builder request = new Request.Builder().url(cookiePage);
        for (Map.Entry<String, String> header : page.getLastAdditionalHttpHeaders().entrySet()) {
            request.header(header.getKey(), header.getValue());
        }
        String html;
        try (Response response = new OkHttpClient().newCall(request.build()).execute()) {
            html = response.body().string();
        }
        Object htmlOut = page.getJavascriptInterface("HTMLOUT");
        Method processHtml = htmlOut.getClass().getMethod("processHTML", String.class);
        processHtml.setAccessible(true); // as the WebView's bridge reaches it
        processHtml.invoke(htmlOut, "<head><body>" + html + "</body></head>");

        waitFor(() -> "https://api.academy.example/employment/index.html".equals(page.getLastLoadedUrl()));
        assertEquals(0, web.getVisibility());
    }

    @Test
    public void theCookiePageAnswerFromTheBridgeThreadLoadsTheJobPageOnTheMainThread() throws Exception {
        JobActivity activity = Robolectric.buildActivity(JobActivity.class).setup().get();
        ShadowWebView page = shadowOf((WebView) activity.findViewById(R.id.webView));
        String cookiePage = backend.url() + "api/academy/user/token_to_cookie";
        waitFor(() -> cookiePage.equals(page.getLastLoadedUrl()));

        // on a device the page's script reaches processHTML on the WebView's bridge thread, and a WebView is driven
        // from its own thread only (a call from another one throws)
        Object htmlOut = page.getJavascriptInterface("HTMLOUT");
        Method processHtml = htmlOut.getClass().getMethod("processHTML", String.class);
        processHtml.setAccessible(true);
        Thread bridge = new Thread(() -> {
            try {
                processHtml.invoke(htmlOut, "<head><body>{\"status\":4001}</body></head>");
            } catch (ReflectiveOperationException e) {
                throw new AssertionError(e);
            }
        }, "JavaBridge");
        bridge.start();
        bridge.join();
        assertEquals(cookiePage, page.getLastLoadedUrl());

        waitFor(() -> "https://api.academy.example/employment/index.html".equals(page.getLastLoadedUrl()));
    }
}
