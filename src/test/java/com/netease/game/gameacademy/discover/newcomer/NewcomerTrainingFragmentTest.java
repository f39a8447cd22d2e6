/*
 * Opens NewcomerTrainingFragment in a bare activity against a local Backend, with a fresh server
 * per test. The teacher account signs in before the hub is made, so the roles are known when the
 * fragment chooses its tabs. The test reaches the Q&A child fragment through its tag and waits for
 * its list to load. It then reads the question texts from laid-out rows and checks the tab labels
 * and the question on screen.
 */
package com.netease.game.gameacademy.discover.newcomer;

import com.netease.game.gameacademy.base.App;
import com.netease.game.gameacademy.base.AppUnderTest;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.netease.game.gameacademy.find.R;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The legacy training hub by role; a teacher gets the teacher tabs and, first, the questions
 * waiting for an answer. (The student tabs need the question list's route, group discover, which is not in yet.)
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = App.class)
public class NewcomerTrainingFragmentTest {
    private NewcomerBackendAccess server;

    @Before
    public void start() throws Exception {
        server = new NewcomerBackendAccess();
    }

    @After
    public void stop() {
        server.stop();
    }

    /**
     * commitNow attaches the fragment and builds its views before returning, so they can be looked
     * up at once.
     */
    private static FragmentActivity openHub() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        activity.getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, new NewcomerTrainingFragment()).commitNow();
        return activity;
    }

    /** The texts of the list's rows (laid out at phone size). */
    private static List<String> rows(RecyclerView list, int textId) {
        // Lays the list out at phone size so that its rows exist as child views. Rows without the
        // given text view, such as the date header, are skipped.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        List<String> out = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView text = list.getChildAt(i).findViewById(textId);
            if (text != null) {
                out.add(text.getText().toString());
            }
        }
        return out;
    }

    @Test
    public void aTeacherSeesTheWaitingQuestions() throws Exception {
        // Signing in first fetches the user info that sets the teacher role the hub reads.
        server.signIn(NewcomerBackendAccess.TEACHER);
        FragmentActivity activity = openHub();
        // The student tab row stays hidden for a teacher.
        assertEquals(View.GONE, activity.findViewById(R.id.llstudenttabs).getVisibility());
        // The Q&A fragment is registered in the hub's child manager under its tab view's id
        // written as a string.
        View qa = activity.getSupportFragmentManager().getFragments().get(0)
                .getChildFragmentManager().findFragmentByTag(String.valueOf(R.id.llwthd)).getView();
        RecyclerView list = qa.findViewById(R.id.list);
        // The list holds two items, but only one of them has a question_text view, so rows()
        // returns a single entry.
        NewcomerBackendAccess.await(() -> list.getAdapter().getItemCount() == 2); // a date header and the question
        assertEquals(List.of("Can the layout be hand-drawn?"), rows(list, R.id.question_text));
        // Tab labels and the question are all looked for on the laid-out screen, not in the
        // adapters.
        for (String shown : new String[]{"Q&A", "Marking", "Scores", "Students", "Can the layout be hand-drawn?"}) {
            assertNotNull(shown, AppUnderTest.shownText(activity, shown));
        }
    }
}
