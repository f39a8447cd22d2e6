package com.netease.game.gameacademy.me;

import static org.junit.Assert.assertEquals;

import com.netease.game.gameacademy.base.App;
import com.netease.game.gameacademy.base.AppUnderTest;
import com.netease.game.gameacademy.base.network.HttpUtils;
import com.netease.game.gameacademy.base.network.api.ActivityService;
import com.netease.game.gameacademy.base.repositories.ActivityRepository;
import com.netease.game.gameacademy.me.my_activity.MyActivityActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** J60: an activity the user signed up for is listed on "my activities". */
@RunWith(RobolectricTestRunner.class)
@Config(application = App.class, instrumentedPackages = "com.netease.loginapi.util")
public class MyActivityActivityTest {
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
    public void signedUpActivityIsListed() throws Exception {
        app.signIn("13800000002");
        HttpUtils.getRetrofit().create(ActivityService.class).joinActivity(701L, false, "{}", "").blockingFirst();

        Robolectric.buildActivity(MyActivityActivity.class).setup();
        AppUnderTest.waitFor(() -> ActivityRepository.getInstance().activities.containsKey(701L));
        assertEquals("48-hour game jam", ActivityRepository.getInstance().activities.get(701L).getTitle());
    }
}
