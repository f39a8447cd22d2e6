/*
 * Tests the student's question list and the ask form against the test backend. The first test
 * signs in as the teacher, answers question 1902 through the QA service, then switches to the
 * student. It checks the list's new-answer banner, its rows and tag, and that tapping a row opens
 * the question with its answer. The second test opens the ask form directly and picks a teacher
 * from the list the fragment loaded. It submits, then reads the student's questions back through a
 * fresh view model to see the new one first.
 */
package com.netease.game.gameacademy.discover.newcomer.stu_question;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.netease.game.gameacademy.base.network.HttpUtils;
import com.netease.game.gameacademy.base.network.api.teacher.QAService;
import com.netease.game.gameacademy.base.App;
import com.netease.game.gameacademy.base.AppUnderTest;
import com.netease.game.gameacademy.base.router.RouterUtils;
import com.netease.game.gameacademy.base.utils.actionsheet.ActionItemBean;
import com.netease.game.gameacademy.find.R;
import com.netease.game.gameacademy.discover.newcomer.NewcomerBackendAccess;

import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * A student's own questions, newest first, the answered one tagged; an answer given since the last look is
 * announced over the list, and the question opens with its answer; the ask form posts a question to a chosen teacher.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = App.class)
public class StuQuestionListFragmentTest {
    private NewcomerBackendAccess server;

    @Before
    public void start() throws Exception {
        server = new NewcomerBackendAccess();
    }

    @After
    public void stop() {
        server.stop();
    }

    @Test
    public void ownQuestionsTheNewAnswerAndItsQuestion() throws Exception {
        // a teacher answers after the app's start
        server.signIn(NewcomerBackendAccess.TEACHER);
        // The answer is posted by the teacher before the student's list is opened, so the list
        // finds an answer given since the student last looked. A status of 1 means the backend
        // accepted the answer.
        assertEquals(1, HttpUtils.getRetrofit().create(QAService.class).requestAnswerQuestion(1902, "Yes, scan it.")
                .blockingFirst().getStatus());
        server.signIn(NewcomerBackendAccess.STUDENT);

        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // A resource id of -1 asks the router for the list fragment. commitNow attaches it at
        // once, so its views exist before the waits.
        activity.getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, RouterUtils.getStuQuestionListFragment(-1L)).commitNow();
        // The banner reports one new answer, the one posted above.
        NewcomerBackendAccess.awaitShown(activity, "你有1个新回答");
        NewcomerBackendAccess.awaitShown(activity, "Where do I submit the layout?");
        assertNotNull(AppUnderTest.shownText(activity, "Can the layout be hand-drawn?"));
        assertNotNull(AppUnderTest.shownText(activity, "已回答"));   // the answered questions' tag
        assertNotNull(AppUnderTest.shownText(activity, "我要提问"));
        assertNull(AppUnderTest.shownText(activity, "还没有提问"));

        // the question's row opens the question with its answer
        NewcomerBackendAccess.tapRowOf(activity, "Can the layout be hand-drawn?");
        // The row tap only records the intent, so the detail activity is built from it.
        Intent opened = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        StuQuestionActivity detail = Robolectric.buildActivity(StuQuestionActivity.class, opened).setup().get();
        NewcomerBackendAccess.awaitShown(detail, "Yes, scan it.");
        assertNotNull(AppUnderTest.shownText(detail, "Can the layout be hand-drawn?"));
        assertNotNull(AppUnderTest.shownText(detail, "Lin Wei"));
    }

    /** The ask form, opened as the question list's ask button opens it: a teacher is picked, the question posted. */
    @Test
    public void askATeacherThroughTheForm() throws Exception {
        server.signIn(NewcomerBackendAccess.STUDENT);
        // Builds the intent the ask button would send: the fragment path selects the
        // create-question form and the resource id of -1 is passed on.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), StuQuestionActivity.class)
                .putExtra("key_fragment_path", "/discover/CreateQuestionFragment").putExtra("resource_id", -1L);
        StuQuestionActivity activity = Robolectric.buildActivity(StuQuestionActivity.class, intent).setup().get();
        // Runs pending main-thread work so the form fragment is attached before it is looked up.
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
        // The form is added under StuQuestionDetailFragment's tag. Field.get accepts it only if it
        // is a StuCreateQuestionFragment.
        Fragment fragment = activity.getSupportFragmentManager().findFragmentByTag(StuQuestionDetailFragment.TAG);
        // The teacher choices are private, so reflection reads them. The list read here must be
        // the same object the fragment fills in place, or the wait below never ends.
        java.lang.reflect.Field items = StuCreateQuestionFragment.class.getDeclaredField("teacherItems");
        items.setAccessible(true);
        List<ActionItemBean> teachers = (List<ActionItemBean>) items.get(fragment);
        NewcomerBackendAccess.await(() -> !teachers.isEmpty());

        ((EditText) fragment.getView().findViewById(com.netease.game.gameacademy.base.R.id.et_input)).setText("May I hand in late?");
        // With text entered but no teacher chosen, submit stays disabled.
        assertFalse(fragment.getView().findViewById(R.id.stu_question_btn_submit).isEnabled()); // no teacher yet
        fragment.getView().findViewById(R.id.stu_question_lyt_teacher).performClick();
        // Running the first item's action stands in for tapping the first row of the sheet the
        // teacher row opened.
        teachers.get(0).getAction().run(); // the sheet's first row
        assertTrue(fragment.getView().findViewById(R.id.stu_question_btn_submit).isEnabled());
        fragment.getView().findViewById(R.id.stu_question_btn_submit).performClick();
        // A successful post finishes the activity, so the wait ends there.
        NewcomerBackendAccess.await(activity::isFinishing);

        // A new view model reloads the student's questions from the backend. Its first answer
        // model must be the question just posted, since the list is newest first.
        QuestionAnswerViewModel viewModel = new QuestionAnswerViewModel((Application) RuntimeEnvironment.getApplication());
        viewModel.refresh();
        NewcomerBackendAccess.await(viewModel.loaded);
        assertEquals("May I hand in late?", ((QuestionAnswerModel) viewModel.answers.get(0)).getTitle());
    }
}
