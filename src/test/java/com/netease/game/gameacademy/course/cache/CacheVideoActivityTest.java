package com.netease.game.gameacademy.course.cache;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.netease.game.gameacademy.base.App;
import com.netease.game.gameacademy.base.AppUnderTest;
import com.netease.game.gameacademy.base.multitype.MultiTypeAdapter;
import com.netease.game.gameacademy.base.router.RouterUtils;
import com.netease.game.gameacademy.base.video.VideoCacheManager;
import com.netease.game.gameacademy.course.details.CourseDetailsActivity;
import com.netease.game.gameacademy.datasource.entity.VideoCacheEntity;
import com.netease.game.gameacademy.me.cache.CacheDetailActivity;
import com.netease.game.gameacademy.me.cache.MyCacheActivity;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

/**
 * The cache sheet of a video course lists its episodes, and tapping one queues it in the video cache: on the
 * mobile network it waits, on Wi-Fi it is cached (the backend stand-in serves the videos); from My cache a cached
 * episode plays in the course page through the local server.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = App.class, instrumentedPackages = "com.netease.loginapi.util")
public class CacheVideoActivityTest {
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
    public void anEpisodeIsQueued() throws Exception {
        CacheVideoActivity opener = Robolectric.buildActivity(CacheVideoActivity.class).get();
        RouterUtils.openCacheVideo(102, 1, 0, opener);
        Intent started = shadowOf(opener).getNextStartedActivity();
        CacheVideoActivity cache = Robolectric.buildActivity(CacheVideoActivity.class, started).setup().get();
        RecyclerView list = cache.getDataBinding().cacheList;

        AppUnderTest.waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 3);
        List<String> titles = new ArrayList<>();
        for (Object item : ((MultiTypeAdapter) list.getAdapter()).getItems()) {
            titles.add(((CacheDownLoadBean) item).getTitle());
        }
        assertEquals(List.of("Input", "Movement", "Camera"), titles);
        // at phone size: the episodes, the sheet's close button and the quality's selector show
        assertNotNull(AppUnderTest.shownText(cache, "Movement"));
        assertNotNull(AppUnderTest.shownText(cache, cache.getString(com.netease.game.gameacademy.course.R.string.close)));
        assertTrue(cache.getDataBinding().qualitySelector.isShown() && cache.getDataBinding().qualitySelector.getHeight() > 0);

        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        list.getChildAt(0).findViewById(com.netease.game.gameacademy.course.R.id.rootLayout).performClick();
        CacheDownLoadBean first = (CacheDownLoadBean) ((MultiTypeAdapter) list.getAdapter()).getItems().get(0);
        assertEquals(1, first.getStatus());
        // on the host's cellular network the episode is stored paused, and the Wi-Fi prompt shows
        AppUnderTest.waitFor(() -> stored().size() == 1);
        assertEquals("Input", stored().get(0).getVideoName());
        AppUnderTest.waitFor(() -> cache.getSupportFragmentManager().findFragmentByTag("cellularCache") != null);

        // on Wi-Fi the next two are queued at SD and cached to the end; the sheet opened again marks them cached
        AppUnderTest.onWifi();
        cache.getDataBinding().qualitySelector.performClick();
        AppUnderTest.settle();
        PopupWindow sheet = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        RecyclerView qualities = sheet.getContentView().findViewById(com.netease.game.gameacademy.base.R.id.rv_sheet_message);
        TextView sd = qualities.findViewHolderForAdapterPosition(0).itemView.findViewById(com.netease.game.gameacademy.base.R.id.message_view);
        assertTrue("SD".equals(sd.getText().toString()) && sd.isShown());
        sd.performClick();
        list.getChildAt(1).findViewById(com.netease.game.gameacademy.course.R.id.rootLayout).performClick();
        list.getChildAt(2).findViewById(com.netease.game.gameacademy.course.R.id.rootLayout).performClick();
        AppUnderTest.waitFor(() -> stored().stream().filter(e -> VideoCacheManager.getInstance()
                .isDownloaded(e.getVideoUrl(), e.getCourseId())).count() == 2);
        CacheVideoActivity again = Robolectric.buildActivity(CacheVideoActivity.class, started).setup().get();
        RecyclerView rows = again.getDataBinding().cacheList;
        AppUnderTest.waitFor(() -> rows.getAdapter() != null && rows.getAdapter().getItemCount() == 3);
        List<Integer> statuses = new ArrayList<>();
        for (Object item : ((MultiTypeAdapter) rows.getAdapter()).getItems()) {
            statuses.add(((CacheDownLoadBean) item).getStatus());
        }
        assertEquals(List.of(0, 2, 2), statuses);

        // Me → My cache → the course → an episode: the course page plays it (its length shows); with the network gone
        // (the stand-in stopped) the other cached one plays too, from the local server; then the page is left
        VideoCacheManager.getInstance().startServer();  // the home screen's start
        MyCacheActivity myCache = Robolectric.buildActivity(MyCacheActivity.class).setup().get();
        AppUnderTest.waitFor(() -> AppUnderTest.shownText(myCache, "已缓存2个视频") != null);
        ((View) AppUnderTest.shownText(myCache, "已缓存2个视频").getParent()).performClick();
        CacheDetailActivity detail = Robolectric.buildActivity(CacheDetailActivity.class, nextStarted()).setup().get();
        AppUnderTest.waitFor(() -> AppUnderTest.shownText(detail, "2. Movement") != null);
        ((View) AppUnderTest.shownText(detail, "2. Movement").getParent()).performClick();
        ActivityController<CourseDetailsActivity> course = Robolectric.buildActivity(CourseDetailsActivity.class, nextStarted()).setup();
        AppUnderTest.waitFor(() -> AppUnderTest.shownText(course.get(), "/15:00") != null);
        app.backend.stop();
        ((View) AppUnderTest.shownText(course.get(), "3. Camera").getParent()).performClick();
        AppUnderTest.waitFor(() -> AppUnderTest.shownText(course.get(), "/12:30") != null);
        course.pause().stop().destroy();
    }

    private static Intent nextStarted() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    private static List<VideoCacheEntity> stored() {
        return VideoCacheManager.getInstance().observeEntities(102).subscribeOn(io.reactivex.schedulers.Schedulers.io()).blockingFirst();
    }
}
