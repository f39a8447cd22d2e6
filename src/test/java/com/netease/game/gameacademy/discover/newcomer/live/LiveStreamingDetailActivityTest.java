/*
 * Drives a newcomer live's detail screen end to end against the test backend, signed in as the
 * student. The route "/discover/LiveStreamingDetailActivity" with "live_id" 1501 produces an
 * intent, and the test then builds the activity from that intent under Robolectric. Once the
 * fragment tagged "LiveStreaming" is resumed, the test checks the loaded title, the pager's page
 * count and the teacher's name. It then switches to Wi-Fi and taps the replay button.
 */
package com.netease.game.gameacademy.discover.newcomer.live;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Intent;

import com.alibaba.android.arouter.launcher.ARouter;
import com.netease.game.gameacademy.base.App;
import com.netease.game.gameacademy.base.AppUnderTest;
import com.netease.game.gameacademy.discover.newcomer.NewcomerBackendAccess;
import com.netease.game.gameacademy.find.databinding.FragmentLiveStreamingDetailBinding;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;

/** A newcomer live's detail page, opened by its route, loads the live by its id and shows its player and pages; its replay plays. */
@RunWith(RobolectricTestRunner.class)
@Config(application = App.class)
public class LiveStreamingDetailActivityTest {
    private NewcomerBackendAccess server;

    @Before
    public void start() throws Exception {
        server = new NewcomerBackendAccess();
        server.signIn(NewcomerBackendAccess.STUDENT);
    }

    @After
    public void stop() {
        server.stop();
    }

    @Test
    public void opensTheLiveById() throws Exception {
        ARouter.getInstance().build("/discover/LiveStreamingDetailActivity").withLong("live_id", 1501L).navigation();
        // A lambda cannot assign a local variable, so a one-element array carries the started
        // intent out of the wait condition.
        Intent[] started = new Intent[1];
        NewcomerBackendAccess.await(() -> (started[0] = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        Intent intent = started[0];
        // Navigation only records the intent under Robolectric, so the activity is built from it
        // here and taken through its full start-up.
        LiveStreamingDetailActivity activity = Robolectric.buildActivity(LiveStreamingDetailActivity.class, intent).setup().get();
        // The fragment can be found before it has resumed, so the wait also requires it to be
        // resumed before its binding is read.
        NewcomerBackendAccess.await(() -> activity.getSupportFragmentManager().findFragmentByTag("LiveStreaming") != null
                && activity.getSupportFragmentManager().findFragmentByTag("LiveStreaming").isResumed());
        assertEquals("Programme kick-off", activity.liveObject.getTitle());
        FragmentLiveStreamingDetailBinding page = (FragmentLiveStreamingDetailBinding) ((LiveStreamingDetailFragment)
                activity.getSupportFragmentManager().findFragmentByTag("LiveStreaming")).getDataBinding();
        // The pager must have exactly one page for each title in the live_streaming_vp_title
        // array.
        assertEquals(RuntimeEnvironment.getApplication().getResources().getStringArray(com.netease.game.gameacademy.find.R.array.live_streaming_vp_title).length,
                page.viewPager.getAdapter().getCount());
        assertNotNull("the author page shows the live's teacher", AppUnderTest.shownText(activity, "Lin Wei"));

        // the live has ended: on Wi-Fi its replay plays, an hour and a half of it
        AppUnderTest.onWifi();
        // The replay is started only after the Wi-Fi state is set, and the button is found by its
        // localized text.
        AppUnderTest.shownText(activity, activity.getString(com.netease.game.gameacademy.find.R.string.live_watch_replay)).performClick();
        // The player's time label reads position over duration, so "00:00/01:30:00" means the
        // replay is at its start and is 1 h 30 min long.
        NewcomerBackendAccess.awaitShown(activity, "00:00/01:30:00");
    }
}
