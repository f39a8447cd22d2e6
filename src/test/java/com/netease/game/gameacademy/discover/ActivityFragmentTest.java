/*
 * Runs the Discover activity page against a local Backend seeded with the default data, one server
 * per test. The server's address reaches the app through a system property that is cleared again
 * afterwards. The test attaches ActivityFragment to a bare activity and waits for the two events
 * to bind. It then taps the Ended status and checks that the list, the count text and the shown
 * texts all narrow to one event.
 */
package com.netease.game.gameacademy.discover;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.netease.enterprise.platform.baseutils.sp.Configuration;
import com.netease.game.gameacademy.base.AppUnderTest;
import com.netease.game.gameacademy.base.utils.multiprocesspreferences.ConfigStrategyFactory;
import com.netease.game.gameacademy.find.R;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import stubs.server.Backend;

/** The Discover activity page lists the events from the backend stand-in and filters them by status. */
@RunWith(RobolectricTestRunner.class)
public class ActivityFragmentTest {
    private Backend backend;

    @Before
    public void start() throws Exception {
        // Port 0 lets the server take any free port; its url() is what the app is pointed at.
        backend = Backend.start(0, Backend.defaultData());
        System.setProperty(Backend.HOST_PROPERTY, backend.url());
        // Configuration is set up before the fragment is made, so the page can read its settings.
        Configuration.init(RuntimeEnvironment.getApplication(), new ConfigStrategyFactory.DefaultConfig());
    }

    @After
    public void stop() {
        // Stopping the server and clearing the property keeps the next test from reaching this
        // test's stopped server.
        backend.stop();
        System.clearProperty(Backend.HOST_PROPERTY);
    }

    /**
     * Measures and lays the list out at 1080 by 4000 px so that its rows are bound as child views.
     * Each row becomes "title / state", for example "Career talk: QA / Ended".
     */
    private static List<String> titles(RecyclerView list) {
        List<String> titles = new ArrayList<>();
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        for (int i = 0; i < list.getChildCount(); i++) {
            titles.add(((TextView) list.getChildAt(i).findViewById(R.id.title_text)).getText().toString()
                    + " / " + ((TextView) list.getChildAt(i).findViewById(R.id.state_tag)).getText());
        }
        return titles;
    }

    @Test
    public void eventsLoadAndTheStatusFilterNarrowsThem() throws Exception {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        ActivityFragment page = new ActivityFragment();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
        page.setUserVisibleHint(true); // as the Discover pager does for its shown page

        RecyclerView list = activity.findViewById(R.id.recycler_view);
        // The events arrive asynchronously, so the test waits for the adapter count rather than
        // reading it at once.
        AppUnderTest.waitFor(() -> list.getAdapter().getItemCount() == 2);
        assertEquals(List.of("48-hour game jam / Upcoming", "Career talk: QA / Ended"), titles(list));
        TextView count = activity.findViewById(R.id.activity_count_text);
        // The count text puts the number before the word as it stands, which is why one event
        // later reads "1 activities".
        assertEquals("2 activities", count.getText().toString());
        for (String shown : new String[]{"2 activities", "Filter", "48-hour game jam", "Career talk: QA"}) {
            assertNotNull(shown, AppUnderTest.shownText(activity, shown));
        }

        // the status row: All, Upcoming, Ongoing, Ended
        ViewGroup statuses = activity.findViewById(R.id.type_flow_layout);
        AppUnderTest.waitFor(() -> statuses.getChildCount() > 3); // the filter rows come with their own answer
        // Index 3 is Ended in the All, Upcoming, Ongoing, Ended order.
        statuses.getChildAt(3).performClick();
        AppUnderTest.waitFor(() -> list.getAdapter().getItemCount() == 1);
        assertEquals(List.of("Career talk: QA / Ended"), titles(list));
        AppUnderTest.waitFor(() -> "1 activities".equals(count.getText().toString()));
        // A null lookup means the filtered-out event is no longer on screen, not just absent from
        // the adapter.
        assertNull(AppUnderTest.shownText(activity, "48-hour game jam"));

        // tapping the chosen status again keeps it chosen: the page reads the row's one chosen tag
        statuses.getChildAt(3).performClick();
        // Posted click handling is run before the selection and the list are checked.
        ShadowLooper.idleMainLooper();
        assertTrue(statuses.getChildAt(3).isSelected());
        assertEquals(List.of("Career talk: QA / Ended"), titles(list));
    }
}
