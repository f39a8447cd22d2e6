package com.netease.game.gameacademy.me;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.netease.game.gameacademy.base.App;
import com.netease.game.gameacademy.base.AppUnderTest;
import com.netease.game.gameacademy.base.network.HttpUtils;
import com.netease.game.gameacademy.base.network.api.StudyHistoryService;
import com.netease.game.gameacademy.me.study_statistics.StudyStatisticsActivity;
import com.netease.game.gameacademy.me.study_statistics.StudyStatisticsFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** J56: the statistics screen shows the server's counts of what was studied; the month button turns the curve page. */
@RunWith(RobolectricTestRunner.class)
@Config(application = App.class, instrumentedPackages = "com.netease.loginapi.util")
public class StudyStatisticsActivityTest {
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
    public void countsAndPeriodsShow() throws Exception {
        app.signIn("13800000001");
        StudyHistoryService service = HttpUtils.getRetrofit().create(StudyHistoryService.class);
        service.markStudyHistory(600, 50, 101L, 1).blockingFirst();
        service.markStudyHistory(300, 50, 102L, 1).blockingFirst();

        StudyStatisticsActivity activity = Robolectric.buildActivity(StudyStatisticsActivity.class).setup().get();
        AppUnderTest.waitFor(() -> find(activity) != null);
        Fragment statistics = find(activity);
        AppUnderTest.waitFor(() -> "2".equals(((TextView) statistics.getView().findViewById(R.id.tv_course_count)).getText().toString()));
        assertNotNull(AppUnderTest.shownText(activity, activity.getString(R.string.favorite_label_course)));
        // the distribution's legend: a time per part
        AppUnderTest.waitFor(() -> AppUnderTest.shownText(activity, " min") != null);

        ViewPager pager = statistics.getView().findViewById(R.id.view_pager);
        assertEquals(0, pager.getCurrentItem());
        statistics.getView().findViewById(R.id.study_statistics_rb_month).performClick();
        assertEquals(1, pager.getCurrentItem());
    }

    private static Fragment find(StudyStatisticsActivity activity) {
        for (Fragment tabs : activity.getSupportFragmentManager().getFragments()) {
            for (Fragment f : tabs.getChildFragmentManager().getFragments()) {
                if (f instanceof StudyStatisticsFragment && f.getView() != null) {
                    return f;
                }
            }
        }
        return null;
    }
}
