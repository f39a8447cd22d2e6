/*
 * Tests the cache screens against the VideoCacheManager singleton and a local HttpServer that
 * serves the same two-segment HLS playlist on every playlist path. Each test builds entities with
 * video, all pointing at that server, and moves them through their statuses by controlling the
 * second segment: a held video id blocks its seg1.ts, so a download can be seen at status 1 before
 * it reaches 2. The store is read back through stored, which blocks for the first emission of
 * observeAllEntities on an io thread. Screens are driven by tapping rows found through shownText.
 * start empties the manager's in-memory queue, starts the server and signs in; stop releases any
 * held video before stopping the server.
 */
package com.netease.game.gameacademy.me;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.netease.game.gameacademy.base.App;
import com.netease.game.gameacademy.base.AppUnderTest;
import com.netease.game.gameacademy.base.network.bean.course.CourseBaseBean;
import com.netease.game.gameacademy.base.repositories.StudyHistoryRepository;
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
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;

/**
 * The cache screens over the cache store; a video is downloaded by the app's cache queue from a small HLS server
 * of the test's own, then lists under its course with its watch record, plays from the local server and is deleted; in
 * the queue a paused video keeps its place and resumes, and a finished one leaves the list; a course deleted from My
 * cache stays gone when another video finishes.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = App.class, instrumentedPackages = "com.netease.loginapi.util")
public class MyCacheActivityTest {
    /**
     * The course title every entity from video gets unless the test overwrites it; the My cache
     * screen lists videos under it.
     */
    private static final String COURSE = "Gameplay programming in practice";
    private AppUnderTest app;
    /**
     * Bound to port 0 so that a free port is chosen; video reads the port back when it builds
     * URLs.
     */
    private HttpServer videos;
    /** Videos whose second segment the server holds back until the test lets it through. */
    private final Set<String> held = ConcurrentHashMap.newKeySet();

    @Before
    public void start() throws Exception {
        app = new AppUnderTest();
        freshCacheStore();
        // Port 0 picks a free port, and a backlog of 0 takes the system default.
        videos = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        // A cached pool lets a request wait on a held segment while other requests, such as
        // playlist fetches, are still served.
        videos.setExecutor(Executors.newCachedThreadPool());
        videos.createContext("/", exchange -> {
            String path = exchange.getRequestURI().getPath();
            // The video id is the third path element: /video/9001/seg1.ts splits into "", "video",
            // "9001", "seg1.ts", so index 2 is 9001. Only seg1.ts waits, so seg0 completes and the
            // download stays part-way.
            while (path.endsWith("seg1.ts") && held.contains(path.split("/")[2])) {
                // Polls every 20 ms until the test removes the id from held.
                sleep();
            }
            // Every path ending in .m3u8 gets the same two-segment playlist and every other path a
            // short fixed body, so all videos download the same way.
            byte[] body = (exchange.getRequestURI().getPath().endsWith(".m3u8")
                    ? "#EXTM3U\n#EXT-X-TARGETDURATION:10\n#EXTINF:10,\nseg0.ts\n#EXTINF:10,\nseg1.ts\n#EXT-X-ENDLIST\n"
                    : "segment bytes").getBytes(StandardCharsets.UTF_8);
            // The full length is known up front because the body is built completely before
            // sending.
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        videos.start();
        app.signIn("13800000002");
    }

    @After
    public void stop() {
        // Clearing held first releases any handler still waiting on a held segment; stop(0) then
        // stops the server without a delay.
        held.clear();
        videos.stop(0);
        app.stop();
    }

    @Test
    public void emptyCacheShowsTheEmptyState() throws Exception {
        // The queue was emptied in start, so the list shows the base module's empty text.
        MyCacheActivity activity = Robolectric.buildActivity(MyCacheActivity.class).setup().get();
        String text = activity.getString(com.netease.game.gameacademy.base.R.string.base_list_empty);
        AppUnderTest.waitFor(() -> AppUnderTest.shownText(activity, text) != null);
    }

    @Test
    public void aFinishedVideoListsPlaysFromTheLocalServerAndIsDeleted() throws Exception {
        // Position 0 makes this video's row read "1. Input" on the detail screen; the row number
        // is the position plus one.
        VideoCacheEntity video = video(9001, "Input", 0);
        held.add("9001");
        VideoCacheManager.getInstance().startServer();
        VideoCacheManager.getInstance().addEntity(video);
        // the store is written on io threads: the download is under way (1) before it completes (2), as a real one is
        AppUnderTest.waitFor(() -> stored(9001) != null && stored(9001).getStatus() == 1);
        // Releasing the held segment lets the download complete.
        held.remove("9001");
        // Waits on both the manager's downloaded check and the stored status, since the two are
        // not required to change together.
        AppUnderTest.waitFor(() -> VideoCacheManager.getInstance().isDownloaded(video.getVideoUrl(), 102)
                && stored(9001).getStatus() == 2);

        // the player records that the video was watched to 2:05
        CourseBaseBean course = new CourseBaseBean();
        course.setId(102);
        course.setType(2);
        // 125 seconds is 2:05, which the detail row shows as 02:05; video id 9001 ties the record
        // to the cached video.
        StudyHistoryRepository.getInstance().saveVideoProgress(125, course, 1, 1, 9001, 1, 125);

        MyCacheActivity myCache = Robolectric.buildActivity(MyCacheActivity.class).setup().get();
        AppUnderTest.waitFor(() -> AppUnderTest.shownText(myCache, "已缓存1个视频") != null);
        assertNotNull(AppUnderTest.shownText(myCache, COURSE));
        // The size shown comes from the 30000000 bytes set in video: 30000000 / 1048576 = 28.61
        // MB.
        assertNotNull(AppUnderTest.shownText(myCache, "已缓存28.61MB"));
        ((View) AppUnderTest.shownText(myCache, "已缓存1个视频").getParent()).performClick();

        // Clicking the card started CacheDetailActivity; its intent is taken from the queue and
        // built into an activity.
        CacheDetailActivity detail = Robolectric.buildActivity(CacheDetailActivity.class, nextStarted()).setup().get();
        AppUnderTest.waitFor(() -> AppUnderTest.shownText(detail, "1. Input") != null);
        assertNotNull(AppUnderTest.shownText(detail, "已观看02:05"));
        // the course has more videos than are cached: the row above them opens its cache sheet
        ((View) AppUnderTest.shownText(detail, "缓存更多").getParent()).performClick();
        // Checked by class name only; that intent is not built into an activity.
        assertEquals("com.netease.game.gameacademy.course.cache.CacheVideoActivity", nextStarted().getComponent().getClassName());
        ((View) AppUnderTest.shownText(detail, "1. Input").getParent()).performClick();
        Intent play = nextStarted();
        // Tapping a cached video opens course details with the video_cache flag and course id 102,
        // instead of a player screen.
        assertEquals("com.netease.game.gameacademy.course.details.CourseDetailsActivity", play.getComponent().getClassName());
        assertTrue(play.getBooleanExtra("video_cache", false));
        assertEquals(102, play.getLongExtra("course_id", 0));
        // what the player plays for it (VideoView.playUrl): the copy, from the local server
        String local = VideoCacheManager.getInstance().getPlayUrl(video.getVideoUrl(), 102);
        assertTrue(local, local.startsWith("http://127.0.0.1:"));
        // The locally served playlist still lists segments ending in 0.ts.
        assertTrue(read(local).contains("0.ts"));

        // In edit mode a row click selects the row, and the delete label counts the selection,
        // here one.
        AppUnderTest.shownText(detail, "编辑").performClick();
        ((View) AppUnderTest.shownText(detail, "1. Input").getParent()).performClick();
        AppUnderTest.shownText(detail, "删除(1)").performClick();
        // Waits until both the store is empty and the manager no longer reports the copy as
        // downloaded.
        AppUnderTest.waitFor(() -> stored().isEmpty() && !VideoCacheManager.getInstance().isDownloaded(video.getVideoUrl(), 102));
        // With no copy left, getPlayUrl gives back the remote URL unchanged.
        assertEquals(video.getVideoUrl(), VideoCacheManager.getInstance().getPlayUrl(video.getVideoUrl(), 102));
    }

    @Test
    public void aDeletedCourseStaysGoneWhenAnotherVideoFinishes() throws Exception {
        // Video 9006 in course 102 finishes, while 9007 in course 103 is left part-way, so My
        // cache first lists only course 102.
        VideoCacheEntity cached = video(9006, "Input", 0);
        held.add("9006");
        VideoCacheManager.getInstance().addEntity(cached);
        AppUnderTest.waitFor(() -> stored(9006) != null && stored(9006).getStatus() == 1);
        held.remove("9006");
        AppUnderTest.waitFor(() -> VideoCacheManager.getInstance().isDownloaded(cached.getVideoUrl(), 102) && stored(9006).getStatus() == 2);
        VideoCacheEntity other = video(9007, "Shaders", 0);
        other.setCourseId(103);
        other.setCourseTitle("Rendering basics");
        held.add("9007");
        VideoCacheManager.getInstance().addEntity(other);
        AppUnderTest.waitFor(() -> stored(9007) != null && stored(9007).getStatus() == 1);

        MyCacheActivity myCache = Robolectric.buildActivity(MyCacheActivity.class).setup().get();
        AppUnderTest.waitFor(() -> AppUnderTest.shownText(myCache, "已缓存1个视频") != null);
        AppUnderTest.shownText(myCache, "编辑").performClick();
        ((View) AppUnderTest.shownText(myCache, "已缓存1个视频").getParent()).performClick();
        AppUnderTest.shownText(myCache, "删除(1)").performClick();
        // Deleting removes the course card at once, without any wait.
        assertEquals(null, AppUnderTest.shownText(myCache, COURSE));
        // the other course's video finishes and lists; the deleted course does not come back with it
        held.remove("9007");
        // Once 9007 finishes, the one remaining card must be course 103's, not the deleted course.
        AppUnderTest.waitFor(() -> stored(9007).getStatus() == 2 && AppUnderTest.shownText(myCache, "已缓存1个视频") != null);
        assertNotNull(AppUnderTest.shownText(myCache, "Rendering basics"));
        assertEquals(null, AppUnderTest.shownText(myCache, COURSE));
    }

    @Test
    public void aPausedVideoWaitsInTheQueueAndResumes() throws Exception {
        // Positions 1 and 2 give the rows "2. Movement" and "3. Camera".
        VideoCacheEntity waiting = video(9002, "Movement", 1);
        VideoCacheEntity paused = video(9003, "Camera", 2);
        paused.setStatus(0);  // stored paused, as the cache sheet does on a mobile network
        VideoCacheManager.getInstance().saveEntity(paused);
        // The store is written asynchronously, so the test waits for the one entity before loading
        // the queue.
        AppUnderTest.waitFor(() -> stored().size() == 1);
        VideoCacheManager.getInstance().loadEntities();  // the home screen's start
        AppUnderTest.settle();

        CachingActivity queue = Robolectric.buildActivity(CachingActivity.class).setup().get();
        AppUnderTest.waitFor(() -> AppUnderTest.shownText(queue, "3. Camera") != null);
        assertNotNull(AppUnderTest.shownText(queue, "已暂停"));
        // Held before the tap so that the resumed download stops at status 1, where it can be
        // observed.
        held.add("9003");
        ((View) AppUnderTest.shownText(queue, "3. Camera").getParent()).performClick();
        // get(0) is the only stored entity at this point.
        AppUnderTest.waitFor(() -> stored().get(0).getStatus() == 1);
        held.remove("9003");
        AppUnderTest.waitFor(() -> VideoCacheManager.getInstance().isDownloaded(paused.getVideoUrl(), 102)
                && stored().get(0).getStatus() == 2);

        // The second entity is only saved here, and a new queue screen must still show it as
        // waiting while the finished video no longer appears.
        VideoCacheManager.getInstance().saveEntity(waiting);
        AppUnderTest.waitFor(() -> stored().size() == 2);
        CachingActivity again = Robolectric.buildActivity(CachingActivity.class).setup().get();
        AppUnderTest.waitFor(() -> AppUnderTest.shownText(again, "2. Movement") != null);
        assertNotNull(AppUnderTest.shownText(again, "等待缓存"));
        assertEquals(null, AppUnderTest.shownText(again, "3. Camera"));
    }

    @Test
    public void inTheQueueAPausedVideoKeepsItsPlaceAndAFinishedOneLeaves() throws Exception {
        // Positions 3 and 4 give the rows "4. Lighting" and "5. Audio"; both are held, so neither
        // can finish until released.
        VideoCacheEntity lighting = video(9004, "Lighting", 3);
        VideoCacheEntity audio = video(9005, "Audio", 4);
        held.add("9004");
        held.add("9005");
        VideoCacheManager.getInstance().saveEntity(lighting);
        VideoCacheManager.getInstance().saveEntity(audio);
        AppUnderTest.waitFor(() -> stored().size() == 2);
        VideoCacheManager.getInstance().loadEntities();  // the home screen's start
        AppUnderTest.settle();
        CachingActivity queue = Robolectric.buildActivity(CachingActivity.class).setup().get();
        // Both rows first show the waiting status.
        AppUnderTest.waitFor(() -> "等待缓存".equals(status(queue, "4. Lighting")) && "等待缓存".equals(status(queue, "5. Audio")));

        // a running video is paused: it stays, paused, and the queue goes on with the next
        tap(queue, "4. Lighting");
        // A status ending in B/s is a transfer rate, which marks this row as the one running.
        AppUnderTest.waitFor(() -> status(queue, "4. Lighting").endsWith("B/s"));
        // A second tap on the running row pauses it, and the queue then starts the next video.
        tap(queue, "4. Lighting");
        AppUnderTest.waitFor(() -> status(queue, "5. Audio").endsWith("B/s"));
        assertEquals("已暂停", status(queue, "4. Lighting"));
        AppUnderTest.waitFor(() -> stored(9004).getStatus() == 0);   // the store is written on an io thread

        // resuming it pauses the running one; once it has finished it leaves the list
        tap(queue, "4. Lighting");
        AppUnderTest.waitFor(() -> stored(9004).getStatus() == 1);
        held.remove("9004");
        // A finished video leaves the queue's list, so its row disappearing together with status 2
        // marks completion.
        AppUnderTest.waitFor(() -> AppUnderTest.shownText(queue, "4. Lighting") == null && stored(9004).getStatus() == 2);
        assertTrue(VideoCacheManager.getInstance().isDownloaded(lighting.getVideoUrl(), 102));
        // Resuming Lighting paused Audio, which stays listed as paused.
        assertEquals("已暂停", status(queue, "5. Audio"));
        AppUnderTest.waitFor(() -> stored(9005).getStatus() == 0);

        tap(queue, "5. Audio");
        AppUnderTest.waitFor(() -> stored(9005).getStatus() == 1);
        held.remove("9005");
        String empty = queue.getString(com.netease.game.gameacademy.base.R.string.base_list_empty);
        // After the last video finishes, the queue is empty and shows the base empty text.
        AppUnderTest.waitFor(() -> AppUnderTest.shownText(queue, empty) != null && stored(9005).getStatus() == 2);
    }

    /** The status line of the queue's row with that title (null when no such row shows). */
    private static String status(CachingActivity queue, String title) {
        TextView shown = AppUnderTest.shownText(queue, title);
        // The status view is looked up in the title's parent row, so the title and the status must
        // be siblings.
        return shown == null ? null : ((TextView) ((View) shown.getParent()).findViewById(R.id.status_text)).getText().toString();
    }

    /**
     * Clicks the row that holds the title, not the text itself; it throws if the title is not
     * shown.
     */
    private static void tap(CachingActivity queue, String title) {
        ((View) AppUnderTest.shownText(queue, title).getParent()).performClick();
    }

    /**
     * Searches one snapshot of the store and returns null when the id is missing, which the waits
     * treat as not ready yet.
     */
    private static VideoCacheEntity stored(long videoId) {
        for (VideoCacheEntity entity : stored()) {
            if (entity.getVideoId() == videoId) {
                return entity;
            }
        }
        return null;
    }

    private static void sleep() {
        try {
            // 20 ms is the polling interval for a held request; an interrupt is re-set on the
            // thread rather than dropped.
            Thread.sleep(20);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    /**
     * Every entity starts at status -1, in course 102, with a 30000000-byte size and a URL on the
     * test server whose path carries the id that the hold check reads.
     */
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
        // Subscribes on an io thread and blocks for the first emitted list, so the result is a
        // snapshot that does not update afterwards.
        return VideoCacheManager.getInstance().observeAllEntities().subscribeOn(io.reactivex.schedulers.Schedulers.io()).blockingFirst();
    }

    private static Intent nextStarted() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    private static String read(String url) throws Exception {
        // Reads the whole response as UTF-8 text; try-with-resources closes the stream.
        try (InputStream in = new URL(url).openStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    /**
     * The cache queue is a singleton that outlives a test's application here (a device starts it once per process):
     * this test starts it empty (AppUnderTest drops the database an earlier test opened).
     */
    private static void freshCacheStore() throws ReflectiveOperationException {
        // Reaches the private entities list by reflection and clears it in place on the singleton.
        java.lang.reflect.Field queue = VideoCacheManager.class.getDeclaredField("entities");
        queue.setAccessible(true);
        ((List<?>) queue.get(VideoCacheManager.getInstance())).clear();
    }
}
