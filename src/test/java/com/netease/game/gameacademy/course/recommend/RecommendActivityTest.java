/*
 * The test opens the recommended list through the router, builds RecommendActivity from the
 * recorded Intent and reads CourseData titles from its RecyclerView's adapter. It polls until any
 * title appears, then sorts the titles before comparing, so the order they arrive in does not
 * affect the result.
 */
package com.netease.game.gameacademy.course.recommend;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.netease.game.gameacademy.base.App;
import com.netease.game.gameacademy.base.AppUnderTest;
import com.netease.game.gameacademy.base.course.CourseData;
import com.netease.game.gameacademy.base.multitype.MultiTypeAdapter;
import com.netease.game.gameacademy.base.router.RouterUtils;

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

/** The recommended-courses list, opened by its route, shows the courses the stand-in recommends. */
@RunWith(RobolectricTestRunner.class)
@Config(application = App.class, instrumentedPackages = "com.netease.loginapi.util")
public class RecommendActivityTest {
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
    public void theRecommendedCoursesAreListed() throws Exception {
        // The route only records the start, and the Intent is read back from the shadow
        // application.
        RouterUtils.openRecommend(1);
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        RecommendActivity recommend = Robolectric.buildActivity(RecommendActivity.class, started).setup().get();

        AppUnderTest.waitFor(() -> !titles(recommend).isEmpty());
        List<String> titles = titles(recommend);
        // A null comparator sorts in natural String order.
        titles.sort(null);
        // The expected list is already in alphabetical order and holds exactly three titles, so
        // any extra or missing course fails.
        assertEquals(List.of("Gameplay programming in practice", "Level design basics", "Network sync for action games"), titles);
    }

    private static List<String> titles(RecommendActivity recommend) {
        List<String> titles = new ArrayList<>();
        // Items that are not CourseData are skipped.
        for (Object item : ((MultiTypeAdapter) recommend.getDataBinding().recyclerView.getAdapter()).getItems()) {
            if (item instanceof CourseData) {
                titles.add(((CourseData) item).getBean().getTitle());
            }
        }
        return titles;
    }
}
