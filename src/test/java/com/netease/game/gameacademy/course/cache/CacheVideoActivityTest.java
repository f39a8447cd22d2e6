package com.netease.game.gameacademy.course.cache;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.netease.game.gameacademy.base.App;
import com.netease.game.gameacademy.base.AppUnderTest;
import com.netease.game.gameacademy.base.multitype.MultiTypeAdapter;
import com.netease.game.gameacademy.base.router.RouterUtils;
import com.netease.game.gameacademy.base.video.VideoCacheManager;
import com.netease.game.gameacademy.datasource.entity.VideoCacheEntity;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * J22: the cache sheet of a video course lists its episodes, and tapping one queues it in the video cache: on the
 * mobile network it waits, on Wi-Fi it is cached (the backend stand-in serves the videos).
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

        // on Wi-Fi the next two are queued and cached to the end; the sheet opened again marks them cached
        AppUnderTest.onWifi();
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
    }

    private static List<VideoCacheEntity> stored() {
        return VideoCacheManager.getInstance().observeEntities(102).subscribeOn(io.reactivex.schedulers.Schedulers.io()).blockingFirst();
    }
}
