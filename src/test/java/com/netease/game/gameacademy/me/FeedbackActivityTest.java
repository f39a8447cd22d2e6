/*
 * Signs in, types feedback into FeedbackActivity's form fragment and sends it from the title bar's
 * right text. It then waits for FeedbackResultFragment and checks the success description and the
 * title. The form is found through the activity's fragment manager by container id, and the result
 * page by its tag.
 */
package com.netease.game.gameacademy.me;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.netease.game.gameacademy.base.App;
import com.netease.game.gameacademy.base.AppUnderTest;
import com.netease.game.gameacademy.me.settings.feedback.FeedbackActivity;
import com.netease.game.gameacademy.me.settings.feedback.FeedbackResultFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** A feedback text of ten characters or more is sent with the collected logs, and the success page shows. */
@RunWith(RobolectricTestRunner.class)
@Config(application = App.class, instrumentedPackages = "com.netease.loginapi.util")
public class FeedbackActivityTest {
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
    public void feedbackIsSent() throws Exception {
        app.signIn("13800000002");
        FeedbackActivity activity = Robolectric.buildActivity(FeedbackActivity.class).setup().get();
        // Lets pending work finish so that the form fragment's view exists before it is looked up.
        AppUnderTest.settle();
        Fragment form = activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        ((EditText) form.getView().findViewById(R.id.feedback_et)).setText("The video stops after a minute");
        // The send control is the form's title bar right text; the text typed above is thirty
        // characters long.
        form.getView().findViewById(com.netease.game.gameacademy.base.R.id.tv_rightText).performClick();

        AppUnderTest.waitFor(() -> activity.getSupportFragmentManager().findFragmentByTag(FeedbackResultFragment.TAG) != null);
        Fragment result = activity.getSupportFragmentManager().findFragmentByTag(FeedbackResultFragment.TAG);
        // Settles again after the result fragment appears, so its texts are in place before they
        // are read.
        AppUnderTest.settle();
        assertNotNull(AppUnderTest.shownText(activity, activity.getString(R.string.feedback_success_desc)));
        assertEquals(activity.getString(R.string.feedback_success),
                ((TextView) result.getView().findViewById(R.id.feedback_result_tv_title)).getText().toString());
    }
}
