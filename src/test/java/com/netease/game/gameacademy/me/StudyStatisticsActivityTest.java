package com.netease.game.gameacademy.me;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.netease.game.gameacademy.base.App;
import com.netease.game.gameacademy.base.AppUnderTest;
import com.netease.game.gameacademy.base.network.HttpUtils;
import com.netease.game.gameacademy.base.network.api.StudyHistoryService;
import com.netease.game.gameacademy.base.multitype.MultiTypeAdapter;
import com.netease.game.gameacademy.course.CourseRepository;
import com.netease.game.gameacademy.me.study_statistics.PieListData;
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
 * The statistics screen shows the server's counts of what was studied, the time by course category and today's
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
        // the distribution's legend: a time per part, each category once (Art, not studied, with none)
        AppUnderTest.waitFor(() -> AppUnderTest.shownText(activity, " min") != null);
        assertEquals(3, ((androidx.recyclerview.widget.RecyclerView) statistics.getView().findViewById(R.id.pie_list)).getAdapter().getItemCount());
        // the back arrow sits above the tab strip's title, not over it
        android.graphics.Rect back = new android.graphics.Rect();
        android.graphics.Rect tab = new android.graphics.Rect();
        activity.findViewById(R.id.iv_back).getGlobalVisibleRect(back);
        AppUnderTest.shownText(activity, activity.getResources().getStringArray(R.array.study_statics_category)[0]).getGlobalVisibleRect(tab);
        assertTrue(back.bottom <= tab.top);

        // the time by course category, as the legend lists the pie's slices (named by the categories, longest first)
        List<String> slices = new ArrayList<>();
        for (Object row : ((MultiTypeAdapter) ((androidx.recyclerview.widget.RecyclerView) statistics.getView()
                .findViewById(R.id.pie_list)).getAdapter()).getItems()) {
            slices.add(((PieListData) row).title + " " + ((PieListData) row).value);
        }
        assertEquals(List.of("Game design 10 min", "Programming 5 min", "Art 0"), slices);
        // the week curve's last point (today) is the 15 minutes studied
        View curve = statistics.getView().findViewById(R.id.curve_chart);
        AppUnderTest.waitFor(() -> today(curve) == 15);
        // today's point is drawn inside the chart, not on its edge
        AppUnderTest.shownText(activity, "\u0000");
        assertTrue(((android.graphics.Point) field(last(curve), "position")).x < curve.getWidth());

        ViewPager pager = statistics.getView().findViewById(R.id.view_pager);
        assertEquals(0, pager.getCurrentItem());
        statistics.getView().findViewById(R.id.study_statistics_rb_month).performClick();
        assertEquals(1, pager.getCurrentItem());
    }

    @Test
    public void noStudyTimeListsEveryCategoryAtZero() throws Exception {
        app.signIn("13800000001");
        CourseRepository.getInstance().refreshCourseCategories();
        AppUnderTest.waitFor(() -> !CourseRepository.getInstance().getCourseCategories().isEmpty());

        // nothing studied yet: the distribution is empty, the pie has no slice and the legend every category at 0
        StudyStatisticsActivity activity = Robolectric.buildActivity(StudyStatisticsActivity.class).setup().get();
        AppUnderTest.waitFor(() -> find(activity) != null);
        androidx.recyclerview.widget.RecyclerView legend = find(activity).getView().findViewById(R.id.pie_list);
        AppUnderTest.waitFor(() -> legend.getAdapter().getItemCount() == 3);
        for (Object row : ((MultiTypeAdapter) legend.getAdapter()).getItems()) {
            assertEquals("0", ((PieListData) row).value);
        }
    }

    /** The value of the curve's point for today (the chart draws it, no view shows it); -1 before it has data. */
    private static int today(View curve) {
        Object today = last(curve);
        return today == null ? -1 : (int) field(today, "value");
    }

    /** The curve's point for today (its last), null before it has data. */
    private static Object last(View curve) {
        List<?> all = (List<?>) field(curve, "points");
        return all == null ? null : all.get(all.size() - 1);
    }

    private static Object field(Object owner, String name) {
        try {
            java.lang.reflect.Field f = owner.getClass().getDeclaredField(name);
            f.setAccessible(true);
            return f.get(owner);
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
