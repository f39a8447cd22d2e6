package com.netease.game.gameacademy.me;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.netease.game.gameacademy.base.App;
import com.netease.game.gameacademy.base.AppUnderTest;
import com.netease.game.gameacademy.base.network.HttpUtils;
import com.netease.game.gameacademy.base.network.api.StudyHistoryService;
import com.netease.game.gameacademy.base.network.bean.study_history.StatisticsDistribution;
import com.netease.game.gameacademy.base.repositories.StudyHistoryRepository;
import com.netease.game.gameacademy.course.CourseRepository;
import com.netease.game.gameacademy.me.study_statistics.StudyStatisticsActivity;
import com.netease.game.gameacademy.me.study_statistics.StudyStatisticsFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

/**
 * J56: the statistics screen shows the server's counts of what was studied, the time by course category and today's
 * time on the week curve; the month button turns the curve page.
 */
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

        // the course categories, as the course home loads them when the app starts
        CourseRepository.getInstance().refreshCourseCategories();
        AppUnderTest.waitFor(() -> !CourseRepository.getInstance().getCourseCategories().isEmpty());

        StudyStatisticsActivity activity = Robolectric.buildActivity(StudyStatisticsActivity.class).setup().get();
        AppUnderTest.waitFor(() -> find(activity) != null);
        Fragment statistics = find(activity);
        AppUnderTest.waitFor(() -> "2".equals(((TextView) statistics.getView().findViewById(R.id.tv_course_count)).getText().toString()));
        assertNotNull(AppUnderTest.shownText(activity, activity.getString(R.string.favorite_label_course)));
        // the distribution's legend: a time per part
        AppUnderTest.waitFor(() -> AppUnderTest.shownText(activity, " min") != null);

        // the time by course category, as the pie reads it (its slices' names are the categories')
        List<String> slices = new ArrayList<>();
        StudyHistoryRepository.getInstance().fetchStatistics(0, new HttpUtils.Callback<List<StatisticsDistribution>>() {
            @Override
            public void onSuccess(List<StatisticsDistribution> data) {
                for (StatisticsDistribution d : data) {
                    slices.add(CourseRepository.getInstance().getCategoryName(d.categoryId, d.type) + " " + d.duration);
                }
            }

            @Override
            public void onFailure() {
            }
        });
        AppUnderTest.waitFor(() -> !slices.isEmpty());
        assertEquals(List.of("Game design 600", "Programming 300"), slices);
        // the week curve's last point (today) is the 15 minutes studied
        View curve = statistics.getView().findViewById(R.id.curve_chart);
        AppUnderTest.waitFor(() -> today(curve) == 15);

        ViewPager pager = statistics.getView().findViewById(R.id.view_pager);
        assertEquals(0, pager.getCurrentItem());
        statistics.getView().findViewById(R.id.study_statistics_rb_month).performClick();
        assertEquals(1, pager.getCurrentItem());
    }

    /** The value of the curve's point for today (the chart draws it, no view shows it); -1 before it has data. */
    private static int today(View curve) {
        try {
            java.lang.reflect.Field points = curve.getClass().getDeclaredField("points");
            points.setAccessible(true);
            List<?> all = (List<?>) points.get(curve);
            if (all == null) {
                return -1;
            }
            java.lang.reflect.Field value = all.get(all.size() - 1).getClass().getDeclaredField("value");
            value.setAccessible(true);
            return value.getInt(all.get(all.size() - 1));
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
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
