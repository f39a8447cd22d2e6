package com.netease.game.gameacademy.discover.newcomer.task;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import com.netease.game.gameacademy.base.network.HttpUtils;
import com.netease.game.gameacademy.base.network.bean.newcomer.change.StudentHomeworkDetail;
import com.netease.game.gameacademy.base.App;
import com.netease.game.gameacademy.discover.newcomer.NewcomerBackendAccess;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** J40: a student's tasks come grouped by stage (pending ones ongoing, graded ones ended), and one task's detail. */
@RunWith(RobolectricTestRunner.class)
@Config(application = App.class)
public class StuTaskViewModelTest {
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
    public void tasksGroupedByStageAndOneTaskDetail() throws Exception {
        StuTaskViewModel viewModel = new StuTaskViewModel((Application) RuntimeEnvironment.getApplication());
        viewModel.refresh();
        NewcomerBackendAccess.await(viewModel.loadFinished);
        List<String> shown = new ArrayList<>();
        for (Object item : viewModel.items) {
            shown.add(item instanceof TaskModel ? ((TaskModel) item).getTitle() + " " + ((TaskModel) item).getTag() : item.toString());
        }
        assertEquals(List.of("进行中（1）", "Sketch a level layout 待提交", "已结束（1）", "Write a one-page design 已公布"), shown);

        AtomicReference<StudentHomeworkDetail> detail = new AtomicReference<>();
        viewModel.queryDetail(1102, new HttpUtils.Callback<StudentHomeworkDetail>() {
            @Override
            public void onSuccess(StudentHomeworkDetail d) {
                detail.set(d);
            }

            @Override
            public void onFailure() {
            }
        });
        NewcomerBackendAccess.await(() -> detail.get() != null);
        assertEquals("Write a one-page design", detail.get().getFreshTask().getTitle());
        assertEquals("88", detail.get().getScore());
    }
}
