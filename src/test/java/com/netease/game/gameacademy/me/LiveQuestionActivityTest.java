package com.netease.game.gameacademy.me;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProviders;

import com.netease.game.gameacademy.base.App;
import com.netease.game.gameacademy.base.AppUnderTest;
import com.netease.game.gameacademy.me.live_question.LiveData;
import com.netease.game.gameacademy.me.live_question.LiveQuestionActivity;
import com.netease.game.gameacademy.me.live_question.MyLiveListFragment;
import com.netease.game.gameacademy.me.live_question.MyLiveListViewModel;
import com.netease.game.gameacademy.me.live_question.detail.LiveQuestionDetailActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** J51: the newcomer's live sessions are listed under their count; a session's question page opens with its title. */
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
        LiveQuestionActivity activity = Robolectric.buildActivity(LiveQuestionActivity.class).setup().get();
        MyLiveListFragment list = (MyLiveListFragment) activity.getSupportFragmentManager().findFragmentByTag(MyLiveListFragment.TAG);
        MyLiveListViewModel vm = ViewModelProviders.of(list).get(MyLiveListViewModel.class);
        AppUnderTest.waitFor(() -> vm.liveList.size() == 2);
        assertEquals(activity.getString(R.string.my_live_stage_living, 1), vm.liveList.get(0));
        LiveData live = (LiveData) vm.liveList.get(1);
        assertEquals("Programme kick-off", live.getTitle());
        AppUnderTest.waitFor(() -> AppUnderTest.shownText(activity, "Programme kick-off") != null);

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LiveQuestionDetailActivity.class)
                .putExtra("live_id", live.getId()).putExtra("live_title", live.getTitle());
        LiveQuestionDetailActivity detail = Robolectric.buildActivity(LiveQuestionDetailActivity.class, intent).setup().get();
        AppUnderTest.settle();
        assertEquals("Programme kick-off", ((TextView) detail.findViewById(com.netease.game.gameacademy.base.R.id.tv_title)).getText().toString());
    }
}
