/*
 * Reads a student's learning plan through the LearningPlanRepository singleton. The first call, a
 * refresh, gets the plan entries in the order the backend returns them. The next call, not a
 * refresh, gets null, meaning no further page.
 */
package com.netease.game.gameacademy.discover.newcomer.plan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.netease.game.gameacademy.base.network.bean.newcomer.StudentPlanBean;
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
import org.robolectric.annotation.Config;

/** The legacy hub's learning plan of a student (tasks, surveys, lives by end time), then no more pages. */
@RunWith(RobolectricTestRunner.class)
@Config(application = App.class)
public class LearningPlanRepositoryTest {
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

    /**
     * Wraps the repository's callback in a blocking call: it starts the load, waits for the
     * callback and returns what the callback passed, which may be null.
     */
    private List<StudentPlanBean.ArrayBean.DatasBean> load(boolean refresh) throws Exception {
        AtomicReference<List<StudentPlanBean.ArrayBean.DatasBean>> plans = new AtomicReference<>();
        // A separate flag is kept because the callback's data can itself be null, so a null list
        // cannot show whether the callback has run.
        AtomicReference<Boolean> called = new AtomicReference<>(false);
        LearningPlanRepository.getInstance().load(refresh, d -> {
            plans.set(d);
            called.set(true);
        });
        NewcomerBackendAccess.await(called::get);
        return plans.get();
    }

    @Test
    public void aStudentsPlanThenNoMore() throws Exception {
        List<String> shown = new ArrayList<>();
        for (StudentPlanBean.ArrayBean.DatasBean plan : load(true)) {
            // Each entry carries exactly one of a task, a survey or a live, so the label falls
            // through to the live only when the other two are null.
            shown.add(plan.getFreshTask() != null ? "task " + plan.getFreshTask().getTitle()
                    : plan.getFreshInvestigation() != null ? "survey " + plan.getFreshInvestigation().getTitle()
                    : "live " + plan.getFreshLive().getTitle());
        }
        assertEquals(List.of("task Sketch a level layout", "live Level design Q&A", "survey Week one survey",
                "live Programme kick-off", "task Write a one-page design"), shown);
        // After the refreshed first page, a non-refresh load passes null to the callback, meaning
        // there are no more pages.
        assertNull(load(false));
    }
}
