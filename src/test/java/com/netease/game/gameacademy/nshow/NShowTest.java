/*
 * Drives the NShow tab and an NShow's detail screen under Robolectric, with an AppUnderTest
 * created before and stopped after each test. The tab fragment is obtained from its ARouter path
 * and hosted in a bare FragmentActivity. Detail screens are opened through RouterUtils; the intent
 * that call starts is taken from the shadow application and passed to Robolectric.buildActivity,
 * so each test builds the activity itself. Assertions wait on find, which walks only the visible
 * view tree for a TextView with exactly the given text. The paging test reads the comment
 * adapter's items through contents instead of the drawn views.
 */
package com.netease.game.gameacademy.nshow;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.netease.game.gameacademy.base.AppUnderTest;
import com.netease.game.gameacademy.base.multitype.MultiTypeAdapter;
import com.netease.game.gameacademy.base.network.HttpUtils;
import com.netease.game.gameacademy.base.network.api.CommentService;
import com.netease.game.gameacademy.base.network.api.NShowService;
import com.netease.game.gameacademy.base.network.bean.comment.CommentBean;
import com.netease.game.gameacademy.base.router.RouterUtils;
import com.netease.game.gameacademy.nshow.details.NShowDetailsActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.util.ArrayList;
import java.util.List;


/** The NShow tab and an NShow's detail screen with its pictures or its video, against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class NShowTest {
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
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // text measured as drawn, so a title too long for its tab wraps
    public void theTabShowsTheCategoriesAndTheRecommendedCardsAndACardOpensItsDetail() throws Exception {
        // navigation() returns an Object for a fragment route, hence the cast.
        Fragment tab = (Fragment) ARouter.getInstance().build("/nshow/NSHOWFragment").navigation();
        FragmentActivity home = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // commitNow attaches the fragment synchronously, so requireView on the next line already
        // has a view to return.
        home.getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab).commitNow();
        View root = tab.requireView();
        // The card title appears only once the list answer has been shown, so this wait also
        // covers the category titles asserted next.
        AppUnderTest.waitFor(() -> find(root, "Castle concept art") != null);

        assertNotNull(find(root, "Art works"));
        assertNotNull(find(root, "Demos"));
        // the tabs' titles show whole, each on one line
        TextView recommended = AppUnderTest.shownText(home, home.getString(R.string.show_title_default));
        // The single-line check depends on the NATIVE graphics mode on this method, which measures
        // text as it is drawn.
        assertEquals(1, recommended.getLineCount());
        assertNotNull(AppUnderTest.shownText(home, "Castle concept art"));
        // the card's click opens the NShow's detail by its route
        View card = find(root, "Castle concept art");
        // Climbs from the title TextView to the nearest ancestor that has a click listener, which
        // is the card that handles the click.
        while (!card.hasOnClickListeners()) {
            card = (View) card.getParent();
        }
        card.performClick();
        // getNextStartedActivity pops the intent the click started, so its target class and its
        // long extra nShow_id (501 here) can be checked.
        Intent detail = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(NShowDetailsActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(501L, detail.getLongExtra("nShow_id", 0));
    }

    @Test
    public void theDetailShowsTheNShowItsAuthorAndIntro() throws Exception {
        // openNShowDetails only asks the application to start the activity; the intent is
        // collected from the shadow and the activity is built from it.
        RouterUtils.openNShowDetails(501);
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        NShowDetailsActivity detail = Robolectric.buildActivity(NShowDetailsActivity.class, intent).setup().get();
        View root = detail.getWindow().getDecorView();
        AppUnderTest.waitFor(() -> find(root, "Zhao Min") != null);

        assertNotNull(find(root, "Castle concept art"));
        assertNotNull(find(root, "Technical artist"));
        assertNotNull(find(root, "Three sketches."));
    }

    @Test
    public void aSignedInUsersOpenCountsOneView() throws Exception {
        app.signIn("13800000001");
        NShowService nshows = HttpUtils.getRetrofit().create(NShowService.class);
        // The view count is read before the screen opens, so the assertion below is relative (for
        // example 7 before and 8 after) and does not depend on the data's starting value.
        int views = nshows.getNShowDetails("501").blockingFirst().getData().getObject().getViewCount();
        RouterUtils.openNShowDetails(501);
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        NShowDetailsActivity detail = Robolectric.buildActivity(NShowDetailsActivity.class, intent).setup().get();
        View root = detail.getWindow().getDecorView();
        AppUnderTest.waitFor(() -> find(root, "Zhao Min") != null);
        AppUnderTest.settle();
        // Exactly one more view is expected after this single open and the settle before it.
        assertEquals(views + 1, nshows.getNShowDetails("501").blockingFirst().getData().getObject().getViewCount());
    }

    @Test
    public void aVideoNShowPlaysItsVideo() throws Exception {
        RouterUtils.openNShowDetails(502);
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        NShowDetailsActivity detail = Robolectric.buildActivity(NShowDetailsActivity.class, intent).setup().get();
        // on the host's mobile network the player asks first
        View traffic = detail.findViewById(com.netease.game.gameacademy.base.R.id.video_traffic_text);
        // The mobile-data prompt must be shown before it is clicked; clicking it lets the player
        // load and show its position and duration.
        AppUnderTest.waitFor(traffic::isShown);
        traffic.performClick();
        AppUnderTest.waitFor(() -> AppUnderTest.shownText(detail, "00:00/02:00") != null);   // the served video's two minutes
    }

    @Test
    public void scrollingToTheEndOfTheCommentsShowsTheNextPage() throws Exception {
        app.signIn("13800000001");
        CommentService comments = HttpUtils.getRetrofit().create(CommentService.class);
        // Twelve comments are added to NShow 501 before the screen opens, so the first page cannot
        // hold them all.
        for (int i = 1; i <= 12; i++) {
            comments.addComment(501, 4, "Comment " + i).blockingFirst();
        }
        RouterUtils.openNShowDetails(501);
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        NShowDetailsActivity detail = Robolectric.buildActivity(NShowDetailsActivity.class, intent).setup().get();
        View root = detail.getWindow().getDecorView();
        // the hot list holds the newest ten, so the first page adds none: the oldest two come with the next page
        AppUnderTest.waitFor(() -> find(root, "Comment 12") != null);
        RecyclerView list = detail.findViewById(R.id.comment_list);
        // A very large scroll moves the list to its end, which is what asks for the next page.
        list.scrollBy(0, 100000);
        // contents reads the adapter's items rather than the drawn rows, so the oldest comment
        // counts as soon as it is in the list, whether or not it is on screen.
        AppUnderTest.waitFor(() -> contents(list).contains("Comment 1"));
    }

    /** The contents of the comments the list holds, in its order. */
    private static List<String> contents(RecyclerView list) {
        List<String> out = new ArrayList<>();
        for (Object item : ((MultiTypeAdapter) list.getAdapter()).getItems()) {
            // Other item types in the adapter are skipped, so the result holds comment text only,
            // in adapter order.
            if (item instanceof CommentBean.CommentData) {
                out.add(((CommentBean.CommentData) item).content);
            }
        }
        return out;
    }

    /** The shown view whose text is the given text, or null. */
    private static View find(View view, String text) {
        // A view that is not VISIBLE prunes its whole subtree, so text under a GONE or INVISIBLE
        // parent is never found.
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        // contentEquals compares the characters of any CharSequence, so styled text still matches,
        // but only as the whole text, not as a substring.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            // Depth-first in child index order; the first match is returned.
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

}
