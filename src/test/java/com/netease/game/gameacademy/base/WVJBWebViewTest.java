/*
 * Drives WVJBWebView's bridge through ShadowWebView from both sides. A page message is fed into
 * the registered JavaScript interface's notice(), and the app's message to the page is read back
 * from the last evaluated script. The tests cover a page calling a registered handler and getting
 * an answer tagged with its callbackId, and a call made before the page finished loading that is
 * held, then answered once.
 */
package com.netease.game.gameacademy.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowWebView;

import java.util.ArrayList;
import java.util.List;

/** The JS bridge the web screens (JSHandler) talk to pages through, driven as the page's script drives it. */
@RunWith(RobolectricTestRunner.class)
public class WVJBWebViewTest {
    private WVJBWebView webView;
    private ShadowWebView shadow;

    @Before
    public void setUp() {
        webView = new WVJBWebView(RuntimeEnvironment.getApplication());
        shadow = shadowOf(webView);
    }

    private void fromPage(String message) {
        ((WVJBWebView.BridgeInterface) shadow.getJavascriptInterface(WVJBWebView.INTERFACE)).notice(message);
        // Idling the main looper lets any work the bridge posts run before the test asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The message the app last sent to the page. */
    private JSONObject toPage() throws Exception {
        String js = shadow.getLastEvaluatedJavascript();
        // For a script such as f("{\"a\":1}"), this takes the text between the first '(' and the
        // last ')'; JSONTokener reads it as a quoted JSON string, unescaping it, and that string
        // is then parsed as the message object.
        String arg = js.substring(js.indexOf('(') + 1, js.lastIndexOf(')'));
        return new JSONObject((String) new org.json.JSONTokener(arg).nextValue());
    }

    @Test
    public void pageCallsAHandlerAndGetsItsAnswer() throws Exception {
        List<Object> received = new ArrayList<>();
        webView.registerHandler("doClientLogin", (data, callback) -> {
            received.add(data);
            callback.onResult(Boolean.TRUE);
        });
        // The page counts as loaded from here on, so the answer below is evaluated right away
        // instead of being held.
        webView.getWebViewClient().onPageFinished(webView, "https://page");

        fromPage("{\"handlerName\":\"doClientLogin\",\"data\":{\"url\":\"u\"},\"callbackId\":\"cb_1\"}");

        assertEquals("u", ((JSONObject) received.get(0)).getString("url"));
        JSONObject answer = toPage();
        assertEquals("cb_1", answer.getString("responseId"));
        assertTrue(answer.getBoolean("responseData"));
    }

    @Test
    public void callsBeforeThePageIsReadyWaitAndTheirAnswerReachesTheCallback() throws Exception {
        List<Object> answers = new ArrayList<>();
        webView.getWebViewClient().onPageStarted(webView, "https://page", null);
        webView.callHandler("isCustomBackEnable", null, answers::add);
        // Nothing is evaluated while the page is still loading; the call waits.
        assertEquals(null, shadow.getLastEvaluatedJavascript());

        // Finishing the load sends the held call, which carries the callbackId the page must
        // answer with.
        webView.getWebViewClient().onPageFinished(webView, "https://page");
        JSONObject call = toPage();
        assertEquals("isCustomBackEnable", call.getString("handlerName"));

        fromPage("{\"responseId\":\"" + call.getString("callbackId") + "\",\"responseData\":{\"result\":true}}");
        assertTrue(((JSONObject) answers.get(0)).getBoolean("result"));
        // A second answer with the same id does not reach the callback again, so the count stays
        // at one.
        fromPage("{\"responseId\":\"" + call.getString("callbackId") + "\",\"responseData\":{}}");
        assertEquals(1, answers.size());
    }
}
