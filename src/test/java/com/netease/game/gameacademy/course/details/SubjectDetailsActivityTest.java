/*
 * One test opens subject 201 (the second route argument is 2) through the router and reads the
 * subject list's adapter items in order. Chapter headings there are SubjectDetailTitleData, and
 * every other item is cast to CourseData. It then checks the header on screen.
 */
package com.netease.game.gameacademy.course.details;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.netease.game.gameacademy.base.App;
import com.netease.game.gameacademy.base.AppUnderTest;
import com.netease.game.gameacademy.base.course.CourseData;
import com.netease.game.gameacademy.base.multitype.MultiTypeAdapter;
import com.netease.game.gameacademy.base.router.RouterUtils;
import com.netease.game.gameacademy.course.R;
import com.netease.game.gameacademy.course.data.SubjectDetailTitleData;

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

/** A subject opened by its route shows its header (its texts clear of each other) and its chapters with their courses, from the stand-in. */
@RunWith(RobolectricTestRunner.class)
@Config(application = App.class, instrumentedPackages = "com.netease.loginapi.util")
public class SubjectDetailsActivityTest {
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
    public void theSubjectShowsItsChapters() throws Exception {
        // The route only records the start, so the Intent is taken from the shadow application.
        RouterUtils.openSubjectDetail(201, 2);
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        SubjectDetailsActivity subject = Robolectric.buildActivity(SubjectDetailsActivity.class, started).setup().get();
        RecyclerView list = subject.findViewById(R.id.subject_detail_rv);

        // The list is empty until the subject's chapters arrive.
        AppUnderTest.waitFor(() -> list.getAdapter().getItemCount() > 0);
        assertEquals("From player to designer", ((TextView) subject.findViewById(R.id.subject_title)).getText().toString());
        List<String> rows = new ArrayList<>();
        for (Object item : ((MultiTypeAdapter) list.getAdapter()).getItems()) {
            // Any item that is not a chapter heading is cast to CourseData, so a row of any other
            // type would fail here with a ClassCastException.
            rows.add(item instanceof SubjectDetailTitleData ? ((SubjectDetailTitleData) item).getTitle()
                    : ((CourseData) item).getBean().getTitle());
        }
        // A heading carries its course count in brackets. "Start here(2)" is followed by two
        // courses at indexes 1 and 2, and "Going further(1)" at index 3 by one course at index 4.
        assertEquals("Start here(2)", rows.get(0));
        // Only membership is checked within the first chapter, so the order of its two courses
        // does not matter.
        assertTrue(rows.subList(1, 3).contains("Level design basics"));
        assertEquals("Going further(1)", rows.get(3));
        assertEquals("Colour and readability in UI", rows.get(4));
        assertNotNull(AppUnderTest.shownText(subject, "Start here(2)"));
        // the header's title and intro show, one clear of the other
        android.graphics.Rect title = new android.graphics.Rect();
        android.graphics.Rect intro = new android.graphics.Rect();
        AppUnderTest.shownText(subject, "From player to designer").getGlobalVisibleRect(title);
        AppUnderTest.shownText(subject, "A path through the design courses.").getGlobalVisibleRect(intro);
        // The global visible rectangles of the title and the intro must not overlap.
        assertFalse(android.graphics.Rect.intersects(title, intro));
    }
}
