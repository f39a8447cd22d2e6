package com.netease.game.gameacademy.base.router;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Application;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.core.LogisticsCenter;
import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;

import org.junit.Assume;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

/**
 * Navigation by path: after ARouter's init (App's step 2) the paths the code builds reach their
 * classes, an activity route starts its activity, and inject fills a page's @Autowired fields from
 * the extras. A route whose table is not in the build yet (it joins with its classes) is passed over.
 */
@RunWith(RobolectricTestRunner.class)
public class RoutesTest {
    private static final String APP = "com.netease.game.gameacademy.";

    @Test
    public void pathsReachTheirClasses() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ARouter.init(app);
        String[][] routes = {
                {"/base/bootPage", APP + "base.splash.BootPageActivity"},
                {"/home/HomeActivity", APP + "base.home.HomeActivity"},
                {"/boxing/BoxingService", APP + "base.boxing.BoxingServiceImpl"},
                {"/course/CourseService", APP + "course.CourseServiceImpl"},
                {"/find/FindFragment", APP + "discover.DiscoverFragment"},
                {"/favorite/FavoriteBSFragment", APP + "me.favorite_list.FavoriteMasterShareListFragment"},
                {"/discover/QuestionDetailActivity", APP + "discover.newcomer.stu_question.StuQuestionActivity"},
                {"/me/LiveQuestionDetailFragment", APP + "me.live_question.detail.LiveQuestionDetailFragment"},
        };
        int checked = 0;
        for (String[] route : routes) {
            if (!inBuild(group(route[0]))) {
                continue;
            }
            Postcard postcard = ARouter.getInstance().build(route[0]);
            LogisticsCenter.completion(postcard);
            assertEquals(route[0], route[1], postcard.getDestination().getName());
            checked++;
        }
        Assume.assumeTrue("no route table in the build yet", checked > 0);
    }

    @Test
    public void activityRouteStartsItsActivity() {
        Assume.assumeTrue(inBuild(group("/base/bootPage")));
        Application app = RuntimeEnvironment.getApplication();
        ARouter.init(app);
        ARouter.getInstance().build("/base/bootPage").navigation();
        Intent started = Shadows.shadowOf(app).getNextStartedActivity();
        assertEquals(APP + "base.splash.BootPageActivity", started.getComponent().getClassName());
    }

    @Test
    public void injectFillsAutowiredExtras() throws Exception {
        String page = APP + "me.live_question.detail.LiveQuestionDetailFragment";
        Assume.assumeTrue(inBuild(group("/me/LiveQuestionDetailFragment")));
        ARouter.init(RuntimeEnvironment.getApplication());
        Fragment fragment = (Fragment) ARouter.getInstance().build("/me/LiveQuestionDetailFragment")
                .withInt("live_question_type", 2).navigation();
        assertNotNull(fragment);
        ARouter.getInstance().inject(fragment);
        assertEquals(2, Class.forName(page).getDeclaredField("type").getInt(fragment));
    }

    /** The route table of a path's group (its first segment). */
    private static String group(String path) {
        return "com.alibaba.android.arouter.routes.ARouter$$Group$$" + path.split("/")[1];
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
