/*
 * One account posts a comment, and a second account opens ReportActivity for it with the reportId
 * and reportType extras. The test checks that the last reason in R.array.report_item is shown and
 * that submit starts disabled. Picking the first reason enables submit, and submitting must end
 * with the activity finishing. The expected texts come from the resource array, so the test
 * follows whatever that list holds.
 */
package com.netease.game.gameacademy.me;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import com.netease.game.gameacademy.base.App;
import com.netease.game.gameacademy.base.AppUnderTest;
import com.netease.game.gameacademy.base.network.HttpUtils;
import com.netease.game.gameacademy.base.network.api.CommentService;
import com.netease.game.gameacademy.me.report.ReportActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** A comment is reported with the first of the listed reasons (submit waits for one); the server accepts it and the screen closes. */
@RunWith(RobolectricTestRunner.class)
@Config(application = App.class, instrumentedPackages = "com.netease.loginapi.util")
public class ReportActivityTest {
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
    public void commentIsReported() throws Exception {
        app.signIn("13800000001");
        long commentId = HttpUtils.getRetrofit().create(CommentService.class)
                .addComment(101L, 1, "Buy cheap coins here").blockingFirst().getData().object.id;
        // A second account files the report, not the comment's author.
        app.signIn("13800000002");

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ReportActivity.class)
                .putExtra("reportId", commentId).putExtra("reportType", 1);
        ReportActivity activity = Robolectric.buildActivity(ReportActivity.class, intent).setup().get();
        String[] reasons = activity.getResources().getStringArray(R.array.report_item);
        // Checking the last entry confirms the list was filled to its end, not just its first row.
        assertNotNull(AppUnderTest.shownText(activity, reasons[reasons.length - 1]));
        View commit = activity.findViewById(R.id.tv_commit);
        // no report goes out without a reason
        assertFalse(commit.isEnabled());
        ((View) AppUnderTest.shownText(activity, reasons[0]).getParent()).performClick();
        assertTrue(commit.isEnabled());
        commit.performClick();

        // the screen closes only on the server's success answer
        AppUnderTest.waitFor(activity::isFinishing);
    }
}
