/*
 * Checks, signed in as the teacher, that the homework correction list shows a hint item followed
 * by the tasks with uncorrected homeworks. The list must hold two items. It is laid out by hand so
 * its rows can be read, and each task row is joined from four text views. The row must read: task
 * title, id, status and the number of homeworks waiting.
 */
package com.netease.game.gameacademy.discover.newcomer.teacher.correct;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.netease.game.gameacademy.base.App;
import com.netease.game.gameacademy.base.AppUnderTest;
import com.netease.game.gameacademy.discover.newcomer.NewcomerBackendAccess;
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

/** A teacher's correction list shows, under the hint, the tasks with homeworks handed in and not yet corrected. */
@RunWith(RobolectricTestRunner.class)
@Config(application = App.class)
public class CorrectHomeWorkFragmentTest {
    private NewcomerBackendAccess server;

    @Before
    public void start() throws Exception {
        server = new NewcomerBackendAccess();
        server.signIn(NewcomerBackendAccess.TEACHER);
    }

    @After
    public void stop() {
        server.stop();
    }

    @Test
    public void tasksWaitingForCorrection() throws Exception {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new CorrectHomeWorkFragment()).commitNow();
        RecyclerView list = activity.findViewById(com.netease.game.gameacademy.base.R.id.recycler_view);
        // Two items: the hint at position 0 and one task.
        NewcomerBackendAccess.await(() -> list.getAdapter().getItemCount() == 2);

        // Measuring and laying out at a fixed size makes the RecyclerView create its child views
        // so they can be read.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        List<String> rows = new ArrayList<>();
        // The loop starts at 1 to skip the hint item, which has none of the four task text views.
        for (int i = 1; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            rows.add(((TextView) row.findViewById(R.id.title_text)).getText() + " " + ((TextView) row.findViewById(R.id.id_text)).getText()
                    + " " + ((TextView) row.findViewById(R.id.status_text)).getText() + " " + ((TextView) row.findViewById(R.id.count_text)).getText());
        }
        // The row joins title, id label, status and count with spaces. It shows task 1101 with one
        // homework waiting for correction.
        assertEquals(List.of("Sketch a level layout ID：1101 待批改 1"), rows);
        for (String shown : new String[]{"请前往电脑端批改", "Sketch a level layout", "ID：1101"}) {
            assertNotNull(shown, AppUnderTest.shownText(activity, shown));
        }
        assertNull(AppUnderTest.shownText(activity, "暂无学员提交作业"));
    }
}
