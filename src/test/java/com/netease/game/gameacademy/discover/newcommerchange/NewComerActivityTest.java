package com.netease.game.gameacademy.discover.newcommerchange;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;
import static org.junit.Assert.assertFalse;

import android.content.Intent;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.netease.game.gameacademy.base.App;
import com.netease.game.gameacademy.base.AppUnderTest;
import com.netease.game.gameacademy.discover.newcomer.NewcomerBackendAccess;
import com.netease.game.gameacademy.discover.newcomer.teacher.score.ScoreListActivity;
import com.netease.game.gameacademy.find.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

/**
 * The newcomer centre picks
 * its page by role; a student gets the study plan, a teacher the teacher page with the first batch, its groups and the
 * first group's plan (a task in it opens its scores, with its attachment) and students, a manager the batch's
 * study plans, searched by name.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = App.class)
public class NewComerActivityTest {
    private NewcomerBackendAccess server;

    @Before
    public void start() throws Exception {
        server = new NewcomerBackendAccess();
    }

    @After
    public void stop() {
        server.stop();
    }

    private static Fragment page(NewComerActivity activity) {
        return activity.getSupportFragmentManager().findFragmentById(R.id.fl_container);
    }

    @Test
    public void aStudentGetsTheStudyPlan() throws Exception {
        server.signIn(NewcomerBackendAccess.STUDENT);
        NewComerActivity activity = Robolectric.buildActivity(NewComerActivity.class).setup().get();
        assertEquals(NewCommerStudentFragment.class, page(activity).getClass());
        assertFalse(activity.isFinishing());
        NewcomerBackendAccess.awaitShown(activity, "Sketch a level layout");
        assertNull(AppUnderTest.shownText(activity, "No study plan yet"));
    }

    @Test
    public void aTeacherGetsTheBatchAndItsGroups() throws Exception {
        server.signIn(NewcomerBackendAccess.TEACHER);
        NewComerActivity activity = Robolectric.buildActivity(NewComerActivity.class).setup().get();
        assertEquals(NewCommerTeacherFragment.class, page(activity).getClass());

        RecyclerView groups = activity.findViewById(R.id.group_list);
        NewcomerBackendAccess.await(() -> groups.getAdapter().getItemCount() == 2);
        NewcomerBackendAccess.awaitShown(activity, "2026 spring");
        // two groups side by side, the first selected; its plan's resources load from the first page
        assertNotNull(AppUnderTest.shownText(activity, "Group A | 1人"));
        assertNotNull(AppUnderTest.shownText(activity, "Group B | 1人"));
        NewcomerBackendAccess.awaitShown(activity, "Sketch a level layout");
        assertNull(AppUnderTest.shownText(activity, "No study plan for this group yet"));
        // the plan's task opens its scores; expanded, the task shows its attachment
        NewcomerBackendAccess.tapRowOf(activity, "Sketch a level layout");
        Intent opened = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        ScoreListActivity scores = Robolectric.buildActivity(ScoreListActivity.class, opened).setup().get();
        NewcomerBackendAccess.awaitShown(scores, "Wang Fang");
        AppUnderTest.shownText(scores, "展开").performClick();
        NewcomerBackendAccess.awaitShown(scores, "layout-template.pdf");
        // the group's students, on the next page
        ((ViewPager) activity.findViewById(R.id.view_pager)).setCurrentItem(1, false); // swiped to the students tab
        NewcomerBackendAccess.awaitShown(activity, "Chen Yu");
    }

    @Test
    public void aManagerGetsTheBatchPlansAndSearchesThem() throws Exception {
        server.signIn(NewcomerBackendAccess.MANAGER);
        NewComerActivity activity = Robolectric.buildActivity(NewComerActivity.class).setup().get();
        assertEquals(NewCommerManagerFragment.class, page(activity).getClass());

        RecyclerView plans = activity.findViewById(R.id.rvStudyPlan);
        NewcomerBackendAccess.await(() -> plans.getAdapter().getItemCount() == 2);
        NewcomerBackendAccess.awaitShown(activity, "2026 spring");
        NewcomerBackendAccess.awaitShown(activity, "Designer plan");
        NewcomerBackendAccess.awaitShown(activity, "Sketch a level layout");

        // the plan search: a name part finds the plan, and picking it selects it on the page
        activity.findViewById(R.id.search_layout).performClick();
        ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        SearchPlanActivity search = Robolectric.buildActivity(SearchPlanActivity.class, started.intent).setup().get();
        EditText words = search.findViewById(R.id.et_search);
        words.setText("Engineer");
        words.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        TextView found = AppUnderTest.shownText(search, "Engineer plan");
        assertNotNull(found);
        found.performClick();
        Intent result = shadowOf(search).getResultIntent();
        shadowOf(activity).receiveResult(started.intent, shadowOf(search).getResultCode(), result);
        NewcomerBackendAccess.awaitShown(activity, "Engineer plan");
        assertNull(AppUnderTest.shownText(activity, "Designer plan"));
    }
}
