/*
 * Records one study entry through StudyHistoryService, opens StudyHistoryActivity and checks the
 * items of the shared StudyHistoryViewModel. A day header string comes first, followed by a
 * StudyHistoryModel. The test then enters edit mode through the title bar's right text, selects
 * all with enter_button and deletes. Afterwards the server's history and the view model's items
 * must be empty and the empty-list hint must be shown. The hint is checked absent before the
 * delete and present after it.
 */
package com.netease.game.gameacademy.me;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.fragment.app.Fragment;

import com.netease.game.gameacademy.base.App;
import com.netease.game.gameacademy.base.AppUnderTest;
import com.netease.game.gameacademy.base.items.models.StudyHistoryModel;
import com.netease.game.gameacademy.base.network.HttpUtils;
import com.netease.game.gameacademy.base.network.api.StudyHistoryService;
import com.netease.game.gameacademy.me.study_history.StudyHistoryActivity;
import com.netease.game.gameacademy.me.study_history.StudyHistoryViewModel;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** A course the user studied is listed under its day; edit, select all and delete remove it on the server. */
@RunWith(RobolectricTestRunner.class)
@Config(application = App.class, instrumentedPackages = "com.netease.loginapi.util")
public class StudyHistoryActivityTest {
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
    public void studiedCourseIsListedAndDeleted() throws Exception {
        app.signIn("13800000001");
        StudyHistoryService service = HttpUtils.getRetrofit().create(StudyHistoryService.class);
        // One entry is recorded, so the list should hold exactly one day header and one course.
        service.markStudyHistory(60, 50, 101L, 1).blockingFirst();

        StudyHistoryActivity activity = Robolectric.buildActivity(StudyHistoryActivity.class).setup().get();
        Fragment list = activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        StudyHistoryViewModel vm = StudyHistoryViewModel.getInstance();
        // The day header string and the course entry sit in the same items list, so one entry
        // gives a size of 2.
        AppUnderTest.waitFor(() -> vm.items.size() == 2);
        // An entry recorded during the test falls under the R.string.today header.
        assertEquals(getString(R.string.today), vm.items.get(0));
        assertEquals("Level design basics", ((StudyHistoryModel) vm.items.get(1)).getTitle());
        assertNotNull(AppUnderTest.shownText(activity, "Level design basics"));
        assertNull(AppUnderTest.shownText(activity, getString(R.string.empty_list_hint_study)));

        list.getView().findViewById(com.netease.game.gameacademy.base.R.id.tv_rightText).performClick();
        list.getView().findViewById(R.id.enter_button).performClick();
        // Settling lets the select-all state reach the delete button before its enabled state is
        // checked.
        AppUnderTest.settle();
        assertTrue(list.getView().findViewById(R.id.delete_button).isEnabled());
        list.getView().findViewById(R.id.delete_button).performClick();
        // Polls getHistory(0, 10) until its data list is empty, since the delete may finish after
        // the click returns.
        AppUnderTest.waitFor(() -> service.getHistory(0, 10).blockingFirst().getData().array.datas.isEmpty());
        assertTrue(vm.items.isEmpty());
        assertNotNull(AppUnderTest.shownText(activity, getString(R.string.empty_list_hint_study)));
    }

    /**
     * Resolves string resources from the Robolectric application, so the expected header and hint
     * are the app's own text.
     */
    private static String getString(int id) {
        return org.robolectric.RuntimeEnvironment.getApplication().getString(id);
    }
}
