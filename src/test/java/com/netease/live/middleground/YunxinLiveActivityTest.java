package com.netease.live.middleground;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.Display;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.Utils;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.netease.live.middleground.fragment.InteractFragment;
import com.netease.live.middleground.fragment.LivePageFragment;
import com.netease.live.middleground.fragment.QuestionFragment;
import com.netease.live.middleground.multitype.MultiTypeAdapter;
import com.netease.live.middleground.network.bean.QuestionBean;
import com.netease.live.middleground.network.bean.UserInfoBean;
import com.netease.live.middleground.yunxin.nim.bean.DanmuBean;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowDisplayManager;

import stubs.server.Backend;

/** The live room (J48) against the live server of the backend stand-in: chat and questions reach the room's lists. */
@RunWith(RobolectricTestRunner.class)
public class YunxinLiveActivityTest {
    private static final String LIVE_NO = "YX1001";

    private Backend backend;
    private ActivityController<YunxinLiveActivity> controller;

    @Before
    public void start() throws Exception {
        backend = Backend.start(0, Backend.defaultData());
        System.setProperty(Backend.HOST_PROPERTY, backend.url());
    }

    @After
    public void stop() {
        if (controller != null) {
            controller.pause().stop().destroy();
        }
        backend.stop();
        System.clearProperty(Backend.HOST_PROPERTY);
    }

    private final OkHttpClient http = new OkHttpClient();
    private String visitorToken;

    /** What the host app does before it opens a room: a visitor's live token and IM account for the SDK. */
    private void signInAsVisitor() throws Exception {
        Utils.init(RuntimeEnvironment.getApplication());
        JsonObject visitor = get(http, new Request.Builder().url(backend.url() + "api/academy/user/visitor/visitor_id"));
        visitorToken = visitor.getAsJsonObject("data").getAsJsonObject("object").get("visitorToken").getAsString();
        JsonObject token = liveToken(LIVE_NO);
        UserInfoBean user = new UserInfoBean();
        user.setUserId(token.get("userNo").getAsString());
        user.setUserName(token.get("name").getAsString());
        LiveSdk.getInstance().setAppName("gameacademy")
                .setBaseUrl("https://api.live-host.example/live_api/live_app/")
                .setHostURL("https://api.live-host.example/")
                .setAccessToken(token.get("accessToken").getAsString())
                .setUserInfoBean(user)
                .setImAccount(token.get("userNo").getAsString())
                .setImPassword(token.get("accessToken").getAsString());
    }

    /** The app backend's live token for the visitor (YunxinLiveService.getLiveAccessToken). */
    private JsonObject liveToken(String liveNo) throws Exception {
        return get(http, new Request.Builder()
                .url(backend.url() + "api/academy/user/live_access_token?liveNo=" + liveNo)
                .header("NeteaseGAVisitorToken", visitorToken)).getAsJsonObject("data").getAsJsonObject("object");
    }

    private Intent openRoom() throws Exception {
        // a device's screen has at least one display mode (the room picks the highest refresh rate)
        ShadowDisplayManager.setSupportedModes(Display.DEFAULT_DISPLAY, new Display.Mode(1080, 1920, 60f));
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        YunxinLiveActivity.start(host, LIVE_NO);
        settle();
        return shadowOf(host).getNextStartedActivity();
    }

    private static JsonObject get(OkHttpClient http, Request.Builder request) throws Exception {
        try (Response response = http.newCall(request.build()).execute()) {
            return JsonParser.parseString(response.body().string()).getAsJsonObject();
        }
    }

    /** Runs the main looper until the background requests have answered and their results are shown. */
    private static void settle() throws InterruptedException {
        for (int i = 0; i < 30; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(100, TimeUnit.MILLISECONDS);
            Thread.sleep(50);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static <T> T child(Fragment parent, Class<T> type) {
        for (Fragment f : parent.getChildFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return type.cast(f);
            }
        }
        return null;
    }

    private static MultiTypeAdapter listOf(Fragment fragment, int recyclerId) {
        View list = fragment.getView().findViewById(recyclerId);
        return (MultiTypeAdapter) ((RecyclerView) list).getAdapter();
    }

    @Test
    public void chatAndQuestionShowInTheRoom() throws Exception {
        signInAsVisitor();
        Intent intent = openRoom();
        assertNotNull("the room opens once the live info is in", intent);
        controller = Robolectric.buildActivity(YunxinLiveActivity.class, intent).setup();
        settle();

        LivePageFragment page = null;
        for (Fragment f : controller.get().getSupportFragmentManager().getFragments()) {
            if (f instanceof LivePageFragment) {
                page = (LivePageFragment) f;
            }
        }
        assertNotNull("a live in progress opens the live page", page);

        // chat: the portrait input's send key; question: the question hint opens the question input
        EditText chatInput = page.getView().findViewById(R.id.input_portrait).findViewById(R.id.et_input);
        chatInput.setText("Hello from the test");
        chatInput.onEditorAction(EditorInfo.IME_ACTION_SEND);
        page.getView().findViewById(R.id.tv_question_hint).performClick();
        EditText questionInput = ShadowDialog.getLatestDialog().findViewById(R.id.et_input);
        questionInput.setText("When does the next session start?");
        questionInput.onEditorAction(EditorInfo.IME_ACTION_SEND);
        settle();

        InteractFragment chat = child(page, InteractFragment.class);
        boolean chatShown = false;
        for (Object item : listOf(chat, R.id.rv_data).getItems()) {
            chatShown |= item instanceof DanmuBean && "Hello from the test".equals(((DanmuBean) item).getContent());
        }
        assertTrue("the sent chat message is in the chat list", chatShown);

        QuestionFragment questions = child(page, QuestionFragment.class);
        boolean questionShown = false;
        for (Object item : listOf(questions, R.id.recycler_view).getItems()) {
            questionShown |= item instanceof QuestionBean
                    && "When does the next session start?".equals(((QuestionBean) item).getContent());
        }
        assertTrue("the asked question is in the question list", questionShown);
    }

    @Test
    public void anExpiredLiveTokenIsRenewedThroughTheHostApp() throws Exception {
        signInAsVisitor();
        LiveSdk.getInstance().setAccessToken("expired").setAccessTokenRefresh(liveNo -> {
            try {
                return liveToken(liveNo).get("accessToken").getAsString();
            } catch (Exception e) {
                return null;
            }
        });
        assertNotNull("the room opens with the renewed token", openRoom());
        LiveSdk.getInstance().setAccessTokenRefresh(null);
    }
}
