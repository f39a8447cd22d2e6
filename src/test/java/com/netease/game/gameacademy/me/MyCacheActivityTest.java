package com.netease.game.gameacademy.me;

import android.view.ViewGroup;
import android.widget.TextView;

import com.netease.game.gameacademy.base.App;
import com.netease.game.gameacademy.base.AppUnderTest;
import com.netease.game.gameacademy.me.cache.MyCacheActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** J58: with nothing cached, the cache screen reads the cache store and shows its empty state. */
@RunWith(RobolectricTestRunner.class)
@Config(application = App.class, instrumentedPackages = "com.netease.loginapi.util")
public class MyCacheActivityTest {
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
    public void emptyCacheShowsTheEmptyState() throws Exception {
        app.signIn("13800000002");
        MyCacheActivity activity = Robolectric.buildActivity(MyCacheActivity.class).setup().get();
        ViewGroup empty = activity.getDataBinding().emptyView;
        String text = activity.getString(com.netease.game.gameacademy.base.R.string.base_list_empty);
        AppUnderTest.waitFor(() -> empty.getChildCount() > 0
                && text.equals(((TextView) ((ViewGroup) empty.getChildAt(empty.getChildCount() - 1)).getChildAt(1)).getText().toString()));
    }
}
