/*
 * Drives the first-login completion flow under Robolectric. Signing in and fetching the user info
 * makes the app start CompleteInfoActivity; the test captures that intent and builds it into a
 * real activity. It then picks a direction in the grid, fills and submits the profile form, and
 * reads the user back from the server through the same Retrofit service to check what was stored.
 * AppUnderTest supplies the sign-in and polling helpers; each test gets a fresh one in start and
 * releases it in stop.
 */
package com.netease.game.gameacademy.me;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.netease.game.gameacademy.base.App;
import com.netease.game.gameacademy.base.AppUnderTest;
import com.netease.game.gameacademy.base.network.HttpUtils;
import com.netease.game.gameacademy.base.network.api.UserService;
import com.netease.game.gameacademy.base.network.bean.user.UserInfoThumbnailBean;
import com.netease.game.gameacademy.base.repositories.UInfoRepository;
import com.netease.game.gameacademy.course.CourseRepository;
import com.netease.game.gameacademy.me.databinding.FragmentCompleteInfoBinding;
import com.netease.game.gameacademy.me.my_info.complete_info.CompleteInfoActivity;
import com.netease.game.gameacademy.me.my_info.complete_info.CompleteInfoFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** A first login opens the completion flow; the direction, then the profile form, reach the server. */
@RunWith(RobolectricTestRunner.class)
@Config(application = App.class, instrumentedPackages = "com.netease.loginapi.util")
public class CompleteInfoActivityTest {
    /**
     * Created fresh before each test and stopped after it, so no signed-in state carries over from
     * one test to the next.
     */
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
    public void firstLoginCompletesTheProfile() throws Exception {
        CourseRepository.getInstance().getCourseCategories().clear();   // nothing has filled the course cache yet
        app.signIn("13800000077");
        // Fetching the user info is what starts the completion screen here: the test does not
        // launch it itself and only waits for the started intent.
        UInfoRepository.getInstance().fetchUserInfo(0L);
        // peekNextStartedActivity leaves the intent queued, so the next line can still take it
        // with getNextStartedActivity.
        AppUnderTest.waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(CompleteInfoActivity.class.getName(), started.getComponent().getClassName());

        // Building from the captured intent keeps any extras the app put on it; setup runs the
        // lifecycle through resume, so the first fragment is attached to the container.
        CompleteInfoActivity activity = Robolectric.buildActivity(CompleteInfoActivity.class, started).setup().get();
        Fragment directions = activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        RecyclerView grid = directions.getView().findViewById(R.id.direction_list);
        // The grid fills asynchronously. Three children are expected, and the second one is the
        // direction whose id 12 the final assertion checks.
        AppUnderTest.waitFor(() -> grid.getChildCount() == 3);
        assertNotNull(AppUnderTest.shownText(activity, "Programming"));
        assertNotNull(AppUnderTest.shownText(activity, activity.getString(R.string.btn_skip)));
        grid.getChildAt(1).performClick();   // Programming (12)
        // The primary button is enabled only after a direction is chosen, so the test waits for
        // that before clicking it.
        AppUnderTest.waitFor(() -> directions.getView().findViewById(R.id.primary_button).isEnabled());
        directions.getView().findViewById(R.id.primary_button).performClick();

        // The form fragment is added with a tag after the direction step, so it is found by tag
        // rather than by container id.
        AppUnderTest.waitFor(() -> activity.getSupportFragmentManager().findFragmentByTag(CompleteInfoFragment.TAG) != null);
        Fragment form = activity.getSupportFragmentManager().findFragmentByTag(CompleteInfoFragment.TAG);
        FragmentCompleteInfoBinding binding = DataBindingUtil.getBinding(form.getView());
        // The second direction field's text is what ends up as the user's name on the server, as
        // the final assertion shows; the first field's text is not checked.
        binding.etCompleteDirectionSecond.setText("Newcomer");
        binding.etCompleteDirectionFirst.setText("Zhang San");
        binding.rgSecond.check(R.id.complete_info_rb_employee);
        // This view submits the form; the activity finishing is taken as the end of the flow.
        binding.completeTvHint11.performClick();

        AppUnderTest.waitFor(activity::isFinishing);
        // Reads the user straight from the server, not from any cached repository, so the
        // assertions see what was actually saved.
        UserInfoThumbnailBean user = HttpUtils.getRetrofit().create(UserService.class).getUserInfo(0L).blockingFirst().getObjectData();
        assertEquals(12, user.getCareerDirection());
        assertEquals("Newcomer", user.getName());
    }
}
