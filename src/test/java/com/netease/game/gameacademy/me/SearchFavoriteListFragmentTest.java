/*
 * Adds two favourites for the second account through FavoriteService and loads them into the
 * FavoriteRepository singleton. It then sets the keyword in the shared SearchViewModel. Only after
 * that does it attach SearchFavoriteListFragment to a bare FragmentActivity, so the fragment
 * starts with both the list and the keyword in place. The result is read from the RecyclerView's
 * MultiTypeAdapter and from the shown text. The keyword and the repository are singletons, so stop
 * resets them before stopping the app.
 */
package com.netease.game.gameacademy.me;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import androidx.fragment.app.FragmentActivity;

import com.netease.game.gameacademy.base.App;
import com.netease.game.gameacademy.base.AppUnderTest;
import com.netease.game.gameacademy.base.items.models.CourseModel;
import com.netease.game.gameacademy.base.multitype.MultiTypeAdapter;
import com.netease.game.gameacademy.base.network.HttpUtils;
import com.netease.game.gameacademy.base.network.api.FavoriteService;
import com.netease.game.gameacademy.base.repositories.FavoriteRepository;
import com.netease.game.gameacademy.base.search.SearchViewModel;
import com.netease.game.gameacademy.me.favorite_list.SearchFavoriteListFragment;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The favourites search lists the user's favourites whose title holds the keyword. */
@RunWith(RobolectricTestRunner.class)
@Config(application = App.class, instrumentedPackages = "com.netease.loginapi.util")
public class SearchFavoriteListFragmentTest {
    private AppUnderTest app;

    @Before
    public void start() throws Exception {
        app = new AppUnderTest();
    }

    @After
    public void stop() {
        // The keyword lives in a shared instance that outlives the test. Setting it back to empty
        // keeps the next test from starting with "design".
        SearchViewModel.getInstance().keyword.setValue("");
        // Clearing the repository instance keeps this test's two favourites out of the next test.
        FavoriteRepository.clearInstance();
        app.stop();
    }

    @Test
    public void aKeywordListsTheMatchingFavourites() throws Exception {
        app.signIn("13800000002");
        FavoriteService favorites = HttpUtils.getRetrofit().create(FavoriteService.class);
        favorites.addFavorite(101L, 1).blockingFirst();
        favorites.addFavorite(102L, 1).blockingFirst();
        FavoriteRepository.getInstance().loadFavorites(1, 0, null);
        // Waits until both favourites are in the repository before the keyword and fragment are
        // set up.
        AppUnderTest.waitFor(() -> FavoriteRepository.getInstance().courses.size() == 2);

        // The keyword is set before the fragment is added, so it is already in place when the
        // fragment first runs.
        SearchViewModel.getInstance().keyword.setValue("design");
        SearchFavoriteListFragment search = new SearchFavoriteListFragment();
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // commitNow attaches the fragment synchronously, so its view exists when the polling below
        // starts.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, search).commitNow();

        // Of the two favourites added, 101L and 102L, the expected list holds only one title, so
        // the keyword must filter out the other.
        AppUnderTest.waitFor(() -> !titles(search).isEmpty());
        List<String> expected = new ArrayList<>();
        expected.add("Level design basics");
        assertEquals(expected, titles(search));
        // the match shows, the no-result line does not
        assertNotNull(AppUnderTest.shownText(host, "Level design basics"));
        assertNull(AppUnderTest.shownText(host, host.getString(R.string.error_search_no_result, "design")));
    }

    /**
     * Collects titles in adapter order and skips any item that is not a CourseModel, so other rows
     * in the same adapter are not counted. An empty adapter gives an empty list.
     */
    private static List<String> titles(SearchFavoriteListFragment search) {
        List<String> titles = new ArrayList<>();
        MultiTypeAdapter adapter = (MultiTypeAdapter) search.getDataBinding().recyclerView.getAdapter();
        for (Object item : adapter.getItems()) {
            if (item instanceof CourseModel) {
                titles.add(((CourseModel) item).getTitle());
            }
        }
        return titles;
    }
}
