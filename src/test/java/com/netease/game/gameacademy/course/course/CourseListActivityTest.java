package com.netease.game.gameacademy.course.course;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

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

/** The course library opened by its route shows a tab per category and the first category's courses. */
@RunWith(RobolectricTestRunner.class)
@Config(application = App.class, instrumentedPackages = "com.netease.loginapi.util")
public class CourseListActivityTest {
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
    public void theFirstCategoryListsItsCourses() throws Exception {
        RouterUtils.openCourseList(0);
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(CourseListActivity.class.getName(), started.getComponent().getClassName());
        CourseListActivity library = Robolectric.buildActivity(CourseListActivity.class, started).setup().get();

        AppUnderTest.waitFor(() -> !titles(library.getWindow().getDecorView()).isEmpty());
        assertEquals(3, library.getDataBinding().viewPager.getAdapter().getCount());
        assertEquals("Game design", library.getDataBinding().viewPager.getAdapter().getPageTitle(0).toString());
        // the first tab's "up to date" page comes first: category 11's courses, newest first (the next tab is preloaded)
        assertEquals(List.of("Writing a game design document", "Level design basics"),
                titles(library.getWindow().getDecorView()).subList(0, 2));
        assertNotNull(AppUnderTest.shownText(library, "Writing a game design document"));
    }

    /** The course rows of the lists on screen. */
    private static List<String> titles(View view) {
        List<String> titles = new ArrayList<>();
        if (view instanceof RecyclerView && ((RecyclerView) view).getAdapter() instanceof MultiTypeAdapter) {
            for (Object item : ((MultiTypeAdapter) ((RecyclerView) view).getAdapter()).getItems()) {
                if (item instanceof CourseData) {
                    titles.add(((CourseData) item).getBean().getTitle());
                }
            }
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                titles.addAll(titles(((ViewGroup) view).getChildAt(i)));
            }
        }
        return titles;
    }
}
