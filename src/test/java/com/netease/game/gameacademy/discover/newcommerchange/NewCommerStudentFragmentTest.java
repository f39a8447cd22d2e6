/*
 * Tests the student study-plan fragment on its own, hosted in a bare FragmentActivity while signed
 * in as the student. It waits for the plan list to fill, lays the list out at phone size so its
 * rows exist, and reads each row's name in order. It then clicks a started task and checks which
 * activity is started and with which task id. Each test creates its own backend access in start()
 * and stops it in stop().
 */
package com.netease.game.gameacademy.discover.newcommerchange;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.netease.game.gameacademy.base.App;
import com.netease.game.gameacademy.base.AppUnderTest;
import com.netease.game.gameacademy.discover.newcomer.NewcomerBackendAccess;
import com.netease.game.gameacademy.discover.newcomer.task.TaskDetailActivity;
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
import org.robolectric.annotation.Config;

/** A student's study plan lists the resources of the plan set to the student's group; a started task opens. */
@RunWith(RobolectricTestRunner.class)
@Config(application = App.class)
public class NewCommerStudentFragmentTest {
    private NewcomerBackendAccess server;

    @Before
    public void start() throws Exception {
        // Signing in inside start() means the fragment's first request already runs as the
        // student.
        server = new NewcomerBackendAccess();
        server.signIn(NewcomerBackendAccess.STUDENT);
    }

    @After
    public void stop() {
        server.stop();
    }

    @Test
    public void thePlanOfTheStudentsGroup() throws Exception {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // commitNow adds the fragment synchronously, so its view and the recycler view can be
        // found on the next line.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new NewCommerStudentFragment()).commitNow();
        RecyclerView list = activity.findViewById(com.netease.game.gameacademy.base.R.id.recycler_view);
        // The adapter fills asynchronously from the backend, so await polls until it holds the
        // four plan items.
        NewcomerBackendAccess.await(() -> list.getAdapter().getItemCount() == 4);

        // A RecyclerView only creates child rows when it is measured and laid out. The 4000-pixel
        // height lets all four rows become children, so getChildCount can match the four expected
        // names.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        List<String> names = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            names.add(((TextView) list.getChildAt(i).findViewById(R.id.tv_name)).getText().toString().trim());
        }
        assertEquals(List.of("Welcome to the newcomer programme", "Sketch a level layout", "Week one survey", "Programme kick-off"), names);
        // at phone size the plan shows, and the empty label stays hidden under it
        assertNull(AppUnderTest.shownText(activity, "No study plan yet"));

        // a started task opens its detail
        View task = AppUnderTest.shownText(activity, "Sketch a level layout");
        // The name text has no listener of its own, so the loop climbs parents until it reaches
        // the first view with a click listener, the row's clickable view.
        while (!task.hasOnClickListeners()) {
            task = (View) task.getParent();
        }
        task.performClick();
        // The fragment starts the activity through the application, so the intent is read from the
        // application's shadow.
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(TaskDetailActivity.class.getName(), started.getComponent().getClassName());
        // The default of 0 makes a missing task_id extra fail against 1101.
        assertEquals(1101L, started.getLongExtra("task_id", 0));
    }
}
