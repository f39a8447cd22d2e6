/*
 * Fills and submits InfoAuthActivity's verification form and confirms through UserService that the
 * server stored it. It then opens a new instance of the activity and checks that the fields are
 * read back, disabled and labelled as under review. Fields are reached by view id through the text
 * and read helpers; the submit button comes from InfoAuthFragment's data binding.
 */
package com.netease.game.gameacademy.me;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.widget.TextView;

import com.netease.game.gameacademy.base.App;
import com.netease.game.gameacademy.base.AppUnderTest;
import com.netease.game.gameacademy.base.network.HttpUtils;
import com.netease.game.gameacademy.base.network.api.UserService;
import com.netease.game.gameacademy.me.my_info.auth.InfoAuthActivity;
import com.netease.game.gameacademy.me.my_info.auth.InfoAuthFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The verification form is submitted, then read back into the same fields, under review and read-only, when the screen opens again. */
@RunWith(RobolectricTestRunner.class)
@Config(application = App.class, instrumentedPackages = "com.netease.loginapi.util")
public class InfoAuthActivityTest {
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
    public void submittedFormIsReadBack() throws Exception {
        app.signIn("13800000002");
        InfoAuthActivity form = Robolectric.buildActivity(InfoAuthActivity.class).setup().get();
        // The submit button comes from the fragment's binding, and the fragment is found by its
        // tag rather than by a view id.
        TextView submit = ((InfoAuthFragment) form.getSupportFragmentManager().findFragmentByTag(InfoAuthFragment.TAG))
                .getDataBinding().authInfoBtnVerify;
        // a new user's form opens in edit mode: its fields take typing
        AppUnderTest.waitFor(() -> form.findViewById(R.id.auth_info_tv_position).isEnabled());
        // Field ids and the values typed into them do not match by meaning. What is checked is
        // only that each field gets the same text back after reloading.
        text(form, R.id.auth_info_tv_position, "Chen Yu");
        text(form, R.id.auth_info_tv_role, "Student");
        text(form, R.id.auth_info_tv_company, "Hangzhou University");
        text(form, R.id.auth_info_tv_degree, "Bachelor");
        text(form, R.id.auth_info_tv_school, "Game design");
        text(form, R.id.auth_info_tv_name, "Studio North");
        text(form, R.id.auth_info_tv_start_year, "2022");
        submit.performClick();
        UserService users = HttpUtils.getRetrofit().create(UserService.class);
        // The server's stored school is the text typed into the company field. Waiting for it
        // means the reload below starts only after the submission was saved.
        AppUnderTest.waitFor(() -> "Hangzhou University".equals(users.getUserAuthInfo().blockingFirst().getData().getObject().getSchool()));

        // A separate new activity has to load the saved form from the server, since it shares no
        // views with the first instance.
        Activity again = Robolectric.buildActivity(InfoAuthActivity.class).setup().get();
        // The position field filling in marks that the loaded form has reached the views.
        AppUnderTest.waitFor(() -> "Chen Yu".equals(read(again, R.id.auth_info_tv_position)));
        assertNotNull(AppUnderTest.shownText(again, "Hangzhou University"));
        assertEquals("Hangzhou University", read(again, R.id.auth_info_tv_company));
        assertEquals("Game design", read(again, R.id.auth_info_tv_school));
        assertEquals("Studio North", read(again, R.id.auth_info_tv_name));
        // a submitted form is under review: its button says so
        assertNotNull(AppUnderTest.shownText(again, again.getString(R.string.btn_verifying)));
        // and its fields can't be typed into
        assertFalse(again.findViewById(R.id.auth_info_tv_position).isEnabled());
        assertFalse(again.findViewById(R.id.auth_info_tv_company).isEnabled());
        assertFalse(again.findViewById(R.id.auth_info_tv_school).isEnabled());
    }

    /**
     * Sets text by view id and assumes the view is a TextView; an id that is not found fails with
     * a NullPointerException.
     */
    private static void text(Activity a, int id, String value) {
        ((TextView) a.findViewById(id)).setText(value);
    }

    private static String read(Activity a, int id) {
        // Returns the view's current text as a String, so it can be compared with equals.
        return ((TextView) a.findViewById(id)).getText().toString();
    }
}
