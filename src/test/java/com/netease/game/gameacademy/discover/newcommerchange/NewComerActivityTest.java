package com.netease.game.gameacademy.discover.newcommerchange;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.netease.game.gameacademy.base.App;
import com.netease.game.gameacademy.base.AppUnderTest;
import com.netease.game.gameacademy.discover.newcomer.NewcomerBackendAccess;
import com.netease.game.gameacademy.find.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * J35 (with J37's batches and groups, J38's batch plans): the newcomer centre picks its page by role; a student gets the
 * study plan, a teacher the teacher page with the first batch and its groups, a manager the batch's study plans.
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
        NewcomerBackendAccess.await(() -> AppUnderTest.shownText(activity, "Welcome to the newcomer programme") != null);
    }

    @Test
    public void aTeacherGetsTheBatchAndItsGroups() throws Exception {
        server.signIn(NewcomerBackendAccess.TEACHER);
        NewComerActivity activity = Robolectric.buildActivity(NewComerActivity.class).setup().get();
        assertEquals(NewCommerTeacherFragment.class, page(activity).getClass());

        TextView batch = activity.findViewById(R.id.batch_selector);
        RecyclerView groups = activity.findViewById(R.id.group_list);
        NewcomerBackendAccess.await(() -> groups.getAdapter().getItemCount() == 2);
        assertEquals("2026 spring", batch.getText().toString());
        // two groups, in a list that scrolls sideways; the first is selected
        groups.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        groups.layout(0, 0, 1080, 2000);
        assertEquals("Group A | 1人", ((TextView) groups.getChildAt(0).findViewById(R.id.tv_group_name)).getText().toString());
    }

    @Test
    public void aManagerGetsTheBatchPlans() throws Exception {
        server.signIn(NewcomerBackendAccess.MANAGER);
        NewComerActivity activity = Robolectric.buildActivity(NewComerActivity.class).setup().get();
        assertEquals(NewCommerManagerFragment.class, page(activity).getClass());

        RecyclerView plans = activity.findViewById(R.id.rvStudyPlan);
        NewcomerBackendAccess.await(() -> plans.getAdapter().getItemCount() == 2);
        assertEquals("2026 spring", ((TextView) activity.findViewById(R.id.tv_current_batch)).getText().toString());
    }
}
