/*
 * Opens the live room the way the app does: a signed-in user and BitmapUtil.initLiveSdk in start,
 * then BitmapUtil.enterLiveRoom from a plain host Activity. The intent that call starts is taken
 * and YunxinLiveActivity is built from it. openPage then finds the page fragment the room shows.
 * The tests work its views, post chat-room messages through ChatRoomServer as another viewer or as
 * the host, or read the user's live config from the server over OkHttp. settle follows each step
 * that waits on background work. stop tears down whichever controller a test left in the field.
 */
package com.netease.live.middleground;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.Utils;
import com.netease.game.gameacademy.base.AppUnderTest;
import com.netease.game.gameacademy.base.repositories.YunxinLiveRepository;
import com.netease.game.gameacademy.base.utils.BitmapUtil;
import com.google.gson.reflect.TypeToken;
import com.netease.live.middleground.network.HttpUtils;
import com.netease.live.middleground.network.bean.DanmuFilter;
import com.netease.live.middleground.utils.OtherUtils;
import com.netease.live.middleground.yunxin.nim.NimUtils;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.chatroom.ChatRoomMessageBuilder;
import com.netease.nimlib.sdk.chatroom.ChatRoomServer;
import com.netease.nimlib.sdk.chatroom.ChatRoomService;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMessage;
import com.netease.nimlib.sdk.msg.model.QueryDirectionEnum;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.netease.live.middleground.fragment.InteractFragment;
import com.netease.live.middleground.fragment.LivePageFragment;
import com.netease.live.middleground.fragment.PreLiveFragment;
import com.netease.live.middleground.fragment.QuestionFragment;
import com.netease.live.middleground.multitype.MultiTypeAdapter;
import com.netease.live.middleground.network.bean.QuestionBean;
import com.netease.live.middleground.yunxin.nim.bean.DanmuBean;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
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
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

/**
 * The live room, opened through the app's entry (BitmapUtil.enterLiveRoom) signed in, against the backend
 * stand-in: chat reaches the room and shows, a question shows, the pre-live page subscribes, the live is shared,
 * a raised hand is invited to a call with the host (the RTC stand-in plays the host).
 */
@RunWith(RobolectricTestRunner.class)
public class YunxinLiveActivityTest {
    /**
     * The live most tests open; the subscription test opens YX1002 instead.
     */
    private static final String LIVE_NO = "YX1001";

    private AppUnderTest app;
    private ActivityController<YunxinLiveActivity> controller;

    @Before
    public void start() throws Exception {
        app = new AppUnderTest();
        app.signIn("13800000002");
        BitmapUtil.initLiveSdk(); // as the home screen does
    }

    @After
    public void stop() {
        // Only openPage and the restore test set controller, so tests that open nothing more than
        // the room intent leave it null.
        if (controller != null) {
            controller.pause().stop().destroy();
        }
        app.stop();
    }

    private final OkHttpClient http = new OkHttpClient();

    /** The room the entry opens for a live (its intent), as the main page's openLivePage calls it. */
    private Intent openRoom(String liveNo) throws Exception {
        // a device's screen has at least one display mode (the room picks the highest refresh rate)
        ShadowDisplayManager.setSupportedModes(Display.DEFAULT_DISPLAY, new Display.Mode(1080, 1920, 60f));
        // A plain Activity serves as the caller, so its shadow records the intent that
        // enterLiveRoom starts.
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        BitmapUtil.enterLiveRoom(host, liveNo);
        // The room intent is started only after the live info has been answered, so the looper is
        // settled before the intent is read.
        settle();
        // Returns null when nothing was started; openPage turns that into a failed assertion with
        // its message.
        return shadowOf(host).getNextStartedActivity();
    }

    private <T extends Fragment> T openPage(String liveNo, Class<T> page) throws Exception {
        Intent intent = openRoom(liveNo);
        assertNotNull("the room opens once the live info is in", intent);
        controller = Robolectric.buildActivity(YunxinLiveActivity.class, intent).setup();
        settle();
        // Only the activity's top-level fragments are searched, and the first instance of the
        // requested class wins.
        for (Fragment f : controller.get().getSupportFragmentManager().getFragments()) {
            if (page.isInstance(f)) {
                return page.cast(f);
            }
        }
        throw new AssertionError("the live opens its " + page.getSimpleName());
    }

    private static JsonObject get(OkHttpClient http, Request.Builder request) throws Exception {
        // try-with-resources closes the response; the body must parse as a JSON object, or the
        // call throws.
        try (Response response = http.newCall(request.build()).execute()) {
            return JsonParser.parseString(response.body().string()).getAsJsonObject();
        }
    }

    /** Runs the main looper until the background requests have answered and their results are shown. */
    private static void settle() throws InterruptedException {
        // 30 rounds, each advancing the main looper's clock by 100 ms and sleeping 50 ms of real
        // time, give 3 s of looper time and 1.5 s of real time for background requests to finish.
        for (int i = 0; i < 30; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(100, TimeUnit.MILLISECONDS);
            Thread.sleep(50);
        }
        // A last idle runs whatever the final round posted, without moving the clock further.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static <T> T child(Fragment parent, Class<T> type) {
        // Only direct children of parent are searched; the first instance of the type is returned,
        // or null if there is none.
        for (Fragment f : parent.getChildFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return type.cast(f);
            }
        }
        return null;
    }

    private static MultiTypeAdapter listOf(Fragment fragment, int recyclerId) {
        // The view with that id is cast to a RecyclerView, and its adapter to this package's
        // MultiTypeAdapter.
        View list = fragment.getView().findViewById(recyclerId);
        return (MultiTypeAdapter) ((RecyclerView) list).getAdapter();
    }

    private LivePageFragment openLivePage() throws Exception {
        return openPage(LIVE_NO, LivePageFragment.class);
    }

    private static boolean chatShows(LivePageFragment page, String text) {
        for (Object item : listOf(child(page, InteractFragment.class), R.id.rv_data).getItems()) {
            // Only DanmuBean items count, and their content must equal the text exactly.
            if (item instanceof DanmuBean && text.equals(((DanmuBean) item).getContent())) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void chatAndQuestionShowInTheRoom() throws Exception {
        LivePageFragment page = openLivePage();

        // chat: the portrait input's send key; question: the question hint opens the question input
        EditText chatInput = page.getView().findViewById(R.id.input_portrait).findViewById(R.id.et_input);
        chatInput.setText("Hello from the test");
        // IME_ACTION_SEND takes the same path as the keyboard's send key.
        chatInput.onEditorAction(EditorInfo.IME_ACTION_SEND);
        settle();
        assertNotNull("the sent chat message shows in the chat list", AppUnderTest.shownText(controller.get(), "Hello from the test"));
        List<ChatRoomMessage> inRoom = new ArrayList<>();
        // Pulls up to 10 room messages from just after now backwards; the callback fills inRoom,
        // and the settle below lets it run before the first result is checked.
        NIMClient.getService(ChatRoomService.class).pullMessageHistoryEx(NimUtils.getRoomId(), System.currentTimeMillis() + 1,
                10, QueryDirectionEnum.QUERY_OLD).setCallback(new RequestCallback<List<ChatRoomMessage>>() {
            @Override
            public void onSuccess(List<ChatRoomMessage> result) {
                inRoom.addAll(result);
            }

            @Override
            public void onFailed(int code) {
            }

            @Override
            public void onException(Throwable exception) {
            }
        });
        settle();
        // The first message pulled is expected to come from IM account u2, the signed-in user's.
        assertEquals("the chat room has it, from the user's IM account", "u2", inRoom.get(0).getFromAccount());

        page.getView().findViewById(R.id.tv_question_hint).performClick();
        // The question input sits in the dialog that the hint click opened, so it is looked up
        // there rather than in the page.
        EditText questionInput = ShadowDialog.getLatestDialog().findViewById(R.id.et_input);
        questionInput.setText("When does the next session start?");
        questionInput.onEditorAction(EditorInfo.IME_ACTION_SEND);
        settle();
        boolean questionShown = false;
        for (Object item : listOf(child(page, QuestionFragment.class), R.id.recycler_view).getItems()) {
            // |= keeps the flag true once any item matches, whatever follows.
            questionShown |= item instanceof QuestionBean
                    && "When does the next session start?".equals(((QuestionBean) item).getContent());
        }
        assertTrue("the asked question is in the question list", questionShown);
    }

    /** Another viewer's chat message as the chat room delivers it. */
    private static void chatFromAnotherViewer(String text) {
        DanmuBean danmu = new DanmuBean();
        danmu.setContent(text);
        DanmuBean.ExtraBean extra = new DanmuBean.ExtraBean();
        // The sender in the extra is u2, the same account the message is posted from below.
        extra.setUserNo("u2");
        extra.setUsername("Another viewer");
        danmu.setExtra(extra);
        postToRoom("u2", GsonUtils.toJson(danmu));
    }

    /** A custom message from the given IM account to the room, with the given extension. */
    private static void postToRoom(String fromAccount, String extensionJson) {
        // A custom message without an attachment; its content travels only in the remote extension
        // map.
        ChatRoomMessage message = ChatRoomMessageBuilder.createChatRoomCustomMessage(NimUtils.getRoomId(), null);
        message.setFromAccount(fromAccount);
        // The JSON is turned back into a Map through a Gson TypeToken, because setRemoteExtension
        // takes a map.
        message.setRemoteExtension(GsonUtils.fromJson(extensionJson, new TypeToken<Map<String, Object>>() {
        }.getType()));
        // Posting through ChatRoomServer delivers the message to the room as an incoming message.
        ChatRoomServer.get().post(message);
    }

    @Test
    public void aShieldedKeywordKeepsChatOutOfTheList() throws Exception {
        LivePageFragment page = openLivePage();
        // what the keyword shield panels do when a keyword is added
        OtherUtils.noticeDanmuFilterChange(Collections.singletonList(new DanmuFilter("spoiler")));
        // The filter change is settled before the messages arrive, so it already applies to both
        // of them.
        settle();
        chatFromAnotherViewer("the ending is a spoiler");
        chatFromAnotherViewer("great talk");
        settle();
        assertTrue(chatShows(page, "great talk"));
        assertFalse("a message with a shielded keyword is not shown", chatShows(page, "the ending is a spoiler"));
        assertTrue("the shield is saved with the user's live config",
                get(http, new Request.Builder().url(app.backend.url() + "live_api/live_app/live/" + LIVE_NO + "/userConfig")
                        .header(HttpUtils.TOKEN_HEADER, LiveSdk.getInstance().getAccessToken()))
                        .getAsJsonObject("data").get("liveConfig").getAsString().contains("spoiler"));
    }

    /** A notice of the live's host (the live's creator's IM account) to the room: its type and extra. */
    private static void hostNotice(int type, String extraJson) {
        // The extra is placed into the JSON as written, so extraJson must itself be valid JSON;
        // the sender is the live creator's account, which marks the notice as the host's.
        postToRoom(NimUtils.getCreatorAccid(), "{\"type\":" + type + ",\"extra\":" + extraJson + "}");
    }

    @Test
    public void aMutedViewerStaysMutedWhenTheHostMutesAnother() throws Exception {
        LivePageFragment page = openLivePage();
        // The first notice names this viewer's own IM account; the settle lets it take effect
        // before the notices about another viewer and the danmu switch arrive.
        hostNotice(12, "{\"accid\":\"" + LiveSdk.getInstance().getImAccount() + "\",\"status\":1}");
        settle();
        hostNotice(12, "{\"accid\":\"another-viewer\",\"status\":1}");
        hostNotice(3, "{\"status\":1}"); // the host turns danmu on
        settle();
        TextView hint = page.getView().findViewById(R.id.tv_input_hint);
        assertFalse("the muted viewer's chat input stays closed", hint.isEnabled());
        // The hint must both stay disabled and show the forbidden_by_admin text.
        assertEquals(controller.get().getString(R.string.forbidden_by_admin), hint.getText().toString());
    }

    @Test
    public void anExpiredLiveTokenIsRenewedThroughTheHostApp() throws Exception {
        openRoom(LIVE_NO);
        // The token is replaced after the room has been opened once, so the start below cannot
        // reuse a valid token and must renew it before any intent is started.
        LiveSdk.getInstance().setAccessToken("expired");
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        YunxinLiveActivity.start(host, LIVE_NO);
        settle();
        // The check is that the second host started an activity at all, which happens only once
        // the renewal has gone through.
        assertNotNull("the room opens with the renewed token", shadowOf(host).getNextStartedActivity());
    }

    @Test
    public void aSignedInUserSubscribesToAComingLive() throws Exception {
        // YX1002 opens on PreLiveFragment rather than the live page.
        openPage("YX1002", PreLiveFragment.class);
        AppUnderTest.shownText(controller.get(), "Subscribe").performClick();
        settle();
        assertNotNull(AppUnderTest.shownText(controller.get(), "Subscribed"));
        // Besides the button text, the subscription must also be recorded in YunxinLiveRepository.
        assertTrue("the subscription is kept", YunxinLiveRepository.getInstance().isSubscribed("YX1002"));
    }

    @Test
    public void theLiveIsSharedFromTheRoom() throws Exception {
        LivePageFragment page = openLivePage();
        page.getView().findViewById(R.id.iv_more).performClick();
        Dialog sheet = ShadowDialog.getLatestDialog();
        TextView weibo = AppUnderTest.shownText(sheet, "Weibo");
        assertNotNull("the sheet offers the app's share targets", weibo);
        ((View) weibo.getParent()).performClick();
        settle();
        List<ShadowLog.LogItem> shared = ShadowLog.getLogsForTag("WbShareHandler");
        // The last log line under WbShareHandler must carry the live's title and the share query
        // with the live number.
        assertTrue("Weibo gets the live's title and share page", shared.get(shared.size() - 1).msg
                .matches(".*Programme kick-off.*share\\?id=YX1001&type=99.*"));
    }

    @Test
    public void aRoomRestoredAfterTheProcessDiedRestartsTheApp() throws Exception {
        Utils.init(RuntimeEnvironment.getApplication()); // the utils keep the first test's application (a device has one)
        Intent intent = openRoom(LIVE_NO);
        ActivityController<YunxinLiveActivity> first = Robolectric.buildActivity(YunxinLiveActivity.class, intent).setup();
        settle();
        Bundle saved = new Bundle();
        // State is saved before teardown, and the same Bundle is handed to a new controller, which
        // recreates the room as it would be after the process died.
        first.saveInstanceState(saved).pause().stop().destroy();

        controller = Robolectric.buildActivity(YunxinLiveActivity.class, intent).setup(saved);
        // The restart is read from the shadow application, not from the room, and must target
        // SplashActivity.
        Intent restart = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("the app starts again from its launcher",
                "com.netease.game.gameacademy.base.splash.SplashActivity", restart.getComponent().getClassName());
    }

    @Test
    public void aRaisedHandIsInvitedToACallWithTheHost() throws Exception {
        // Camera and audio permissions are granted before the room opens, so the call can start
        // after the invitation.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
        LivePageFragment page = openLivePage();
        // the toggle's face (the live's co-streaming is open)
        ((ViewGroup) page.getView().findViewById(R.id.hands_up_toggle)).getChildAt(0).performClick();
        assertNotNull("the hand is up", AppUnderTest.shownText(controller.get(), "Lower hand"));
        // The hand is checked as up before settling; the settle then lets the invitation arrive as
        // a dialog.
        settle();
        Dialog invite = ShadowDialog.getLatestDialog();
        assertNotNull("the host invites", AppUnderTest.shownText(invite, "The host invites you to join the call"));
        invite.findViewById(R.id.gp_accept).performClick();

        // Accepting starts the call screen for a result; that intent is taken from the room's
        // shadow and the call activity is built from it.
        Intent call = shadowOf(controller.get()).getNextStartedActivityForResult().intent;
        ActivityController<CallActivity> callScreen = Robolectric.buildActivity(CallActivity.class, call).setup();
        AppUnderTest.waitFor(() -> AppUnderTest.shownText(callScreen.get(), "Joining the call") == null); // 3 s
        AppUnderTest.waitFor(() -> AppUnderTest.shownText(callScreen.get(), "00:0") != null); // the call's time
        AppUnderTest.shownText(callScreen.get(), "End call").performClick();
        // The call screen is built separately, so its result code and intent are handed back to
        // the room by receiveResult.
        shadowOf(controller.get()).receiveResult(call, shadowOf(callScreen.get()).getResultCode(),
                shadowOf(callScreen.get()).getResultIntent());
        settle();
        assertEquals("The call has ended", ShadowToast.getTextOfLatestToast());
        assertNull("the hand is down", AppUnderTest.shownText(controller.get(), "Lower hand"));
        // Only the call screen is destroyed here; the room's controller is torn down in stop.
        callScreen.destroy();
    }
}
