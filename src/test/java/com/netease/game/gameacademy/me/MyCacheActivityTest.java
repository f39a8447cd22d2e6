package com.netease.game.gameacademy.me;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.netease.game.gameacademy.base.App;
import com.netease.game.gameacademy.base.AppUnderTest;
import com.netease.game.gameacademy.base.video.VideoCacheManager;
import com.netease.game.gameacademy.datasource.entity.VideoCacheEntity;
import com.netease.game.gameacademy.me.cache.CacheDetailActivity;
import com.netease.game.gameacademy.me.cache.CachingActivity;
import com.netease.game.gameacademy.me.cache.MyCacheActivity;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.InputStream;
import java.net.InetSocketAddress;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.List;

/**
 * J58: the cache screens over the cache store; a video is downloaded by the app's cache queue from a small HLS server
 * of the test's own, then lists under its course, plays from the local server and is deleted, and a paused video is
 * resumed from the queue.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = App.class, instrumentedPackages = "com.netease.loginapi.util")
public class MyCacheActivityTest {
    private static final String COURSE = "Gameplay programming in practice";
    private AppUnderTest app;
    private HttpServer videos;

    @Before
    public void start() throws Exception {
        app = new AppUnderTest();
        freshCacheStore();
        videos = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        videos.createContext("/", exchange -> {
            byte[] body = (exchange.getRequestURI().getPath().endsWith(".m3u8")
                    ? "#EXTM3U\n#EXT-X-TARGETDURATION:10\n#EXTINF:10,\nseg0.ts\n#EXTINF:10,\nseg1.ts\n#EXT-X-ENDLIST\n"
                    : "segment bytes").getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        videos.start();
        app.signIn("13800000002");
    }

    @After
    public void stop() {
        videos.stop(0);
        app.stop();
    }

    @Test
    public void emptyCacheShowsTheEmptyState() throws Exception {
        MyCacheActivity activity = Robolectric.buildActivity(MyCacheActivity.class).setup().get();
        String text = activity.getString(com.netease.game.gameacademy.base.R.string.base_list_empty);
        AppUnderTest.waitFor(() -> AppUnderTest.shownText(activity, text) != null);
    }

    @Test
    public void aFinishedVideoListsPlaysFromTheLocalServerAndIsDeleted() throws Exception {
        VideoCacheEntity video = video(9001, "Input", 0);
        VideoCacheManager.getInstance().startServer();
        VideoCacheManager.getInstance().addEntity(video);
        AppUnderTest.waitFor(() -> stored().size() == 1 && VideoCacheManager.getInstance().isDownloaded(video.getVideoUrl(), 102));

        MyCacheActivity myCache = Robolectric.buildActivity(MyCacheActivity.class).setup().get();
        AppUnderTest.waitFor(() -> AppUnderTest.shownText(myCache, "已缓存1个视频") != null);
        assertNotNull(AppUnderTest.shownText(myCache, COURSE));
        assertNotNull(AppUnderTest.shownText(myCache, "已缓存28.61MB"));
        ((View) AppUnderTest.shownText(myCache, "已缓存1个视频").getParent()).performClick();

        CacheDetailActivity detail = Robolectric.buildActivity(CacheDetailActivity.class, nextStarted()).setup().get();
        AppUnderTest.waitFor(() -> AppUnderTest.shownText(detail, "1. Input") != null);
        ((View) AppUnderTest.shownText(detail, "1. Input").getParent()).performClick();
        Intent play = nextStarted();
        assertEquals("com.netease.game.gameacademy.course.details.CourseDetailsActivity", play.getComponent().getClassName());
        assertTrue(play.getBooleanExtra("video_cache", false));
        assertEquals(102, play.getLongExtra("course_id", 0));
        // what the player plays for it (VideoView.playUrl): the copy, from the local server
        String local = VideoCacheManager.getInstance().getPlayUrl(video.getVideoUrl(), 102);
        assertTrue(local, local.startsWith("http://127.0.0.1:"));
        assertTrue(read(local).contains("0.ts"));

        AppUnderTest.shownText(detail, "编辑").performClick();
        ((View) AppUnderTest.shownText(detail, "1. Input").getParent()).performClick();
        AppUnderTest.shownText(detail, "删除(1)").performClick();
        AppUnderTest.waitFor(() -> stored().isEmpty() && !VideoCacheManager.getInstance().isDownloaded(video.getVideoUrl(), 102));
        assertEquals(video.getVideoUrl(), VideoCacheManager.getInstance().getPlayUrl(video.getVideoUrl(), 102));
    }

    @Test
    public void aPausedVideoWaitsInTheQueueAndResumes() throws Exception {
        VideoCacheEntity waiting = video(9002, "Movement", 1);
        VideoCacheEntity paused = video(9003, "Camera", 2);
        paused.setStatus(0);  // stored paused, as the cache sheet does on a mobile network
        VideoCacheManager.getInstance().saveEntity(paused);
        AppUnderTest.waitFor(() -> stored().size() == 1);
        VideoCacheManager.getInstance().loadEntities();  // the home screen's start
        AppUnderTest.settle();

        CachingActivity queue = Robolectric.buildActivity(CachingActivity.class).setup().get();
        AppUnderTest.waitFor(() -> AppUnderTest.shownText(queue, "3. Camera") != null);
        assertNotNull(AppUnderTest.shownText(queue, "已暂停"));
        ((View) AppUnderTest.shownText(queue, "3. Camera").getParent()).performClick();
        AppUnderTest.waitFor(() -> VideoCacheManager.getInstance().isDownloaded(paused.getVideoUrl(), 102)
                && stored().get(0).getStatus() == 2);

        VideoCacheManager.getInstance().saveEntity(waiting);
        AppUnderTest.waitFor(() -> stored().size() == 2);
        CachingActivity again = Robolectric.buildActivity(CachingActivity.class).setup().get();
        AppUnderTest.waitFor(() -> AppUnderTest.shownText(again, "2. Movement") != null);
        assertNotNull(AppUnderTest.shownText(again, "等待缓存"));
        assertEquals(null, AppUnderTest.shownText(again, "3. Camera"));
    }

    private VideoCacheEntity video(long id, String name, int position) {
        VideoCacheEntity video = new VideoCacheEntity();
        video.setTimeTag(System.currentTimeMillis());
        video.setVideoId(id);
        video.setVideoUrl("http://127.0.0.1:" + videos.getAddress().getPort() + "/video/" + id + "/normal.m3u8");
        video.setVideoName(name);
        video.setVideoSize(30000000L);
        video.setStatus(-1);
        video.setPosition(position);
        video.setCourseId(102);
        video.setCourseTitle(COURSE);
        video.setFavoriteType(2);
        video.setVideoCount(3);
        video.setCategoryId(12);
        return video;
    }

    private static List<VideoCacheEntity> stored() {
        return VideoCacheManager.getInstance().observeAllEntities().subscribeOn(io.reactivex.schedulers.Schedulers.io()).blockingFirst();
    }

    private static Intent nextStarted() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    private static String read(String url) throws Exception {
        try (InputStream in = new URL(url).openStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    /**
     * The cache store and queue are singletons that outlive a test's application here (a device starts them once per
     * process): this test starts them empty, on its own application's database.
     */
    private static void freshCacheStore() throws ReflectiveOperationException {
        for (String name : new String[]{"instance", "dbName"}) {
            java.lang.reflect.Field f = com.netease.game.gameacademy.datasource.GameAcademyDatabase.class.getDeclaredField(name);
            f.setAccessible(true);
            f.set(null, null);
        }
        java.lang.reflect.Field queue = VideoCacheManager.class.getDeclaredField("entities");
        queue.setAccessible(true);
        ((List<?>) queue.get(VideoCacheManager.getInstance())).clear();
    }
}
