package com.netease.game.gameacademy.me;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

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

/** J29: a comment is reported with the first reason; the server accepts it and the screen closes. */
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
        app.signIn("13800000002");

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ReportActivity.class)
                .putExtra("reportId", commentId).putExtra("reportType", 1);
        ReportActivity activity = Robolectric.buildActivity(ReportActivity.class, intent).setup().get();
        TextView reason = AppUnderTest.shownText(activity, activity.getResources().getStringArray(R.array.report_item)[0]);
        ((View) reason.getParent()).performClick();
        activity.findViewById(R.id.tv_commit).performClick();

        // the screen closes only on the server's success answer
        AppUnderTest.waitFor(activity::isFinishing);
    }
}
