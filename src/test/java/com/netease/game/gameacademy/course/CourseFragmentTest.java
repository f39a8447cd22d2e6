/*
 * Starts an AppUnderTest session, gets the course fragment from ARouter by its path and adds it to
 * a bare activity. The test then reads the feed items from the fragment's RecyclerView adapter.
 * The find helper filters those items by class, so the test can wait for the news entry and then
 * inspect the banner, recommended-course and news entries. Last, it taps the shortcut labelled
 * with the item_list_button_big_name string. It checks that the started intent targets
 * CourseListActivity with course_kind 1.
 */
package com.netease.game.gameacademy.course;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.appcompat.app.AppCompatActivity;

import com.alibaba.android.arouter.launcher.ARouter;
import com.netease.game.gameacademy.base.App;
import com.netease.game.gameacademy.base.AppUnderTest;
import com.netease.game.gameacademy.base.course.HomeData;
import com.netease.game.gameacademy.base.network.bean.course.CourseBaseBean;
import com.netease.game.gameacademy.course.course.CourseListActivity;
import com.netease.game.gameacademy.course.R;
import com.netease.game.gameacademy.course.data.BannerData;
import com.netease.game.gameacademy.course.data.CourseHomeData;
import com.netease.game.gameacademy.course.data.LatestNewsHomeData;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The course tab (its route, as the home screen adds it) shows the feed built from the backend stand-in's catalogue,
 * and its master-share shortcut opens the library of master shares.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = App.class, instrumentedPackages = "com.netease.loginapi.util")
public class CourseFragmentTest {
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
    public void theFeedHoldsBannersRecommendedCoursesAndNews() throws Exception {
        AppCompatActivity home = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // For a fragment route, navigation returns the fragment instance instead of starting
        // anything; the cast requires this path to map to CourseFragment.
        CourseFragment course = (CourseFragment) ARouter.getInstance().build("/course/CourseFragment").navigation();
        // commitNow attaches the fragment at once, so its data binding and list exist before
        // waitFor starts reading them.
        home.getSupportFragmentManager().beginTransaction().add(android.R.id.content, course).commitNow();

        // Only the news entry is awaited; the banner and course checks below rely on those items
        // being present by the time news is.
        AppUnderTest.waitFor(() -> !find(course.getDataBinding().courseRv, LatestNewsHomeData.class).isEmpty());
        List<Object> feed = new ArrayList<>(((com.netease.game.gameacademy.base.multitype.MultiTypeAdapter)
                course.getDataBinding().courseRv.getAdapter()).getItems());
        // The banner entry is expected at the head of the feed, carrying two banners.
        assertEquals(2, ((BannerData) feed.get(0)).getBanners().size());
        List<String> titles = new ArrayList<>();
        // Titles are gathered into a list so the check for one course does not depend on its
        // position.
        for (CourseBaseBean bean : ((CourseHomeData) find(course.getDataBinding().courseRv, CourseHomeData.class).get(0)).getCourses()) {
            titles.add(bean.getTitle());
        }
        assertTrue(titles.contains("Level design basics"));
        assertEquals("New course library",
                ((LatestNewsHomeData) find(course.getDataBinding().courseRv, LatestNewsHomeData.class).get(0)).getNews().getTitle());
        // the first recommended course's cell shows on the first screen
        assertNotNull(AppUnderTest.shownText(home, titles.get(0)));

        // shownText finds the shortcut by its visible label; Robolectric records the started
        // activity instead of launching it.
        AppUnderTest.shownText(home, home.getString(R.string.item_list_button_big_name)).performClick();
        Intent library = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(CourseListActivity.class.getName(), library.getComponent().getClassName());
        // The default of -1 makes a missing extra fail the check rather than match.
        assertEquals(1, library.getIntExtra("course_kind", -1));
    }

    /**
     * Returns an empty list while the adapter is still unset, so waitFor can poll before the
     * fragment binds its list; matches are cast to HomeData, so every type passed must be one.
     */
    private static List<HomeData> find(androidx.recyclerview.widget.RecyclerView list, Class<?> type) {
        List<HomeData> found = new ArrayList<>();
        if (list.getAdapter() != null) {
            for (Object item : ((com.netease.game.gameacademy.base.multitype.MultiTypeAdapter) list.getAdapter()).getItems()) {
                if (type.isInstance(item)) {
                    found.add((HomeData) item);
                }
            }
        }
        return found;
    }
}
