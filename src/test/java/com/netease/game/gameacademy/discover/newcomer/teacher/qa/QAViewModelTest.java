/*
 * Drives QAViewModel as the teacher through the test backend. A helper loads the first page of up
 * to 10 questions for a filter type and formats each as id, student, question and answer. With
 * filter type 1 the test sees the one question without an answer; it then answers it. After that,
 * type 1 comes back empty and type 2 lists both answered questions, 1902 before 1901.
 */
package com.netease.game.gameacademy.discover.newcomer.teacher.qa;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import com.netease.game.gameacademy.base.network.bean.BeanFactory;
import com.netease.game.gameacademy.base.network.bean.teacher.bean.QuestionDetailBean;
import com.netease.game.gameacademy.base.network.bean.teacher.bean.QuestionListBean;
import com.netease.game.gameacademy.base.App;
import com.netease.game.gameacademy.discover.newcomer.NewcomerBackendAccess;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** A teacher lists the questions waiting for an answer, answers them in one go, and finds them answered. */
@RunWith(RobolectricTestRunner.class)
@Config(application = App.class)
public class QAViewModelTest {
    private NewcomerBackendAccess server;
    private QAViewModel viewModel;

    @Before
    public void start() throws Exception {
        server = new NewcomerBackendAccess();
        server.signIn(NewcomerBackendAccess.TEACHER);
        viewModel = new QAViewModel((Application) RuntimeEnvironment.getApplication());
    }

    @After
    public void stop() {
        server.stop();
    }

    private List<String> questions(int filterType) throws Exception {
        // Clearing the live value first lets the await tell this call's page apart from the one a
        // previous call left there.
        viewModel.questionList.setValue(null);
        viewModel.loadQuestions(0, 10, filterType);
        BeanFactory<QuestionListBean> page = NewcomerBackendAccess.await(viewModel.questionList);
        List<String> out = new ArrayList<>();
        for (QuestionDetailBean q : page.getData().getArray().getDatas()) {
            out.add(q.getId() + " " + q.getStudent().getName() + ": " + q.getQuestion() + " / " + q.getAnswer());
        }
        return out;
    }

    @Test
    public void waitingQuestionsAreAnsweredInOneGo() throws Exception {
        // An unanswered question's answer is empty, so the formatted line ends in "/ ".
        assertEquals(List.of("1902 Chen Yu: Can the layout be hand-drawn? / "), questions(1));

        viewModel.loadAnswers("1902", "Yes, scan it.");
        // A status of 1 means the answer was accepted.
        assertEquals(1, NewcomerBackendAccess.await(viewModel.answerResult).getStatus());

        // Once answered, 1902 leaves the type-1 list and appears under type 2 next to the earlier
        // answered 1901.
        assertEquals(List.of(), questions(1));
        assertEquals(List.of("1902 Chen Yu: Can the layout be hand-drawn? / Yes, scan it.",
                "1901 Chen Yu: Where do I submit the layout? / Attach it in the task page."), questions(2));
    }
}
