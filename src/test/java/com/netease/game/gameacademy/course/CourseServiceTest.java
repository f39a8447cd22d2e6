/*
 * Starts a Backend on port 0 with its default data, points the host system property at its URL and
 * initialises Configuration. The test builds CourseService through HttpUtils and reads the
 * categories and one course with blocking calls. stop shuts the Backend down and clears the
 * property.
 */
package com.netease.game.gameacademy.course;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.netease.enterprise.platform.baseutils.sp.Configuration;
import com.netease.game.gameacademy.base.App;
import com.netease.game.gameacademy.base.network.HttpUtils;
import com.netease.game.gameacademy.base.network.api.CourseService;
import com.netease.game.gameacademy.base.network.bean.BeanFactory;
import com.netease.game.gameacademy.base.network.bean.course.CourseCategoryBean;
import com.netease.game.gameacademy.base.network.bean.course.CourseContextBean;
import com.netease.game.gameacademy.base.utils.multiprocesspreferences.ConfigStrategyFactory;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import stubs.server.Backend;

/** The app's CourseService, as HttpUtils builds it, reaches the backend stand-in named by the host setting. */
@RunWith(RobolectricTestRunner.class)
@Config(application = App.class)
public class CourseServiceTest {
    private Backend backend;

    @Before
    public void start() throws Exception {
        backend = Backend.start(0, Backend.defaultData());
        System.setProperty(Backend.HOST_PROPERTY, backend.url());
        // Initialises Configuration with the default strategy before the test's first request goes
        // out.
        Configuration.init(RuntimeEnvironment.getApplication(), new ConfigStrategyFactory.DefaultConfig());
    }

    @After
    public void stop() {
        backend.stop();
        // System properties outlive a test in the same JVM, so clearing this keeps later tests
        // from pointing at a stopped server.
        System.clearProperty(Backend.HOST_PROPERTY);
    }

    @Test
    public void categoriesAndACourseComeFromTheStandIn() {
        CourseService courses = HttpUtils.getRetrofit().create(CourseService.class);
        // blockingFirst waits for the first emitted response, so the assertions run only after the
        // HTTP call returns.
        BeanFactory<CourseCategoryBean> categories = courses.getCourseCategory().blockingFirst();
        assertTrue(categories.isSuccess());
        assertEquals("Game design", categories.getData().getArray().getDatas().get(0).getName());
        assertEquals(3, categories.getData().getArray().getDatas().size());

        // In the default data, course 101 is titled Level design basics and belongs to category
        // 11.
        BeanFactory<CourseContextBean> course = courses.getCourseInfo(101).blockingFirst();
        assertEquals("Level design basics", course.getData().getObject().getTitle());
        assertEquals(11, course.getData().getObject().getCategoryId());
    }
}
