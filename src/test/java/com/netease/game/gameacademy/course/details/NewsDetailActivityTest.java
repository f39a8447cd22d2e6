package com.netease.game.gameacademy.course.details;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import com.netease.game.gameacademy.base.App;
import com.netease.game.gameacademy.base.AppUnderTest;
import com.netease.game.gameacademy.base.router.RouterUtils;
import com.netease.game.gameacademy.course.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** J24: a news item opened by its route shows its title and source line from the stand-in. */
@RunWith(RobolectricTestRunner.class)
@Config(application = App.class, instrumentedPackages = "com.netease.loginapi.util")
public class NewsDetailActivityTest {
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
    public void theNewsShowsItsTitle() throws Exception {
        RouterUtils.openNewsDetail(302, 5);
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        NewsDetailActivity detail = Robolectric.buildActivity(NewsDetailActivity.class, started).setup().get();

        TextView title = detail.findViewById(R.id.news_title);
        AppUnderTest.waitFor(() -> title.getText().length() > 0);
        assertEquals("New course library", title.getText().toString());
        assertTrue(((TextView) detail.findViewById(R.id.news_info)).getText().toString().startsWith("Academy"));
        assertNotNull(AppUnderTest.shownText(detail, "New course library"));
    }
}
