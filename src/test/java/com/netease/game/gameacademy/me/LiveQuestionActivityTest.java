/*
 * Exercises the live-question screens. Questions are posted through LiveService for live 1501,
 * then LiveQuestionActivity's list view model and LiveQuestionDetailActivity's tabs, sort popup
 * and pager are inspected. The first test checks the list's header and entry, the title the detail
 * page opens with, and that the sort popup reorders the all-questions tab; order is judged by
 * on-screen position through shownAbove. The second test moves the pager away from the recommended
 * page and back, then counts one posted question in the shared displayQuestions list, so a repeat
 * visit must not duplicate it.
 */
package com.netease.game.gameacademy.me;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProviders;

import com.netease.game.gameacademy.base.App;
import com.netease.game.gameacademy.base.AppUnderTest;
import com.netease.game.gameacademy.base.network.HttpUtils;
import com.netease.game.gameacademy.base.network.api.LiveService;
import com.netease.game.gameacademy.base.network.bean.newcomer.live_question.LiveQuestionDataBean;
import com.netease.game.gameacademy.me.live_question.LiveData;
import com.netease.game.gameacademy.me.live_question.LiveQuestionActivity;
import com.netease.game.gameacademy.me.live_question.MyLiveListFragment;
import com.netease.game.gameacademy.me.live_question.MyLiveListViewModel;
import com.netease.game.gameacademy.me.live_question.detail.LiveQuestionDetailActivity;
import com.netease.game.gameacademy.me.live_question.detail.LiveQuestionViewModel;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.util.ArrayList;

/**
 * The newcomer's live sessions are listed under their count; a session's question page opens with its title and
 * lists all its questions in the order picked in the sort popup.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = App.class, instrumentedPackages = "com.netease.loginapi.util")
public class LiveQuestionActivityTest {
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
    public void livesListedAndQuestionPageOpens() throws Exception {
        app.signIn("13800000002");
        // asked on the live's page: an earlier question that got agreed, then a later one
        LiveService lives = HttpUtils.getRetrofit().create(LiveService.class);
        // The question id comes from the server's response. This earlier question is agreed, so it
        // outranks the later one when sorted by agree count.
        long agreed = lives.question("Where are the slides?", 1501).blockingFirst().getObjectData().id;
        lives.questionAgree(agreed).blockingFirst();
        // Posted after the agreed question, so when sorted by question time it is the newest and
        // shows first.
        lives.question("Is there a replay?", 1501).blockingFirst();
        LiveQuestionActivity activity = Robolectric.buildActivity(LiveQuestionActivity.class).setup().get();
        MyLiveListFragment list = (MyLiveListFragment) activity.getSupportFragmentManager().findFragmentByTag(MyLiveListFragment.TAG);
        // The view model is scoped to the list fragment, so reading it gives the same list the
        // fragment renders.
        MyLiveListViewModel vm = ViewModelProviders.of(list).get(MyLiveListViewModel.class);
        // Two entries are expected: a header string at index 0 and one LiveData at index 1, as the
        // next lines assume.
        AppUnderTest.waitFor(() -> vm.liveList.size() == 2);
        // The header is the living-stage string formatted with a count of 1.
        assertEquals(activity.getString(R.string.my_live_stage_living, 1), vm.liveList.get(0));
        LiveData live = (LiveData) vm.liveList.get(1);
        assertEquals("Programme kick-off", live.getTitle());
        AppUnderTest.waitFor(() -> AppUnderTest.shownText(activity, "Programme kick-off") != null);

        // Opened by an explicit intent carrying live_id and live_title, not by clicking the list
        // row.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LiveQuestionDetailActivity.class)
                .putExtra("live_id", live.getId()).putExtra("live_title", live.getTitle());
        LiveQuestionDetailActivity detail = Robolectric.buildActivity(LiveQuestionDetailActivity.class, intent).setup().get();
        AppUnderTest.settle();
        // The title bar shows the title passed in as an extra.
        assertEquals("Programme kick-off", ((TextView) detail.findViewById(com.netease.game.gameacademy.base.R.id.tv_title)).getText().toString());

        // 全部提问 opens by question time, newest first; the sort popup orders it by agree count and back
        AppUnderTest.waitFor(() -> shownAbove(detail, "Is there a replay?", "Where are the slides?"));
        sortAllQuestions(detail, "按同问数");
        // Sorted by agree count, the earlier, agreed question moves above the newer one.
        AppUnderTest.waitFor(() -> shownAbove(detail, "Where are the slides?", "Is there a replay?"));
        sortAllQuestions(detail, "按提问时间");
        AppUnderTest.waitFor(() -> shownAbove(detail, "Is there a replay?", "Where are the slides?"));
    }

    @Test
    public void recommendedQuestionsShowOnceWhenTheirPageIsOpenedAgain() throws Exception {
        app.signIn("13800000002");
        HttpUtils.getRetrofit().create(LiveService.class).question("Will the tools be shared?", 1501).blockingFirst();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LiveQuestionDetailActivity.class)
                .putExtra("live_id", 1501L).putExtra("live_title", "Programme kick-off");
        // The controller is kept so that the screen can be paused, stopped and destroyed at the
        // end.
        ActivityController<LiveQuestionDetailActivity> screen = Robolectric.buildActivity(LiveQuestionDetailActivity.class, intent).setup();
        LiveQuestionDetailActivity detail = screen.get();
        // the recommended page, the first page and the recommended page again
        detail.getDataBinding().viewPager.setCurrentItem(1);
        // Waiting for the question to show means the recommended page has loaded at least once
        // before the pager moves away.
        AppUnderTest.waitFor(() -> AppUnderTest.shownText(detail, "Will the tools be shared?") != null);
        detail.getDataBinding().viewPager.setCurrentItem(0);
        AppUnderTest.settle();
        detail.getDataBinding().viewPager.setCurrentItem(1);
        AppUnderTest.settle();
        // Counts matches rather than only checking presence: a page that added its questions again
        // on each visit would leave two copies and fail the assertion.
        int shown = 0;
        // The view model is reached through getInstance, so this list is shared state that
        // outlives the page visits.
        for (LiveQuestionDataBean question : LiveQuestionViewModel.getInstance().displayQuestions) {
            shown += "Will the tools be shared?".equals(question.getContent()) ? 1 : 0;
        }
        assertEquals(1, shown);
        // Runs the rest of the lifecycle so that the screen is destroyed before the harness stops.
        screen.pause().stop().destroy();
    }

    /** Opens the sort popup on the 全部提问 tab (a tab's selection opens it: away, closed, and back) and picks the order. */
    private static void sortAllQuestions(LiveQuestionDetailActivity detail, String order) throws InterruptedException {
        // The popup opens only when a tab is selected again. So the helper selects the other tab,
        // closes the popup that opened by clicking its content view, and then returns to tab 0.
        View[] tabs = {detail.getDataBinding().tabLayout.getTabView(0), detail.getDataBinding().tabLayout.getTabView(1)};
        tabs[1].performClick();
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().performClick();
        tabs[0].performClick();
        // Settles so that the popup opened by returning to tab 0 is the latest popup before its
        // content is searched.
        AppUnderTest.settle();
        ArrayList<View> tag = new ArrayList<>();
        // Collects the views in the popup whose text matches the order label and clicks the first.
        // get(0) throws if the label is not present.
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
                .findViewsWithText(tag, order, View.FIND_VIEWS_WITH_TEXT);
        tag.get(0).performClick();
    }

    /** Whether both questions show on the screen, the first above the second. */
    private static boolean shownAbove(LiveQuestionDetailActivity detail, String first, String second) {
        // Either text missing means the question is not shown yet; returning false then lets
        // waitFor keep polling.
        TextView a = AppUnderTest.shownText(detail, first), b = AppUnderTest.shownText(detail, second);
        int[] at = new int[2], bt = new int[2];
        if (a == null || b == null) {
            return false;
        }
        a.getLocationInWindow(at);
        b.getLocationInWindow(bt);
        // Compares y coordinates in the window: a smaller y is higher on screen, so a question at
        // 120 is above one at 300.
        return at[1] < bt[1];
    }
}
