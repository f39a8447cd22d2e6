package com.netease.game.gameacademy.discover.newcomer.stu_question;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import android.widget.EditText;

import androidx.fragment.app.Fragment;

import com.netease.game.gameacademy.base.network.HttpUtils;
import com.netease.game.gameacademy.base.network.api.teacher.QAService;
import com.netease.game.gameacademy.base.App;
import com.netease.game.gameacademy.base.utils.actionsheet.ActionItemBean;
import com.netease.game.gameacademy.find.R;
import com.netease.game.gameacademy.discover.newcomer.NewcomerBackendAccess;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** J42: a student's own questions, newest first, the answered one tagged; answers given since the last look are counted once. */
@RunWith(RobolectricTestRunner.class)
@Config(application = App.class)
public class QuestionAnswerViewModelTest {
    private NewcomerBackendAccess server;

    @Before
    public void start() throws Exception {
        server = new NewcomerBackendAccess();
        Thread.sleep(1000); // the time of the last look goes to the server in whole seconds
        server.signIn(NewcomerBackendAccess.STUDENT);
    }

    @After
    public void stop() {
        server.stop();
    }

    @Test
    public void ownQuestionsAndTheNewAnswerCount() throws Exception {
        QuestionAnswerViewModel viewModel = new QuestionAnswerViewModel((Application) RuntimeEnvironment.getApplication());
        viewModel.refresh();
        NewcomerBackendAccess.await(viewModel.loaded);
        List<String> shown = new ArrayList<>();
        for (Object o : viewModel.answers) {
            QuestionAnswerModel model = (QuestionAnswerModel) o;
            shown.add(model.getTitle() + " [" + model.getTag() + "]");
        }
        assertEquals(List.of("Can the layout be hand-drawn? [null]", "Where do I submit the layout? [已回答]"), shown);
        // answers given before the app's first start are not new
        assertEquals(Integer.valueOf(0), NewcomerBackendAccess.await(viewModel.newAnswerCount));

        server.signIn(NewcomerBackendAccess.TEACHER);
        assertEquals(1, HttpUtils.getRetrofit().create(QAService.class).requestAnswerQuestion(1902, "Yes, scan it.")
                .blockingFirst().getStatus());
        Thread.sleep(1000); // the time of the last look goes to the server in whole seconds
        server.signIn(NewcomerBackendAccess.STUDENT);
        viewModel.newAnswerCount.setValue(null);
        viewModel.refresh();
        assertEquals(Integer.valueOf(1), NewcomerBackendAccess.await(viewModel.newAnswerCount));
        viewModel.newAnswerCount.setValue(null);
        viewModel.refresh();
        assertEquals(Integer.valueOf(0), NewcomerBackendAccess.await(viewModel.newAnswerCount));
    }

    /** The ask form, opened as the question list's ask button opens it: a teacher is picked, the question posted. */
    @Test
    public void askATeacherThroughTheForm() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), StuQuestionActivity.class)
                .putExtra("key_fragment_path", "/discover/CreateQuestionFragment").putExtra("resource_id", -1L);
        StuQuestionActivity activity = Robolectric.buildActivity(StuQuestionActivity.class, intent).setup().get();
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
        Fragment fragment = activity.getSupportFragmentManager().findFragmentByTag(StuQuestionDetailFragment.TAG);
        java.lang.reflect.Field items = StuCreateQuestionFragment.class.getDeclaredField("teacherItems");
        items.setAccessible(true);
        List<ActionItemBean> teachers = (List<ActionItemBean>) items.get(fragment);
        NewcomerBackendAccess.await(() -> !teachers.isEmpty());

        ((EditText) fragment.getView().findViewById(com.netease.game.gameacademy.base.R.id.et_input)).setText("May I hand in late?");
        assertFalse(fragment.getView().findViewById(R.id.stu_question_btn_submit).isEnabled()); // no teacher yet
        fragment.getView().findViewById(R.id.stu_question_lyt_teacher).performClick();
        teachers.get(0).getAction().run(); // the sheet's first row
        assertTrue(fragment.getView().findViewById(R.id.stu_question_btn_submit).isEnabled());
        fragment.getView().findViewById(R.id.stu_question_btn_submit).performClick();
        NewcomerBackendAccess.await(activity::isFinishing);

        QuestionAnswerViewModel viewModel = new QuestionAnswerViewModel((Application) RuntimeEnvironment.getApplication());
        viewModel.refresh();
        NewcomerBackendAccess.await(viewModel.loaded);
        assertEquals("May I hand in late?", ((QuestionAnswerModel) viewModel.answers.get(0)).getTitle());
    }
}
