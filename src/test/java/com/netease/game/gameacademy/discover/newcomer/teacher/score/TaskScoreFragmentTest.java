/*
 * Tests the teacher's task score screens and the job filter of the task tab, signed in as the
 * teacher. The first test opens the task list, checks the handed-in count and follows the graded
 * task's row to its score list. The other two restart the backend with extra job-category rows,
 * open the task tab of the newcomer training screen, and tap the tab again to open the filter
 * popup. They then work the filter's category and job tag layouts.
 */
package com.netease.game.gameacademy.discover.newcomer.teacher.score;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.netease.game.gameacademy.base.App;
import com.netease.game.gameacademy.base.AppUnderTest;
import com.netease.game.gameacademy.discover.newcomer.NewcomerBackendAccess;
import com.netease.game.gameacademy.discover.newcomer.NewcomerTrainingFragment;
import com.netease.game.gameacademy.find.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * A teacher's tasks of a batch, latest deadline first, with how many of the batch's homeworks are in; a
 * task's row opens its homework scores (the task, then each student with the score and the teacher's comment).
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = App.class)
public class TaskScoreFragmentTest {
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
    public void batchTasksWithTheirHomeworkCountsAndATasksScores() throws Exception {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new TaskScoreFragment()).commitNow();
        NewcomerBackendAccess.awaitShown(activity, "Sketch a level layout");
        NewcomerBackendAccess.awaitShown(activity, "Write a one-page design");
        // "已提交 1/2" is the handed-in count over the batch size: one of two homeworks.
        assertNotNull(AppUnderTest.shownText(activity, "已提交 1/2"));

        // the graded task's row opens its scores
        NewcomerBackendAccess.tapRowOf(activity, "Write a one-page design");
        // The row tap only records the intent, so the score activity is built from it. The wait
        // holds until a student row appears.
        Intent opened = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        Activity scores = Robolectric.buildActivity(ScoreListActivity.class, opened).setup().get();
        NewcomerBackendAccess.awaitShown(scores, "Chen Yu");
        assertNotNull(AppUnderTest.shownText(scores, "Write a one-page design"));
        assertNotNull(AppUnderTest.shownText(scores, "88"));
        assertNotNull(AppUnderTest.shownText(scores, "Clear and short."));
    }

    @Test
    public void untickingEveryJobAndClosingTheFilterListsTheTasksAgain() throws Exception {
        // the first category (Design) has two jobs here
        server.stop();
        // The backend is restarted because the category rows are given to it when it is built. Row
        // 5 has parent 1, adding a second job under the first category.
        server = new NewcomerBackendAccess(NewcomerBackendAccess.catalogueWith("fresh_job_categories",
                "{\"id\":5,\"name\":\"Narrative design\",\"parentId\":1}"));
        server.signIn(NewcomerBackendAccess.TEACHER);
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new NewcomerTrainingFragment()).commitNow();
        // The first tap selects the task tab and loads its list. The wait ensures the list is
        // shown before the filter is opened.
        activity.findViewById(R.id.llzycj).performClick();
        NewcomerBackendAccess.awaitShown(activity, "Sketch a level layout");

        // a second tap on the tab opens the filter; both jobs are unticked and the filter closed
        activity.findViewById(R.id.llzycj).performClick();
        // The filter is a popup window, so it is reached through the shadow application's latest
        // popup, not through the activity's views.
        View filter = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        ViewGroup jobs = filter.findViewById(R.id.categoryChildTagFlowLayout);
        // Tapping each job tag once unticks every job of the selected category.
        for (int i = 0; i < jobs.getChildCount(); i++) {
            jobs.getChildAt(i).performClick();
        }
        // Tapping the content view closes the filter. With no job ticked, the task list must be
        // loaded again and show the task.
        filter.findViewById(R.id.content_view).performClick();
        NewcomerBackendAccess.awaitShown(activity, "Sketch a level layout");
    }

    @Test
    public void aCategoryListedAfterJobsOffersItsOwnJobs() throws Exception {
        server.stop();
        // Art, with parent 0, is a top-level category. Its job, Concept art with parent 6, is
        // listed after it, and the filter must still file that job under it.
        server = new NewcomerBackendAccess(NewcomerBackendAccess.catalogueWith("fresh_job_categories",
                "{\"id\":6,\"name\":\"Art\",\"parentId\":0}", "{\"id\":7,\"name\":\"Concept art\",\"parentId\":6}"));
        server.signIn(NewcomerBackendAccess.TEACHER);
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new NewcomerTrainingFragment()).commitNow();
        activity.findViewById(R.id.llzycj).performClick();
        NewcomerBackendAccess.awaitShown(activity, "Sketch a level layout");

        // in the filter, the third category (Art) offers its one job
        activity.findViewById(R.id.llzycj).performClick();
        View filter = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        ((ViewGroup) filter.findViewById(R.id.categoryTagFlowLayout)).getChildAt(2).performClick();
        ViewGroup jobs = filter.findViewById(R.id.categoryChildTagFlowLayout);
        // Picking the third category shows only its own job.
        assertEquals(1, jobs.getChildCount());
        assertEquals("Concept art", ((TextView) jobs.getChildAt(0)).getText().toString());
    }
}
