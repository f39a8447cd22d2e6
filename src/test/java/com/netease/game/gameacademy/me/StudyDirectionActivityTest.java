/*
 * Loads the signed-in user's info and the course categories into their repositories, then opens
 * StudyDirectionActivity. The test clicks a grid cell, confirms with the primary button and then
 * with the dialog's button. Finally it reads the career direction back from the server. The grid's
 * three children match the three categories waited for at the start, so the index picks a category
 * by its position.
 */
package com.netease.game.gameacademy.me;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.netease.game.gameacademy.base.App;
import com.netease.game.gameacademy.base.AppUnderTest;
import com.netease.game.gameacademy.base.network.HttpUtils;
import com.netease.game.gameacademy.base.network.api.UserService;
import com.netease.game.gameacademy.base.repositories.UInfoRepository;
import com.netease.game.gameacademy.course.CourseRepository;
import com.netease.game.gameacademy.me.study_direction.StudyDirectionActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** A direction picked in the grid and confirmed in the dialog is saved on the server, and the screen closes. */
@RunWith(RobolectricTestRunner.class)
@Config(application = App.class, instrumentedPackages = "com.netease.loginapi.util")
public class StudyDirectionActivityTest {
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
    public void pickedDirectionIsSaved() throws Exception {
        app.signIn("13800000001");
        UInfoRepository.getInstance().fetchUserInfo(0L);
        CourseRepository.getInstance().loadCourseCategories();
        // Both repositories must be filled before the activity is built. The category count of 3
        // is also what the grid check below waits for.
        AppUnderTest.waitFor(() -> UInfoRepository.getInstance().userInfo != null
                && CourseRepository.getInstance().getCourseCategories().size() == 3);

        StudyDirectionActivity activity = Robolectric.buildActivity(StudyDirectionActivity.class).setup().get();
        Fragment directions = activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        RecyclerView grid = directions.getView().findViewById(R.id.direction_list);
        // The test polls the child count instead of reading it once, because cells appear only
        // after the list is laid out.
        AppUnderTest.waitFor(() -> grid.getChildCount() == 3);
        assertNotNull(AppUnderTest.shownText(activity, "Art"));
        grid.getChildAt(2).performClick();   // Art (13)
        // The button's enabled state is polled because it may change after the click returns.
        AppUnderTest.waitFor(() -> directions.getView().findViewById(R.id.primary_button).isEnabled());
        directions.getView().findViewById(R.id.primary_button).performClick();

        AppUnderTest.waitFor(() -> directions.getChildFragmentManager().findFragmentByTag("changeStudyDirectionDialog") != null);
        DialogFragment dialog = (DialogFragment) directions.getChildFragmentManager().findFragmentByTag("changeStudyDirectionDialog");
        // The dialog's cancel_view is the button clicked to confirm. The screen closing afterwards
        // shows the change went through.
        dialog.getView().findViewById(com.netease.game.gameacademy.base.R.id.cancel_view).performClick();
        AppUnderTest.waitFor(activity::isFinishing);
        // Id 0L reads the signed-in user's own info, the same id used for the fetch at the start.
        // 13 is the value expected for the cell clicked.
        assertEquals(13, HttpUtils.getRetrofit().create(UserService.class).getUserInfo(0L).blockingFirst().getObjectData().getCareerDirection());
    }
}
