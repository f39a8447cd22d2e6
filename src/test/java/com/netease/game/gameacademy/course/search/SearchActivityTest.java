/*
 * The test opens the search screen through the router and submits "design" by calling search()
 * directly. It then polls the results fragment's list for CourseModel titles. It checks that a
 * matching title is present and rendered, that the "No results" text is not shown, that a
 * non-matching course is absent, and that the keyword has been recorded.
 */
package com.netease.game.gameacademy.course.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.netease.game.gameacademy.base.App;
import com.netease.game.gameacademy.base.AppUnderTest;
import com.netease.game.gameacademy.base.items.models.CourseModel;
import com.netease.game.gameacademy.base.multitype.MultiTypeAdapter;
import com.netease.game.gameacademy.base.router.RouterUtils;
import com.netease.game.gameacademy.base.search.SearchViewModel;
import com.netease.game.gameacademy.course.R;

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

/** The search screen, opened by its route for courses, lists the stand-in's courses that match the keyword. */
@RunWith(RobolectricTestRunner.class)
@Config(application = App.class, instrumentedPackages = "com.netease.loginapi.util")
public class SearchActivityTest {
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
    public void aKeywordListsTheMatchingCourses() throws Exception {
        // The route only records the start, so the Intent is taken from the shadow application.
        RouterUtils.openSearch(1);
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        SearchActivity search = Robolectric.buildActivity(SearchActivity.class, started).setup().get();

        // Calling search() directly skips typing into the search box.
        search.search("design");
        AppUnderTest.waitFor(() -> titles(search).size() > 0);
        assertTrue(titles(search).contains("Level design basics"));
        // the results show at phone size, without the empty state over them
        assertNotNull(AppUnderTest.shownText(search, "Level design basics"));
        // shownText returning null means the empty-state text is not on screen over the results.
        assertNull(AppUnderTest.shownText(search, "No results"));
        // A course whose title lacks the keyword must be filtered out.
        assertTrue(!titles(search).contains("Gameplay programming in practice"));
        // The keyword just searched must be the first entry in the shared SearchViewModel's
        // history.
        assertEquals("design", SearchViewModel.getInstance().getKeywordHistory().get(0));
    }

    private static List<String> titles(SearchActivity search) {
        List<String> titles = new ArrayList<>();
        // The results are read from whatever fragment is in the container.
        Fragment page = search.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        // An empty list is returned until the result fragment is in place and its view exists, so
        // waitFor keeps polling rather than failing.
        if (page instanceof GlobalSearchResultListFragment && page.getView() != null) {
            RecyclerView list = page.getView().findViewById(R.id.recycler_view);
            for (Object item : ((MultiTypeAdapter) list.getAdapter()).getItems()) {
                // Only CourseModel items count, and other item types in the results are skipped.
                if (item instanceof CourseModel) {
                    titles.add(((CourseModel) item).getTitle());
                }
            }
        }
        return titles;
    }
}
