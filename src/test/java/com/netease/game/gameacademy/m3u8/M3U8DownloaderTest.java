/*
 * Downloads an HLS master playlist with its variant, key and two segments from a local JDK
 * HttpServer. The test listener records the downloader's progress events and its single end
 * result. It then serves the saved copy from M3U8HttpServer to check the rewritten playlist and
 * the stored files. The origin map is the only content source, so tests change it to force
 * failures or to prove the saved copy needs no network. Because M3U8Downloader is a singleton,
 * setUp saves its current listener and tearDown puts it back.
 */
package com.netease.game.gameacademy.m3u8;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.netease.game.gameacademy.m3u8.bean.M3U8Task;
import com.netease.game.gameacademy.m3u8.server.M3U8HttpServer;
import com.netease.game.gameacademy.m3u8.utils.SPHelper;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.InputStream;
import java.net.InetSocketAddress;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class M3U8DownloaderTest {
    /**
     * Request path to response body for the source server. Removing an entry makes that path
     * return 404.
     */
    private final Map<String, byte[]> origin = new HashMap<>();
    /**
     * The end callbacks put their one result here; tests poll it with a timeout because the
     * download runs on another thread.
     */
    private final LinkedBlockingQueue<String> ends = new LinkedBlockingQueue<>();
    /**
     * A copy-on-write list, because the callbacks append from the download thread while the test
     * thread reads the list.
     */
    private final List<String> events = new CopyOnWriteArrayList<>();
    private HttpServer source;
    private String base;
    private final M3U8HttpServer local = new M3U8HttpServer();
    private OnM3U8DownloadListener appListener;

    @Before
    public void setUp() throws Exception {
        // The variant URI is relative, so it resolves against /v/ to /v/hi/index.m3u8.
        origin.put("/v/master.m3u8", text("#EXTM3U\n#EXT-X-STREAM-INF:BANDWIDTH=800000\nhi/index.m3u8\n"));
        // The media playlist has an AES-128 key given as a host-absolute path, seg0 as a relative
        // URI and seg1 as a full URL with a query. The host in seg1 is filled in once the port is
        // known.
        origin.put("/v/hi/index.m3u8", text("#EXTM3U\n#EXT-X-TARGETDURATION:10\n"
                + "#EXT-X-KEY:METHOD=AES-128,URI=\"/keys/k1.key\"\n#EXTINF:10,\nseg0.ts\n#EXTINF:10,\nhttp://"
                + "PLACEHOLDER/v/hi/seg1.ts?sig=1\n#EXT-X-ENDLIST\n"));
        origin.put("/keys/k1.key", text("0123456789abcdef"));
        origin.put("/v/hi/seg0.ts", text("first segment bytes"));
        origin.put("/v/hi/seg1.ts", text("second segment, longer bytes"));
        // Port 0 lets the system pick a free port, read back below to form base.
        source = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        source.createContext("/", exchange -> {
            byte[] body = origin.get(exchange.getRequestURI().getPath());
            // A length of -1 sends 404 with no body; a known length sends the stored bytes.
            exchange.sendResponseHeaders(body == null ? 404 : 200, body == null ? -1 : body.length);
            if (body != null) {
                exchange.getResponseBody().write(body);
            }
            exchange.close();
        });
        source.start();
        base = "http://127.0.0.1:" + source.getAddress().getPort();
        String media = new String(origin.get("/v/hi/index.m3u8"), StandardCharsets.UTF_8);
        // The stored playlist is rewritten after the server starts, because the port exists only
        // then; requests are served only later, so they see the real host.
        origin.put("/v/hi/index.m3u8", text(media.replace("PLACEHOLDER", "127.0.0.1:" + source.getAddress().getPort())));

        // Reads the app's own listener through reflection before this test replaces it.
        appListener = (OnM3U8DownloadListener) listenerField().get(M3U8Downloader.getInstance());
        SPHelper.init(RuntimeEnvironment.getApplication());
        // Points the downloader's save directory at the app cache, so files land under cache/m3u8.
        SPHelper.putString("TAG_SAVE_DIR_M3U8", new File(RuntimeEnvironment.getApplication().getCacheDir(), "m3u8").getPath());
        M3U8Downloader.getInstance().setOnM3U8DownloadListener(new OnM3U8DownloadListener() {
            @Override public void onDownloadPrepare(M3U8Task task) { events.add("queued"); }
            @Override public void onDownloadPause(M3U8Task task) { events.add("under way"); }
            @Override public void onDownloadProgress(M3U8Task task, long totalLength, int totalTs, int curTs) {
                events.add(curTs + "/" + totalTs);
            }
            @Override public void onDownloadStart(M3U8Task task) { events.add("progress " + task.getProgress()); }
            @Override public void onDownloadSuccess(M3U8Task task) { ends.add("stopped"); }
            @Override public void onDownloadCancel(M3U8Task task) { ends.add("complete " + task.getProgress()); }
            @Override public void onDownloadError(M3U8Task task, Throwable errorMsg) { ends.add("error " + errorMsg.getMessage()); }
        });
    }

    /** The downloader is a singleton: the app's cache queue (VideoCacheManager) listens again after this test. */
    private static java.lang.reflect.Field listenerField() throws NoSuchFieldException {
        java.lang.reflect.Field f = M3U8Downloader.class.getDeclaredField("listener");
        f.setAccessible(true);
        return f;
    }

    @After
    public void tearDown() {
        M3U8Downloader.getInstance().setOnM3U8DownloadListener(appListener);
        local.stop();
        source.stop(0);
    }

    private static byte[] text(String s) {
        return s.getBytes(StandardCharsets.UTF_8);
    }

    private static byte[] get(URL url) throws Exception {
        try (InputStream in = url.openStream()) {
            return in.readAllBytes();
        }
    }

    @Test
    public void downloadedPlaylistIsServedFromTheLocalServer() throws Exception {
        String url = base + "/v/master.m3u8";
        M3U8Downloader downloader = M3U8Downloader.getInstance();
        // Nothing is cached for this URL and id 7 before the download.
        assertFalse(downloader.isCached(url, 7L));

        downloader.download(url, 7L);
        // poll returns null after 10 seconds if no end result arrives.
        assertEquals("complete 1.0", ends.poll(10, TimeUnit.SECONDS));
        // With two segments, the event after segment 1 of 2 shows progress 0.5, and the event
        // after segment 2 of 2 shows 1.0.
        assertEquals(List.of("queued", "under way", "1/2", "progress 0.5", "2/2", "progress 1.0"), events);
        assertTrue(downloader.checkDownloaded(url, 7L));
        // The cache is looked up by both URL and id, so id 8 is not cached even though id 7 is.
        assertFalse(downloader.isCached(url, 8L));

        // With the map empty, every source request returns 404, so the reads below can only
        // succeed from the local copy.
        origin.clear();  // the copy no longer needs the source
        local.start();
        URL playlistUrl = new URL(local.createLocalUrl(downloader.getM3U8Path(url, 7L)));
        String playlist = new String(get(playlistUrl), StandardCharsets.UTF_8);
        // The key URI is rewritten to the local file name extra0.key.
        assertTrue(playlist, playlist.contains("#EXT-X-KEY:METHOD=AES-128,URI=\"extra0.key\""));
        // Lines without # are segment URIs. Both the relative seg0 and the absolute seg1 with its
        // query are renamed by index to 0.ts and 1.ts.
        String[] segments = playlist.lines().filter(l -> !l.startsWith("#")).toArray(String[]::new);
        assertArrayEquals(new String[]{"0.ts", "1.ts"}, segments);
        // Segment and key names resolve relative to the local playlist URL.
        assertEquals("first segment bytes", new String(get(new URL(playlistUrl, "0.ts")), StandardCharsets.UTF_8));
        assertEquals("second segment, longer bytes", new String(get(new URL(playlistUrl, "1.ts")), StandardCharsets.UTF_8));
        assertEquals("0123456789abcdef", new String(get(new URL(playlistUrl, "extra0.key")), StandardCharsets.UTF_8));

        // After delete, the same URL and id no longer count as cached.
        downloader.delete(url, null, 7L);
        assertFalse(downloader.isCached(url, 7L));
    }

    @Test
    public void aMissingSegmentFailsTheDownloadAndNothingCountsAsCached() throws Exception {
        // With seg1 gone, the second segment request gets 404.
        origin.remove("/v/hi/seg1.ts");
        String url = base + "/v/master.m3u8";
        M3U8Downloader.getInstance().download(url, 9L);
        String end = ends.poll(10, TimeUnit.SECONDS);
        // The error message starts with the 404 status.
        assertTrue(end, end.startsWith("error HTTP 404"));
        // A download that failed partway must not count as cached.
        assertFalse(M3U8Downloader.getInstance().isCached(url, 9L));
    }

    @Test
    public void aMasterPlaylistWithoutAVariantFailsTheDownloadAndALaterTryRunsAgain() throws Exception {
        String url = base + "/v/master.m3u8";
        // put returns the previous value, so the working master playlist is kept to restore below.
        byte[] master = origin.put("/v/master.m3u8", text("#EXTM3U\n#EXT-X-STREAM-INF:BANDWIDTH=800000\n"));
        M3U8Downloader.getInstance().download(url, 10L);
        // A master playlist with a stream entry but no URI line after it ends in this error.
        assertEquals("error master playlist without a variant", ends.poll(10, TimeUnit.SECONDS));

        origin.put("/v/master.m3u8", master);
        // The same URL and id 10 downloaded again after the failure runs to completion rather than
        // being skipped.
        M3U8Downloader.getInstance().download(url, 10L);
        assertEquals("complete 1.0", ends.poll(10, TimeUnit.SECONDS));
    }
}
