/*
 * Tests the comment screens end to end against the backend that AppUnderTest starts fresh before
 * each test and stops after it. Each test signs in, and several seed comments through
 * CommentService over the app's own Retrofit before opening a screen. Router calls only record the
 * started intent, so the tests build CommentDetailActivity from it themselves. Asynchronous
 * answers are awaited with AppUnderTest.waitFor, which idles the main looper until a condition
 * holds. The cases cover posting after the protocol prompt, paging 10 comments at a time,
 * pull-to-refresh, reply threads, a failed thread load and a cancelled reply.
 */
package com.netease.game.gameacademy.base.comment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.netease.game.gameacademy.base.App;
import com.netease.game.gameacademy.base.AppUnderTest;
import com.netease.game.gameacademy.base.R;
import com.netease.game.gameacademy.base.network.HttpUtils;
import com.netease.game.gameacademy.base.network.api.CommentService;
import com.netease.game.gameacademy.base.network.bean.comment.CommentBean;
import com.netease.game.gameacademy.base.router.RouterUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.List;

/** The comment list of a resource; a signed-in user agrees to the protocol, posts, and sees the comment listed; the footer brings the next page under the first, a pull-down starts over; a reply thread. */
@RunWith(RobolectricTestRunner.class)
@Config(application = App.class, instrumentedPackages = "com.netease.loginapi.util")
public class CommentListActivityTest {
    private AppUnderTest app;

    @Before
    public void start() throws Exception {
        // A new backend with default data per test, so comments posted in one test are absent from
        // the next.
        app = new AppUnderTest();
    }

    @After
    public void stop() {
        // Closes the windows left open, signs out and stops the backend; otherwise a later test's
        // frames would lay out this test's screens.
        app.stop();
    }

    @Test
    public void postedCommentIsListed() throws Exception {
        // Signing in saves the tokens the comment requests need.
        app.signIn("13800000002");
        // The same resource id and type are used by every comment call in this file, so seeded
        // comments appear on this screen.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CommentListActivity.class)
                .putExtra("resource_id", 102L).putExtra("resource_type", 1).putExtra("comment_name", "Comments");
        CommentListActivity activity = Robolectric.buildActivity(CommentListActivity.class, intent).setup().get();
        CommentListFragment list = (CommentListFragment) activity.getSupportFragmentManager().findFragmentByTag(CommentListFragment.TAG);
        RecyclerView rv = list.getView().findViewById(R.id.recycler_view);
        // The empty layout shows once the first load has answered with no comments for this
        // resource.
        AppUnderTest.waitFor(() -> list.getView().findViewById(R.id.lyt_empty).getVisibility() == android.view.View.VISIBLE);

        // The first tap opens the protocol prompt tagged "comment"; only agreeing to it opens the
        // input dialog.
        list.getView().findViewById(R.id.comment_et).performClick();
        AppUnderTest.waitFor(() -> list.getChildFragmentManager().findFragmentByTag("comment") != null);
        ((DialogFragment) list.getChildFragmentManager().findFragmentByTag("comment")).getView().findViewById(R.id.agree_button).performClick();
        AppUnderTest.waitFor(() -> list.getChildFragmentManager().findFragmentByTag("CommentDialogFragment") != null);
        DialogFragment input = (DialogFragment) list.getChildFragmentManager().findFragmentByTag("CommentDialogFragment");
        ((EditText) input.getDialog().findViewById(R.id.comment_et)).setText("well explained");
        input.getDialog().findViewById(R.id.comment_btn_send).performClick();

        // waitFor polls up to 500 times at 10 ms, about 5 s, because the post answers on an io
        // thread.
        AppUnderTest.waitFor(() -> rv.getAdapter().getItemCount() > 0);
        List<?> items = ((com.netease.game.gameacademy.base.multitype.MultiTypeAdapter) rv.getAdapter()).getItems();
        assertEquals("well explained", ((CommentBean.ParentCommentData) items.get(0)).content);
        // After a post, the empty layout is INVISIBLE rather than GONE.
        assertEquals(android.view.View.INVISIBLE, list.getView().findViewById(R.id.lyt_empty).getVisibility());
        assertNotNull(AppUnderTest.shownText(activity, "well explained"));
    }

    @Test
    public void theFooterLoadsTheNextPageAndAPullDownStartsOver() throws Exception {
        app.signIn("13800000002");
        CommentService comments = HttpUtils.getRetrofit().create(CommentService.class);
        for (int i = 1; i <= 12; i++) {
            // %02d pads the number, so i = 1 gives "comment 01" and i = 12 gives "comment 12".
            comments.addComment(102L, 1, String.format("comment %02d", i)).blockingFirst();
        }
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CommentListActivity.class)
                .putExtra("resource_id", 102L).putExtra("resource_type", 1).putExtra("comment_name", "Comments");
        CommentListActivity activity = Robolectric.buildActivity(CommentListActivity.class, intent).setup().get();
        CommentListFragment list = (CommentListFragment) activity.getSupportFragmentManager().findFragmentByTag(CommentListFragment.TAG);
        RecyclerView rv = list.getView().findViewById(R.id.recycler_view);
        View layout = list.getView().findViewById(R.id.refreshLayout);
        // The first page holds 10 comments, newest first: comments 12 down to 03, leaving 02 and
        // 01 for the second page.
        AppUnderTest.waitFor(() -> rv.getAdapter().getItemCount() == 10);
        assertNotNull(AppUnderTest.shownText(activity, "comment 12"));

        // at the end of the first page the footer brings the two older comments under it
        rv.scrollToPosition(9);
        // Called only to lay the window out so the scroll takes effect before the drag; an empty
        // text matches any shown text view, and the result is ignored.
        AppUnderTest.shownText(activity, "");
        // An upward drag of 600 px at the end of the list pulls the footer and requests the next
        // page.
        AppUnderTest.drag(layout, -600);
        AppUnderTest.waitFor(() -> rv.getAdapter().getItemCount() == 12);
        rv.scrollToPosition(11);
        assertNotNull(AppUnderTest.shownText(activity, "comment 01"));
        // The new page is appended under the first, so the newest comment is still first.
        assertEquals("comment 12", ((CommentBean.ParentCommentData) ((com.netease.game.gameacademy.base.multitype.MultiTypeAdapter) rv.getAdapter()).getItems().get(0)).content);

        // a pull-down at the top loads the first page again in place of the list
        comments.addComment(102L, 1, "comment 13").blockingFirst();
        rv.scrollToPosition(0);
        // Lays out again at the top, so the following downward drag counts as a pull-down.
        AppUnderTest.shownText(activity, "");
        AppUnderTest.drag(layout, 600);
        AppUnderTest.waitFor(() -> AppUnderTest.shownText(activity, "comment 13") != null);
        // The refresh replaces the list with one page of 10, now starting at comment 13, instead
        // of adding to the 12.
        assertEquals(10, rv.getAdapter().getItemCount());
    }

    @Test
    public void aThreadShowsTheCommentAndItsReplies() throws Exception {
        app.signIn("13800000002");
        CommentService comments = HttpUtils.getRetrofit().create(CommentService.class);
        // The id of the new comment becomes the parent of the reply posted next.
        long parentId = comments.addComment(102L, 1, "Which engine?").blockingFirst().getData().object.id;
        comments.addComment(102L, 1, "Any engine works", parentId).blockingFirst();
        // The router only records the start, so the intent is taken from the shadow and the detail
        // activity is built from it below.
        RouterUtils.openCommentDetail(comments.getComments(0, 10, 102L, 1).blockingFirst().getData().array.datas.get(0));
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        CommentDetailActivity thread = Robolectric.buildActivity(CommentDetailActivity.class, started).setup().get();

        AppUnderTest.waitFor(() -> AppUnderTest.shownText(thread, "Any engine works") != null);
        assertNotNull(AppUnderTest.shownText(thread, "Which engine?"));
    }

    @Test
    public void aCommentWithoutRepliesShowsItsThread() throws Exception {
        app.signIn("13800000002");
        CommentService comments = HttpUtils.getRetrofit().create(CommentService.class);
        comments.addComment(102L, 1, "Any tips for shaders?").blockingFirst();
        RouterUtils.openCommentDetail(comments.getComments(0, 10, 102L, 1).blockingFirst().getData().array.datas.get(0));
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        CommentDetailActivity thread = Robolectric.buildActivity(CommentDetailActivity.class, started).setup().get();

        AppUnderTest.waitFor(() -> AppUnderTest.shownText(thread, "Any tips for shaders?") != null);
    }

    @Test
    public void aReplyPostedWhileTheThreadFailedToLoadIsListed() throws Exception {
        app.signIn("13800000002");
        CommentService comments = HttpUtils.getRetrofit().create(CommentService.class);
        CommentBean.ParentCommentData parent = comments.addComment(102L, 1, "Which engine?").blockingFirst().getData().object;
        CommentBean.ParentCommentData reply = comments.addComment(102L, 1, "Any engine works", parent.id).blockingFirst().getData().object;
        RouterUtils.openCommentDetail(parent);
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // Stopped after the intent is captured and before the activity is built, so the thread's
        // replies fail to load.
        app.backend.stop(); // the replies don't load
        CommentDetailActivity thread = Robolectric.buildActivity(CommentDetailActivity.class, started).setup().get();
        // dataChanged turning false is the sign that the failed load has been handled.
        AppUnderTest.waitFor(() -> Boolean.FALSE.equals(thread.viewModel.dataChanged.getValue()));

        // Calls the view model's success path directly, as the answer to a sent reply would; the
        // reply must be listed even though the thread never loaded.
        thread.viewModel.onSuccess(reply); // the answer to the reply sent
        AppUnderTest.waitFor(() -> AppUnderTest.shownText(thread, "Any engine works") != null);
    }

    @Test
    public void aCancelledReplyLeavesTheNextCommentOnTheThread() throws Exception {
        app.signIn("13800000002");
        CommentService comments = HttpUtils.getRetrofit().create(CommentService.class);
        CommentBean.ParentCommentData parent = comments.addComment(102L, 1, "Which engine?").blockingFirst().getData().object;
        // The reply comes from a second account, so a reply addressed to it would carry a
        // different replyUserId than the parent's author.
        app.signIn("13800000003");
        comments.addComment(102L, 1, "Any engine works", parent.id).blockingFirst();
        RouterUtils.openCommentDetail(comments.getComments(0, 10, 102L, 1).blockingFirst().getData().array.datas.get(0));
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        CommentDetailActivity thread = Robolectric.buildActivity(CommentDetailActivity.class, started).setup().get();
        AppUnderTest.waitFor(() -> AppUnderTest.shownText(thread, "Any engine works") != null);

        // a tap on the reply opens its input (after the protocol), which the user closes unsent
        ((RecyclerView) thread.findViewById(R.id.comment_detail_rv)).findViewHolderForAdapterPosition(1).itemView.performClick();
        AppUnderTest.waitFor(() -> thread.getSupportFragmentManager().findFragmentByTag("comment") != null);
        ((DialogFragment) thread.getSupportFragmentManager().findFragmentByTag("comment")).getView().findViewById(R.id.agree_button).performClick();
        AppUnderTest.waitFor(() -> thread.getSupportFragmentManager().findFragmentByTag("CommentDialogFragment") != null);
        ((DialogFragment) thread.getSupportFragmentManager().findFragmentByTag("CommentDialogFragment")).dismiss();
        AppUnderTest.waitFor(() -> thread.getSupportFragmentManager().findFragmentByTag("CommentDialogFragment") == null);

        // the input under the thread then comments on the thread's comment
        thread.getDataBinding().commentInput.performClick();
        AppUnderTest.waitFor(() -> thread.getSupportFragmentManager().findFragmentByTag("CommentDialogFragment") != null);
        DialogFragment input = (DialogFragment) thread.getSupportFragmentManager().findFragmentByTag("CommentDialogFragment");
        ((EditText) input.getDialog().findViewById(R.id.comment_et)).setText("Thanks");
        input.getDialog().findViewById(R.id.comment_btn_send).performClick();
        AppUnderTest.waitFor(() -> AppUnderTest.shownText(thread, "Thanks") != null);
        // The server lists replies oldest first: "Any engine works" at 0, then "Thanks" at 1.
        List<CommentBean.ParentCommentData> replies = comments.getChildComments(parent.id, 0, 10, 102L, 1).blockingFirst().getData().array.datas;
        assertEquals("Thanks", replies.get(1).content);
        // The new comment answers the parent's author, not the reply whose input was cancelled.
        assertEquals(parent.userId, replies.get(1).replyUserId);
    }
}
