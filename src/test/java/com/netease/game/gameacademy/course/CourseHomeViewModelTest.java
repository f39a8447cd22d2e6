package com.netease.game.gameacademy.course;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.netease.game.gameacademy.base.course.HomeData;
import com.netease.game.gameacademy.base.network.bean.course.CourseBaseBean;
import com.netease.game.gameacademy.course.data.BannerData;
import com.netease.game.gameacademy.course.data.CourseHomeData;
import com.netease.game.gameacademy.course.data.LatestNewsHomeData;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import stubs.server.Backend;

/** J18: the course home feed is built from the backend stand-in's catalogue, as CourseFragment starts it. */
@RunWith(RobolectricTestRunner.class)
public class CourseHomeViewModelTest {
    private Backend backend;

    @Before
    public void start() throws Exception {
        backend = Backend.start(0, Backend.defaultData());
        System.setProperty(Backend.HOST_PROPERTY, backend.url());
        // a visitor: no user left from an earlier test in this JVM (its career direction filters the recommendations)
        com.netease.game.gameacademy.base.repositories.UInfoRepository.getInstance().userInfo = null;
    }

    @After
    public void stop() {
        backend.stop();
        System.clearProperty(Backend.HOST_PROPERTY);
    }

    /** The requests run on the io scheduler and answer on the main looper. */
    private static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 1000; i++) {
            ShadowLooper.idleMainLooper();
            if (done.getAsBoolean()) {
                return;
            }
            Thread.sleep(10);
        }
        fail("no answer");
    }

    @Test
    public void theFeedHoldsBannersRecommendedCoursesAndNews() throws Exception {
        CourseHomeViewModel viewModel = new CourseHomeViewModel(RuntimeEnvironment.getApplication());
        CourseRepository repository = CourseRepository.getInstance();
        // CourseFragment.init: the categories' arrival starts the home load
        repository.refreshCourseCategories();
        await(() -> repository.getCourseCategoriesLiveData().getValue() != null);
        repository.loadCourses(true, 20);
        await(() -> find(viewModel.getHomeDataList(), LatestNewsHomeData.class).size() > 0);

        List<HomeData> feed = viewModel.getHomeDataList();
        assertEquals(2, ((BannerData) feed.get(0)).getBanners().size());
        List<String> titles = new ArrayList<>();
        for (CourseBaseBean course : ((CourseHomeData) find(feed, CourseHomeData.class).get(0)).getCourses()) {
            titles.add(course.getTitle());
        }
        assertTrue(titles.contains("Level design basics"));
        assertEquals("New course library", ((LatestNewsHomeData) find(feed, LatestNewsHomeData.class).get(0)).getNews().getTitle());
    }

    private static List<HomeData> find(List<HomeData> feed, Class<?> type) {
        List<HomeData> found = new ArrayList<>();
        for (HomeData item : feed) {
            if (type.isInstance(item)) {
                found.add(item);
            }
        }
        return found;
    }
}
