/*
 * Checks that a favourite added through FavoriteService appears in FavoriteActivity, both in
 * FavoriteRepository's course map and on screen. It then follows the title bar's search button
 * into SearchActivity. There it checks that a search with no result shows a message containing the
 * searched word, with exactly that word highlighted by a ForegroundColorSpan.
 */
package com.netease.game.gameacademy.me;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;

import com.netease.game.gameacademy.base.App;
import com.netease.game.gameacademy.base.AppUnderTest;
import com.netease.game.gameacademy.base.network.HttpUtils;
import com.netease.game.gameacademy.base.network.api.FavoriteService;
import com.netease.game.gameacademy.base.repositories.FavoriteRepository;
import com.netease.game.gameacademy.course.search.SearchActivity;
import com.netease.game.gameacademy.me.favorite_list.FavoriteActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** A course the user favourited is listed on the favourites' course tab. */
@RunWith(RobolectricTestRunner.class)
@Config(application = App.class, instrumentedPackages = "com.netease.loginapi.util")
public class FavoriteActivityTest {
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
    public void favouriteCourseIsListed() throws Exception {
        app.signIn("13800000002");
        // Adds course 101 as a favourite directly on the server before the screen opens, so the
        // activity's first load has to pick it up.
        HttpUtils.getRetrofit().create(FavoriteService.class).addFavorite(101L, 1).blockingFirst();

        FavoriteActivity activity = Robolectric.buildActivity(FavoriteActivity.class).setup().get();
        // The repository fills asynchronously. The wait asks for exactly one course, so a
        // favourite stored twice would never meet it.
        AppUnderTest.waitFor(() -> FavoriteRepository.getInstance().courses.size() == 1);
        assertEquals("Level design basics", FavoriteRepository.getInstance().courses.values().iterator().next().getTitle());
        AppUnderTest.waitFor(() -> AppUnderTest.shownText(activity, "Level design basics") != null);

        // the title bar's search: a word no favourite has is said, the word marked in it
        activity.findViewById(com.netease.game.gameacademy.base.R.id.iv_rightImage).performClick();
        // The search button starts SearchActivity through an intent, which is captured and built
        // so that the search runs in a real activity.
        AppUnderTest.waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        SearchActivity search = Robolectric.buildActivity(SearchActivity.class, started).setup().get();
        search.search("zzzz");
        // The expected text is the string resource formatted with the word, so the check follows
        // any change to the message's wording.
        String none = search.getString(R.string.error_search_no_result, "zzzz");
        AppUnderTest.waitFor(() -> AppUnderTest.shownText(search, none) != null);
        Spanned line = (Spanned) AppUnderTest.shownText(search, none).getText();
        // Takes the first colour span. The assertion requires it to cover exactly the searched
        // word: for "zzzz" its start and end must enclose those four characters.
        ForegroundColorSpan mark = line.getSpans(0, line.length(), ForegroundColorSpan.class)[0];
        assertEquals("zzzz", line.subSequence(line.getSpanStart(mark), line.getSpanEnd(mark)).toString());
    }
}
