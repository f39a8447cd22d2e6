/*
 * Checks a student's task list against the test backend. The list interleaves stage headers and
 * task rows and must hold four items: each header with its count, followed by its task. The list
 * is then laid out by hand so its child views can be read. The pending task's row opens its detail
 * page, whose attachment button starts an activity carrying the attachment id. A second test
 * points the HTTP client at an address nothing answers and checks that the pull-to-refresh ends.
 */
package com.netease.game.gameacademy.discover.newcomer.task;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.netease.game.gameacademy.base.App;
import com.netease.game.gameacademy.base.AppUnderTest;
import com.netease.game.gameacademy.base.R;
import com.netease.game.gameacademy.base.network.HttpUtils;
import com.netease.game.gameacademy.discover.newcomer.NewcomerBackendAccess;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;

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
import stubs.server.Backend;

/**
 * A student's task list groups the tasks by stage: one still to hand in (ongoing), one graded and published (ended);
 * the one to hand in opens as pending, with its attachment.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = App.class)
public class TaskListFragmentTest {
    private NewcomerBackendAccess server;

    @Before
    public void start() throws Exception {
        server = new NewcomerBackendAccess();
        server.signIn(NewcomerBackendAccess.STUDENT);
    }

    @After
    public void stop() {
        server.stop();
    }

    @Test
    public void tasksByStage() throws Exception {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new TaskListFragment()).commitNow();
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        // Four items: the ongoing header, its task, the ended header, its task.
        NewcomerBackendAccess.await(() -> list.getAdapter().getItemCount() == 4);

        // A RecyclerView creates child views only after measure and layout. The 1080×4000 size
        // gives it room to bind all four items, so getChildCount covers the whole list.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            TextView title = row.findViewById(R.id.title_view);
            // Task rows have a title_view; header rows do not and show their text in
            // item_string_seperator_tv instead.
            rows.add((title != null ? title : (TextView) row.findViewById(R.id.item_string_seperator_tv)).getText().toString());
        }
        // Each header's count in brackets equals the number of task rows under it, here one each.
        // Each task row text starts with its stage label.
        assertEquals(List.of("进行中（1）", "待提交 Sketch a level layout", "已结束（1）", "已公布 Write a one-page design"), rows);
        assertNotNull(AppUnderTest.shownText(activity, "Sketch a level layout"));
        assertNotNull(AppUnderTest.shownText(activity, "Write a one-page design"));
        assertNull(AppUnderTest.shownText(activity, "暂无任务"));

        // the task to hand in opens as pending, with its attachment, which opens by its id
        list.getChildAt(1).performClick();
        // The row tap only records the intent, so the detail activity is built from it. The wait
        // then holds until the attachment view is inflated.
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        TaskDetailActivity task = Robolectric.buildActivity(TaskDetailActivity.class, started).setup().get();
        NewcomerBackendAccess.await(() -> task.findViewById(R.id.attach_title_tv) != null);
        assertNotNull(AppUnderTest.shownText(task, "layout-template.pdf"));
        assertNotNull(AppUnderTest.shownText(task, task.getString(R.string.task_stage_pending)));
        task.findViewById(R.id.attach_load).performClick();
        // The attachment button's intent carries the attachment id 1201 under "attach_id". A
        // default of 0 means the extra was missing.
        assertEquals(1201L, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getLongExtra("attach_id", 0));
    }

    @Test
    public void aFailedLoadEndsTheRefresh() throws Exception {
        // the network is down: nothing answers at the backend's address
        System.setProperty(Backend.HOST_PROPERTY, "http://127.0.0.1:1/");
        // Retrofit is rebuilt so it picks up the host property just set. Port 1 on the loopback
        // address makes each request fail.
        HttpUtils.initRetrofit();
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new TaskListFragment()).commitNow();
        SmartRefreshLayout refresh = activity.findViewById(R.id.refreshLayout);
        // A failed load must still return the refresh layout to its idle None state, not leave it
        // refreshing.
        NewcomerBackendAccess.await(() -> refresh.getState() == RefreshState.None);
    }
}
