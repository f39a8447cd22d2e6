/*
 * Each test starts a fresh AppUnderTest, then builds CourseListActivity under Robolectric from an
 * Intent and checks what it shows. The Intent comes either from the router, read back from the
 * shadow application, or is built directly with the course_kind and course_position extras.
 * Because the pages load asynchronously, every check first polls with AppUnderTest.waitFor or
 * idles the main looper. The titles helper collects course rows from the whole view tree, so pages
 * the pager keeps off screen are counted too.
 */
package com.netease.game.gameacademy.course.course;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.netease.game.gameacademy.base.App;
import com.netease.game.gameacademy.base.AppUnderTest;
import com.netease.game.gameacademy.base.course.CourseData;
import com.netease.game.gameacademy.base.multitype.MultiTypeAdapter;
import com.netease.game.gameacademy.base.router.RouterUtils;
import com.netease.game.gameacademy.base.widget.DoubleViewPager;
import com.netease.game.gameacademy.base.widget.tablayout.SlidingTabLayout;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import stubs.server.Backend;

/**
 * The course library opened by its route shows a tab per category and the first category's courses; opened at a
 * later tab, the tab row scrolls to show it and a swipe on that tab's list turns the tab.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = App.class, instrumentedPackages = "com.netease.loginapi.util")
public class CourseListActivityTest {
    /**
     * This field is reassigned in the tab-row test to an instance built on edited data, so stop()
     * always stops whichever instance is current.
     */
    private AppUnderTest app;

    @Before
    public void start() throws Exception {
        // A new instance per test means the sign-ins and data of one test do not reach the next.
        app = new AppUnderTest();
    }

    @After
    public void stop() {
        app.stop();
    }

    @Test
    public void theFirstCategoryListsItsCourses() throws Exception {
        // Under Robolectric the route only records the activity start, so the Intent is read back
        // from the shadow application and its target class is checked before the activity is built
        // from it.
        RouterUtils.openCourseList(0);
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(CourseListActivity.class.getName(), started.getComponent().getClassName());
        // setup() runs create, start and resume, so the activity's views exist when the polling
        // begins.
        CourseListActivity library = Robolectric.buildActivity(CourseListActivity.class, started).setup().get();

        // The title list stays empty until at least one pager page has loaded its courses.
        AppUnderTest.waitFor(() -> !titles(library.getWindow().getDecorView()).isEmpty());
        // Three pages means one tab per category in the default data.
        assertEquals(3, library.getDataBinding().viewPager.getAdapter().getCount());
        assertEquals("Game design", library.getDataBinding().viewPager.getAdapter().getPageTitle(0).toString());
        // the first tab's "up to date" page comes first: category 11's courses, newest first (the next tab is preloaded)
        assertEquals(List.of("Writing a game design document", "Level design basics"),
                titles(library.getWindow().getDecorView()).subList(0, 2));
        // This checks that the title is actually rendered on screen, not just present in the
        // adapter's items.
        assertNotNull(AppUnderTest.shownText(library, "Writing a game design document"));
    }

    @Test
    public void openedAtTheLastTabASwipeOnItsListTurnsTheTab() throws Exception {
        // The Intent is built by hand, without the router, so the activity can start at position
        // 2, which is the third and last of the three tabs.
        Intent started = new Intent(RuntimeEnvironment.getApplication(), CourseListActivity.class)
                .putExtra("course_kind", 0).putExtra("course_position", 2);
        CourseListActivity library = Robolectric.buildActivity(CourseListActivity.class, started).setup().get();
        // The adapter is set only after the categories arrive, and the looper is then idled so the
        // move to the requested tab has run before getCurrentItem is read.
        AppUnderTest.waitFor(() -> library.getDataBinding().viewPager.getAdapter() != null);
        ShadowLooper.idleMainLooper();
        DoubleViewPager tabs = library.getDataBinding().viewPager;
        assertEquals(2, tabs.getCurrentItem());

        // a rightward swipe on the last tab's list: the tabs' pager takes it, not the list's own pager
        long down = SystemClock.uptimeMillis();
        // The drag runs along the vertical middle of the pager, so it lands on the current page's
        // list.
        int y = tabs.getHeight() / 2;
        // DOWN at x=100, then MOVE events at x=140, 180 and so on up to 580, which is 12 events
        // with times growing alongside x.
        tabs.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, 100, y, 0));
        for (int x = 140; x <= 600; x += 40) {
            tabs.dispatchTouchEvent(MotionEvent.obtain(down, down + x, MotionEvent.ACTION_MOVE, x, y, 0));
        }
        // UP at x=600 ends a 500-pixel rightward drag, which moves the pager back by one page,
        // from 2 to 1.
        tabs.dispatchTouchEvent(MotionEvent.obtain(down, down + 640, MotionEvent.ACTION_UP, 600, y, 0));
        // One second of looper time lets the settling scroll finish before the page is read.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertEquals(1, tabs.getCurrentItem());
        // the swiped tab's (category 13's) list pager is the one the swipe registered: it keeps both its pages
        CourseListFragment last = (CourseListFragment) library.getSupportFragmentManager().getFragments().stream()
                .filter(page -> page instanceof CourseListFragment && ((CourseListFragment) page).categoryId == 13)
                .findFirst().get();
        // The limit of 2 on this fragment's inner pager is how the test tells that the swipe went
        // to the tabs' pager.
        assertEquals(2, last.getDataBinding().viewPager.getOffscreenPageLimit());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // text measured as drawn, so the tabs are as wide as on a phone
    public void openedAtATabBeyondTheScreensWidthTheTabRowScrollsToShowIt() throws Exception {
        // five categories: the last tab starts beyond the screen's width
        JsonObject data = JsonParser.parseString(Files.readString(Backend.defaultData())).getAsJsonObject();
        // Two categories are appended to the catalogue, so three become five and the last tab sits
        // beyond the screen's width.
        JsonArray categories = data.getAsJsonArray("course_categories");
        String[] names = {"Sound design", "Production"};
        for (int i = 0; i < names.length; i++) {
            // Each new entry is a deep copy of the third category, so it keeps every other field.
            // The copies get ids 14 and 15 and positions 4 and 5.
            JsonObject copy = categories.get(2).getAsJsonObject().deepCopy();
            copy.addProperty("id", 14 + i);
            copy.addProperty("name", names[i]);
            copy.addProperty("position", 4 + i);
            categories.add(copy);
        }
        // The edited catalogue is written to a temp file. The running app is stopped and restarted
        // on that file before the activity is built, so the activity loads all five categories.
        Path file = Files.createTempFile("catalogue", ".json");
        Files.writeString(file, data.toString());
        app.stop();
        app = new AppUnderTest(file);

        Intent started = new Intent(RuntimeEnvironment.getApplication(), CourseListActivity.class)
                .putExtra("course_kind", 0).putExtra("course_position", 4);
        // course_position 4 opens the fifth tab, the one appended as "Sound design".
        CourseListActivity library = Robolectric.buildActivity(CourseListActivity.class, started).setup().get();
        AppUnderTest.waitFor(() -> library.getDataBinding().viewPager.getAdapter() != null);
        // Idling lets the tab row finish scrolling to the selected tab.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        SlidingTabLayout row = library.getDataBinding().tabLayout;
        View tab = row.getTabView(4);
        // The tab's left edge is at or past the row's width in unscrolled coordinates, which
        // proves the row had to scroll to show it.
        assertTrue(tab.getLeft() >= row.getWidth());
        // The tab lies wholly inside the visible window, from scrollX to scrollX plus the width.
        assertTrue(row.getScrollX() <= tab.getLeft() && tab.getRight() <= row.getScrollX() + row.getWidth());
    }

    /** The course rows of the lists on screen. */
    private static List<String> titles(View view) {
        // The walk is depth-first in child order. A RecyclerView backed by a MultiTypeAdapter
        // contributes its CourseData titles and is not searched further. Other ViewGroups are
        // searched recursively, and leaf views add nothing.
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
