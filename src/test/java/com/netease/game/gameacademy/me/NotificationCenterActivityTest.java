/*
 * Seeds comment data through CommentService under different signed-in accounts. It then opens
 * NotificationCenterActivity with a fragmentTypeFlag extra and polls the shown text for the
 * expected message. In the reply case the first account posts and the second replies to that
 * comment id. The first account then signs back in, so the reply is addressed to the viewer. Each
 * test builds its own AppUnderTest in start and stops it in stop.
 */
package com.netease.game.gameacademy.me;

import android.content.Intent;

import com.netease.game.gameacademy.base.App;
import com.netease.game.gameacademy.base.AppUnderTest;
import com.netease.game.gameacademy.base.network.HttpUtils;
import com.netease.game.gameacademy.base.network.api.CommentService;
import com.netease.game.gameacademy.base.repositories.UInfoRepository;
import com.netease.game.gameacademy.me.notification_center.NotificationCenterActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * A reply to the user's comment is listed when the notification centre opens on replies (fragmentTypeFlag 2); an
 * activity message shows its text when it opens on activity messages (4).
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = App.class, instrumentedPackages = "com.netease.loginapi.util")
public class NotificationCenterActivityTest {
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
    public void replyIsListed() throws Exception {
        app.signIn("13800000001");
        // The new comment's id is read from the response so the reply below can point at it. The
        // arguments 101L and 1 are passed the same way in both calls.
        long commentId = comments().addComment(101L, 1, "Where is the level editor?").blockingFirst().getData().object.id;
        app.signIn("13800000002");
        comments().addComment(101L, 1, "In the tools menu", commentId).blockingFirst();
        app.signIn("13800000001");

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), NotificationCenterActivity.class)
                .putExtra("fragmentTypeFlag", 2);
        NotificationCenterActivity activity = Robolectric.buildActivity(NotificationCenterActivity.class, intent).setup().get();
        AppUnderTest.waitFor(() -> AppUnderTest.shownText(activity, "In the tools menu") != null);
    }

    @Test
    public void activityMessageShowsItsText() throws Exception {
        app.signIn("13800000003");
        UInfoRepository.getInstance().fetchUserInfo(0L);  // as the app does on a login (the greeting names the user)
        AppUnderTest.waitFor(() -> UInfoRepository.getInstance().userInfo != null);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), NotificationCenterActivity.class)
                .putExtra("fragmentTypeFlag", 4);
        NotificationCenterActivity activity = Robolectric.buildActivity(NotificationCenterActivity.class, intent).setup().get();
        // Nothing in this test posts an activity message, so this text must already be served for
        // the third account.
        AppUnderTest.waitFor(() -> AppUnderTest.shownText(activity, "The 48-hour game jam opens for teams.") != null);
    }

    /**
     * Builds a new CommentService proxy from the shared Retrofit instance on each call.
     */
    private static CommentService comments() {
        return HttpUtils.getRetrofit().create(CommentService.class);
    }
}
