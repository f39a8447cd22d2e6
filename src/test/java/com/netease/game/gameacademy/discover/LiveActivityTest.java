package com.netease.game.gameacademy.discover;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.ZenviVex.ZenviVex;
import com.netease.cc.ccplayerwrapper.CCPlayer;
import com.netease.game.gameacademy.base.AppUnderTest;
import com.netease.game.gameacademy.base.live.LiveView;
import com.netease.game.gameacademy.base.live.ZenviVexUtils;
import com.netease.game.gameacademy.discover.live.LiveActivity;
import com.netease.game.gameacademy.find.R;

import java.lang.reflect.Field;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

/**
 * The CC live room (live_id = the CC id) plays the live's stream through the CC player stand-in, joins the
 * room's chat, and a danmu the viewer sends comes back through the chat into the list, also one sent from an input
 * that a turn of the device made anew.
 */
@RunWith(RobolectricTestRunner.class)
public class LiveActivityTest {
    private AppUnderTest app;

    @Before
    public void start() throws Exception {
        app = new AppUnderTest();
        app.signIn("13800000002");
        // the chat client is one per process: an earlier test's one gave up on its stopped server
        Field client = ZenviVex.class.getDeclaredField("instance");
        client.setAccessible(true);
        client.set(null, null);
        ZenviVexUtils.configHttp(); // as App.onCreate does
        // on Wi-Fi (the host's default network is mobile, whose notice toast the host's Toast can't make)
        AppUnderTest.onWifi();
    }

    @After
    public void stop() {
        app.stop();
    }

    /** The room's CC player (the stand-in tells what it plays). */
    private static CCPlayer playerOf(LiveView liveView) {
        try {
            Field player = LiveView.class.getDeclaredField("player");
            player.setAccessible(true);
            return (CCPlayer) player.get(liveView);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    @Test
    public void theRoomPlaysAndShowsASentDanmu() throws Exception {
        ActivityController<LiveActivity> controller = Robolectric.buildActivity(LiveActivity.class,
                new Intent().putExtra("live_id", "361001")).setup();
        LiveActivity room = controller.get();
        LiveView liveView = room.findViewById(R.id.live_view);
        AppUnderTest.waitFor(() -> "https://live.example/361001.m3u8".equals(playerOf(liveView).f().optString("url")));

        room.findViewById(R.id.tv_danmu_info).performClick();
        ShadowLooper.idleMainLooper();
        DialogFragment input = (DialogFragment) room.getSupportFragmentManager().findFragmentByTag("DanmuInputDialog");
        EditText text = input.getDialog().findViewById(com.netease.game.gameacademy.base.R.id.et_comment);
        text.setText("hello room");
        text.onEditorAction(EditorInfo.IME_ACTION_SEND);

        RecyclerView list = room.findViewById(R.id.rv_danmu);
        for (int i = 0; i < 600 && list.getAdapter().getItemCount() == 0; i++) {
            Thread.sleep(20);
            // the chat client's timers run on the host's clock, and the room polls it every second
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        }
        assertEquals(1, list.getAdapter().getItemCount());
        assertNotNull("the danmu shows in the list", AppUnderTest.shownText(room, "hello room"));

        // the device turns with the input open: the room and its input are made anew, and a danmu sent goes out still
        room.findViewById(R.id.tv_danmu_info).performClick();
        ShadowLooper.idleMainLooper();
        LiveActivity turned = controller.recreate().get();
        LiveView turnedView = turned.findViewById(R.id.live_view);
        AppUnderTest.waitFor(() -> "https://live.example/361001.m3u8".equals(playerOf(turnedView).f().optString("url")));
        input = (DialogFragment) turned.getSupportFragmentManager().findFragmentByTag("DanmuInputDialog");
        text = input.getDialog().findViewById(com.netease.game.gameacademy.base.R.id.et_comment);
        text.setText("hello again");
        text.onEditorAction(EditorInfo.IME_ACTION_SEND);
        RecyclerView turnedList = turned.findViewById(R.id.rv_danmu);
        for (int i = 0; i < 600 && turnedList.getAdapter().getItemCount() == 0; i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        }
        assertNotNull("the danmu sent after turning shows", AppUnderTest.shownText(turned, "hello again"));
    }

    @Test
    public void thePlayButtonPausesTheStartedStream() throws Exception {
        LiveActivity room = Robolectric.buildActivity(LiveActivity.class,
                new Intent().putExtra("live_id", "361001")).setup().get();
        LiveView liveView = room.findViewById(R.id.live_view);
        View play = liveView.findViewById(com.netease.game.gameacademy.base.R.id.live_play);
        // the player reports the stream started: the button turns to pause
        AppUnderTest.waitFor(() -> !play.isSelected());
        play.performClick();
        assertTrue("the pause cover shows", liveView.findViewById(com.netease.game.gameacademy.base.R.id.pause_cover_tv).isShown());
        assertTrue(play.isSelected());
    }
}
