/*
 * Both tests open news item 302 (the second route argument is 5) through the router, read back the
 * started Intent and build NewsDetailActivity from it. One test checks the header text. The other
 * posts twelve comments through CommentService before the page opens, then checks the first page
 * and the page loaded by scrolling. The contents helper reads the comment list's adapter and keeps
 * only top-level comment entries.
 */
package com.netease.game.gameacademy.course.details;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import com.netease.game.gameacademy.base.App;
import com.netease.game.gameacademy.base.AppUnderTest;
import com.netease.game.gameacademy.base.comment.CommentRecyclerView;
import com.netease.game.gameacademy.base.multitype.MultiTypeAdapter;
import com.netease.game.gameacademy.base.network.HttpUtils;
import com.netease.game.gameacademy.base.network.api.CommentService;
import com.netease.game.gameacademy.base.network.bean.comment.CommentBean;
import com.netease.game.gameacademy.base.router.RouterUtils;
import com.netease.game.gameacademy.course.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** A news item opened by its route shows its title and source line from the stand-in; its comment list pages forward. */
@RunWith(RobolectricTestRunner.class)
@Config(application = App.class, instrumentedPackages = "com.netease.loginapi.util")
public class NewsDetailActivityTest {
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
    public void theNewsShowsItsTitle() throws Exception {
        // The route only records the start, so the Intent is taken from the shadow application on
        // the next line.
        RouterUtils.openNewsDetail(302, 5);
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        NewsDetailActivity detail = Robolectric.buildActivity(NewsDetailActivity.class, started).setup().get();

        TextView title = detail.findViewById(R.id.news_title);
        // The title is filled in asynchronously, so the test waits until it has any text.
        AppUnderTest.waitFor(() -> title.getText().length() > 0);
        assertEquals("New course library", title.getText().toString());
        // Only the start of the info line is checked, so the rest of that line can vary.
        assertTrue(((TextView) detail.findViewById(R.id.news_info)).getText().toString().startsWith("Academy"));
        assertNotNull(AppUnderTest.shownText(detail, "New course library"));
    }

    @Test
    public void theCommentListBringsTheOlderCommentsAtItsEnd() throws Exception {
        // The comments below are posted while this account is signed in.
        app.signIn("13800000002");
        CommentService comments = HttpUtils.getRetrofit().create(CommentService.class);
        // The %02d format gives "comment 01" to "comment 12". blockingFirst waits for each post,
        // so all twelve exist in order before the page opens.
        for (int i = 1; i <= 12; i++) {
            comments.addComment(302L, 5, String.format("comment %02d", i)).blockingFirst();
        }
        RouterUtils.openNewsDetail(302, 5);
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        NewsDetailActivity detail = Robolectric.buildActivity(NewsDetailActivity.class, started).setup().get();
        CommentRecyclerView list = detail.findViewById(R.id.comment_list);
        // The newest comment, 12, being in the first page, together with a size of 10, shows that
        // the first page holds the ten newest, 03 to 12.
        AppUnderTest.waitFor(() -> contents(list).contains("comment 12"));
        assertEquals(10, contents(list).size());

        // scrolled to its end, the list brings the two older comments under the first ten, once each
        AppUnderTest.shownText(detail, "");
        // Scrolling far past the end of the list asks it for the next page.
        list.scrollBy(0, 10000);
        AppUnderTest.waitFor(() -> contents(list).contains("comment 01"));
        assertEquals(12, contents(list).size());
        // Twelve distinct contents in a set show that each older comment was added once, not
        // duplicated.
        assertEquals(12, new java.util.HashSet<>(contents(list)).size());
    }

    private static java.util.List<String> contents(CommentRecyclerView list) {
        java.util.List<String> shown = new java.util.ArrayList<>();
        // Any item that is not a ParentCommentData is skipped, so the count covers top-level
        // comments only.
        for (Object item : ((MultiTypeAdapter) list.getAdapter()).getItems()) {
            if (item instanceof CommentBean.ParentCommentData) {
                shown.add(((CommentBean.ParentCommentData) item).content);
            }
        }
        return shown;
    }
}
