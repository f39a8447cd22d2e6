package com.netease.game.gameacademy.discover.newcomer.teacher.score;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import com.netease.game.gameacademy.base.network.bean.teacher.bean.TaskListBean;
import com.netease.game.gameacademy.base.App;
import com.netease.game.gameacademy.discover.newcomer.NewcomerBackendAccess;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** J45: a teacher's tasks of a batch, latest deadline first, with how many of the batch's homeworks are in. */
@RunWith(RobolectricTestRunner.class)
@Config(application = App.class)
public class TaskScoreViewModelTest {
    private NewcomerBackendAccess server;

    @Before
    public void start() throws Exception {
        server = new NewcomerBackendAccess();
        server.signIn(NewcomerBackendAccess.TEACHER);
    }

    @After
    public void stop() {
        server.stop();
    }

    @Test
    public void batchTasksWithTheirHomeworkCounts() throws Exception {
        TaskScoreViewModel viewModel = new TaskScoreViewModel((Application) RuntimeEnvironment.getApplication());
        viewModel.loadTasks(1, "", 0, 10);
        List<String> shown = new ArrayList<>();
        for (TaskListBean.ArrayBean.DatasBean task : NewcomerBackendAccess.await(viewModel.taskListLiveData).getData().getArray().getDatas()) {
            long in = 0;
            for (TaskListBean.ArrayBean.DatasBean.HomeworkStatisticListBean s : task.getHomeworkStatisticList()) {
                in += s.getStatus() == 2 || s.getStatus() == 3 ? s.getHomeworkCount() : 0;
            }
            shown.add(task.getTitle() + " " + in + "/" + task.getHomeworkTotal());
        }
        assertEquals(List.of("Sketch a level layout 1/2", "Write a one-page design 1/2"), shown);
    }
}
