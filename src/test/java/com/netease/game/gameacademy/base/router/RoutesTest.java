package com.netease.game.gameacademy.base.router;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.core.LogisticsCenter;
import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;

/**
 * Navigation by path after App's ARouter init: each path the code builds reaches its class; an activity route
 * starts its activity, a fragment route makes its fragment, whose @Autowired field inject fills from the extras,
 * and a provider route hands out its service. The route groups whose table is in the build are checked (a group
 * joins with its classes).
 */
@RunWith(RobolectricTestRunner.class)
public class RoutesTest {
    private static final String APP = "com.netease.game.gameacademy.";

    @Test
    public void pathsReachTheirPages() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        com.netease.game.gameacademy.base.AppUnderTest.pointRouterAt(app);
        // path, class, and for a page with an @Autowired int: its extra and field
        String[][] routes = {
                {"/base/bootPage", APP + "base.splash.BootPageActivity"},
                {"/home/HomeActivity", APP + "base.home.HomeActivity"},
                {"/boxing/BoxingService", APP + "base.boxing.BoxingServiceImpl"},
                {"/course/CourseService", APP + "course.CourseServiceImpl"},
                {"/find/FindFragment", APP + "discover.DiscoverFragment"},
                {"/favorite/FavoriteBSFragment", APP + "me.favorite_list.FavoriteMasterShareListFragment"},
                {"/discover/QuestionDetailActivity", APP + "discover.newcomer.stu_question.StuQuestionActivity"},
                {"/me/LiveQuestionDetailFragment", APP + "me.live_question.detail.LiveQuestionDetailFragment", "live_question_type", "type"},
        };
        int checked = 0;
        for (String[] route : routes) {
            if (!inBuild("com.alibaba.android.arouter.routes.ARouter$$Group$$" + route[0].split("/")[1])) {
                continue;
            }
            Postcard postcard = ARouter.getInstance().build(route[0]);
            LogisticsCenter.completion(postcard);
            assertEquals(route[0], route[1], postcard.getDestination().getName());

            Bundle extras = new Bundle();
            if (route.length > 2) {
                extras.putInt(route[2], 2);
            }
            Object page = ARouter.getInstance().build(route[0]).with(extras).navigation();
            switch (postcard.getType()) {
                case ACTIVITY:
                    // the interceptors run on ARouter's pool, then the activity starts on the main thread
                    Intent started = null;
                    for (long end = System.currentTimeMillis() + 5000; started == null && System.currentTimeMillis() < end; Thread.sleep(10)) {
                        ShadowLooper.idleMainLooper();
                        started = Shadows.shadowOf(app).getNextStartedActivity();
                    }
                    assertEquals(route[1], started.getComponent().getClassName());
                    break;
                case FRAGMENT:
                    assertEquals(route[1], page.getClass().getName());
                    if (route.length > 2) {
                        ARouter.getInstance().inject(page);
                        assertEquals(2, Class.forName(route[1]).getDeclaredField(route[3]).getInt((Fragment) page));
                    }
                    break;
                default:
                    assertEquals(route[1], page.getClass().getName());
            }
            checked++;
        }
        assertTrue("no route table in the build", checked > 0);
    }

    private static boolean inBuild(String className) {
        try {
            Class.forName(className);
            return true;
        } catch (ClassNotFoundException e) {
            return false;
        }
    }
}
