/*
 * download() registers a new task per URL under this object's lock and hands run() to the single
 * download thread. run() moves the task from PREPARE to DOWNLOADING and calls the private
 * download(task), which fetches the playlist, then each key, map and segment file in playlist
 * order, and rewrites the playlist to name the stored copies. cancel() and pausing go through
 * stop(), which changes the task's state and cancels activeCall, the HTTP call in flight. The
 * download thread notices either through a failed read or through its state check after each
 * segment, and reports the run as stopped rather than failed.
 */
package com.netease.game.gameacademy.m3u8;

import android.util.Log;

import com.netease.game.gameacademy.m3u8.bean.M3U8Task;
import com.netease.game.gameacademy.m3u8.utils.SPHelper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.Call;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Downloads HLS playlists for offline play: the media playlist (the first variant of a master
 * playlist), its segments and its key/map files go to {@code <save dir>/<courseId>/<md5 of url>/},
 * and a local playlist naming the stored files is written last, so its presence means the video is
 * complete. Downloads run one at a time on a background thread; starting another URL pauses the
 * running one, and a later download of the same URL resumes, skipping the segments already stored.
 */
public class M3U8Downloader {
    private static final String TAG = "M3U8Downloader";
    private static final String LOCAL_PLAYLIST = "local.m3u8";
    /**
     * Captures the quoted value of a URI attribute: URI="keys/k1.key" gives keys/k1.key in group
     * 1.
     */
    private static final Pattern URI_ATTRIBUTE = Pattern.compile("URI=\"([^\"]+)\"");

    private static final M3U8Downloader instance = new M3U8Downloader();

    private final OkHttpClient client = new OkHttpClient();
    /**
     * A single thread makes downloads run one at a time, in the order they were queued.
     */
    private final ExecutorService executor = Executors.newSingleThreadExecutor(r -> {
        Thread thread = new Thread(r, "m3u8-download");
        thread.setDaemon(true);
        return thread;
    });
    /**
     * Keyed by URL; each new download of a URL replaces the previous task for it.
     */
    private final Map<String, M3U8Task> tasks = new HashMap<>();
    /**
     * The task queued most recently, the one a later download() may pause.
     */
    private M3U8Task current;
    /**
     * Written on the download thread before each request and read by stop() on a caller's thread,
     * hence volatile.
     */
    private volatile Call activeCall;
    private volatile OnM3U8DownloadListener listener;

    public static M3U8Downloader getInstance() {
        return instance;
    }

    public void setOnM3U8DownloadListener(OnM3U8DownloadListener listener) {
        this.listener = listener;
    }

    /** Queues the download of the playlist for the course; a running download of another URL is paused. */
    public synchronized void download(String url, long courseId) {
        // A URL that is already queued or running is not queued again. A finished, paused,
        // cancelled or failed one gets a fresh task, which resumes because fetchFile skips files
        // already stored.
        M3U8Task old = tasks.get(url);
        if (old != null && (old.getState() == M3U8Task.PREPARE || old.getState() == M3U8Task.DOWNLOADING)) {
            return;
        }
        // Only a running task is paused. A current task still in PREPARE is left alone: its run
        // was queued earlier on the single thread, so it runs before this one.
        if (current != null && current.getState() == M3U8Task.DOWNLOADING) {
            stop(current, M3U8Task.PAUSE);
        }
        M3U8Task task = new M3U8Task(url, courseId);
        tasks.put(url, task);
        current = task;
        // Copies the volatile listener so the null check and the call use the same object.
        OnM3U8DownloadListener l = listener;
        if (l != null) {
            l.onDownloadPrepare(task);
        }
        executor.execute(() -> run(task));
    }

    /** Stops the queued or running download of the URL; its stored files stay. */
    public synchronized void cancel(String url) {
        M3U8Task task = tasks.get(url);
        if (task != null && (task.getState() == M3U8Task.PREPARE || task.getState() == M3U8Task.DOWNLOADING)) {
            // A queued task set to CANCEL is reported as stopped when run() reaches it.
            stop(task, M3U8Task.CANCEL);
        }
    }

    private void stop(M3U8Task task, int state) {
        // A queued task has no request in flight, so only a running one has its call cancelled.
        boolean running = task.getState() == M3U8Task.DOWNLOADING;
        task.setState(state);
        Call call = activeCall;
        if (running && call != null) {
            call.cancel();
        }
    }

    /** Cancels the download and removes its files; onDeleted (if any) runs afterwards. */
    public void delete(String url, Runnable onDeleted, long courseId) {
        // Cancelled first so a running download is told to stop before its directory is removed.
        cancel(url);
        deleteRecursively(taskDir(url, courseId));
        if (onDeleted != null) {
            onDeleted.run();
        }
    }

    public boolean checkDownloaded(String url, long courseId) {
        // The local playlist is written only after every file is stored, so its presence means
        // complete.
        return new File(getM3U8Path(url, courseId)).isFile();
    }

    public boolean isCached(String url, long courseId) {
        return checkDownloaded(url, courseId);
    }

    /** The local playlist of the URL's download (it exists once the download is complete). */
    public String getM3U8Path(String url, long courseId) {
        return new File(taskDir(url, courseId), LOCAL_PLAYLIST).getPath();
    }

    /**
     * Example: course 42 gives <save dir>/42/<32 hex digits of the URL's MD5>. The save dir comes
     * from preferences, falling back to the storage dir plus /m3u8Downloader.
     */
    private static File taskDir(String url, long courseId) {
        String saveDir = SPHelper.getString("TAG_SAVE_DIR_M3U8", null);
        if (saveDir == null) {
            saveDir = StorageUtils.getStorageDir(SPHelper.getContext()).getPath() + "/m3u8Downloader";
        }
        return new File(new File(saveDir, String.valueOf(courseId)), md5(url));
    }

    private static String md5(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            // Signum 1 keeps the number positive, and %032x zero-pads so the name is always 32 hex
            // digits.
            return String.format("%032x", new BigInteger(1, digest));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    private void run(M3U8Task task) {
        // Under the lock so a cancel or pause made while the task was queued is seen here. Setting
        // DOWNLOADING here is what lets stop() cancel the task's request.
        synchronized (this) {
            if (task.getState() != M3U8Task.PREPARE) {
                finishStopped(task);
                return;
            }
            task.setState(M3U8Task.DOWNLOADING);
        }
        OnM3U8DownloadListener l = listener;
        if (l != null) {
            l.onDownloadPause(task);
        }
        try {
            // True only once the local playlist has been renamed into place.
            if (download(task)) {
                task.setProgress(1f);
                task.setState(M3U8Task.SUCCESS);
                l = listener;
                if (l != null) {
                    l.onDownloadCancel(task);
                }
            } else {
                finishStopped(task);
            }
        } catch (IOException | IllegalArgumentException e) {
            synchronized (this) {
                // Only a task still DOWNLOADING counts as failed; if stop() changed the state
                // first, the exception came from that stop.
                if (task.getState() == M3U8Task.DOWNLOADING) {
                    task.setState(M3U8Task.ERROR);
                }
            }
            if (task.getState() != M3U8Task.ERROR) {
                finishStopped(task);
                return;
            }
            debug("failed " + task.getUrl() + ": " + e);
            l = listener;
            if (l != null) {
                l.onDownloadError(task, e);
            }
        }
    }

    private void finishStopped(M3U8Task task) {
        OnM3U8DownloadListener l = listener;
        if (l != null) {
            l.onDownloadSuccess(task);
        }
    }

    /** Returns false when the task was paused or cancelled on the way. */
    private boolean download(M3U8Task task) throws IOException {
        // An existing directory is reused, so files from an earlier run stay and are skipped.
        File dir = taskDir(task.getUrl(), task.getCourseId());
        if (!dir.isDirectory() && !dir.mkdirs()) {
            throw new IOException("cannot create " + dir);
        }
        HttpUrl playlistUrl = HttpUrl.get(task.getUrl());
        String playlist = fetchText(playlistUrl);
        if (playlist.contains("#EXT-X-STREAM-INF")) {
            playlistUrl = playlistUrl.resolve(firstUri(playlist, playlist.indexOf("#EXT-X-STREAM-INF")));
            playlist = fetchText(playlistUrl);
        }
        String[] lines = playlist.split("\r?\n");
        // Segment lines are the non-blank lines not starting with #; their count is the progress
        // denominator.
        int totalTs = 0;
        for (String line : lines) {
            if (!line.trim().isEmpty() && !line.startsWith("#")) {
                totalTs++;
            }
        }
        StringBuilder local = new StringBuilder();
        long totalLength = 0;
        int curTs = 0;
        int extra = 0;
        for (String line : lines) {
            String trimmed = line.trim();
            Matcher uri = URI_ATTRIBUTE.matcher(trimmed);
            if (trimmed.startsWith("#") && uri.find()) {
                // key and init-segment files (EXT-X-KEY, EXT-X-MAP)
                String name = "extra" + (extra++) + extension(uri.group(1), ".bin");
                totalLength += fetchFile(playlistUrl.resolve(uri.group(1)), new File(dir, name));
                local.append(trimmed.substring(0, uri.start(1))).append(name).append(trimmed.substring(uri.end(1)));
            } else if (!trimmed.isEmpty() && !trimmed.startsWith("#")) {
                long start = System.nanoTime();
                // Segments are named by position: the third segment "seg-7.ts?x=1" is stored as
                // 2.ts.
                String name = curTs + extension(trimmed, ".ts");
                long length = fetchFile(playlistUrl.resolve(trimmed), new File(dir, name));
                // Checked after each segment, so a pause that comes between requests, or while
                // stored files are being skipped, ends the run here.
                if (task.getState() != M3U8Task.DOWNLOADING) {
                    return false;
                }
                totalLength += length;
                curTs++;
                // Bytes per nanosecond scaled to bytes per second: 500,000 bytes in 250,000,000 ns
                // gives 2,000,000. The max(1, …) avoids dividing by zero.
                task.setSpeed(length * 1_000_000_000L / Math.max(1, System.nanoTime() - start));
                // Example: 3 of 12 segments stored gives 0.25.
                task.setProgress(curTs / (float) totalTs);
                OnM3U8DownloadListener l = listener;
                if (l != null) {
                    l.onDownloadProgress(task, totalLength, totalTs, curTs);
                    l.onDownloadStart(task);
                }
                local.append(name);
            } else {
                // Other tags and blank lines are copied as they are, trimmed.
                local.append(trimmed);
            }
            local.append('\n');
        }
        // Written to a temporary file and then renamed, so local.m3u8 never exists half-written.
        File tmp = new File(dir, LOCAL_PLAYLIST + ".tmp");
        try (OutputStream out = new FileOutputStream(tmp)) {
            out.write(local.toString().getBytes(StandardCharsets.UTF_8));
        }
        if (!tmp.renameTo(new File(dir, LOCAL_PLAYLIST))) {
            throw new IOException("cannot write the local playlist in " + dir);
        }
        debug("downloaded " + task.getUrl() + " to " + dir);
        return true;
    }

    /**
     * Returns the first non-comment line from the given offset, for a master playlist the
     * variant's URI.
     */
    private static String firstUri(String playlist, int from) {
        for (String line : playlist.substring(from).split("\r?\n")) {
            if (!line.trim().isEmpty() && !line.startsWith("#")) {
                return line.trim();
            }
        }
        throw new IllegalArgumentException("master playlist without a variant");
    }

    /**
     * Examples: "a/b.ts?x=1" gives ".ts"; "a.b/c" gives the fallback, since the dot is not in the
     * last segment; "x.longext" gives the fallback, since ".longext" is longer than 5 characters.
     */
    private static String extension(String uri, String fallback) {
        String path = uri.replaceFirst("[?#].*$", "");
        int dot = path.lastIndexOf('.');
        return dot > path.lastIndexOf('/') && path.length() - dot <= 5 ? path.substring(dot) : fallback;
    }

    private Response execute(HttpUrl url) throws IOException {
        // resolve() yields null for a reference it cannot parse.
        if (url == null) {
            throw new IOException("bad URL in playlist");
        }
        Call call = client.newCall(new Request.Builder().url(url).build());
        // Recorded before the blocking execute so stop() can cancel it mid-transfer.
        activeCall = call;
        Response response = call.execute();
        // On failure the response is closed here; on success the caller must close it.
        if (!response.isSuccessful()) {
            response.close();
            throw new IOException("HTTP " + response.code() + " for " + url);
        }
        return response;
    }

    private String fetchText(HttpUrl url) throws IOException {
        try (Response response = execute(url)) {
            return response.body().string();
        }
    }

    /** Stores the resource in the file unless it is already there; returns the file's length. */
    private long fetchFile(HttpUrl url, File file) throws IOException {
        // A file under its final name is always complete, because partial data only ever goes to
        // .tmp.
        if (file.isFile()) {
            return file.length();
        }
        File tmp = new File(file.getPath() + ".tmp");
        try (Response response = execute(url); ResponseBody body = response.body();
             InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(tmp)) {
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) != -1; ) {
                out.write(buffer, 0, n);
            }
        }
        if (!tmp.renameTo(file)) {
            throw new IOException("cannot store " + file);
        }
        return file.length();
    }

    private static void deleteRecursively(File file) {
        // listFiles is null for a plain file or a missing path. Children go first because
        // File.delete does not remove a non-empty directory.
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                deleteRecursively(child);
            }
        }
        file.delete();
    }

    private static void debug(String message) {
        // Logs only when the preference flag is on.
        if (SPHelper.getBoolean("TAG_DEBUG_M3U8", false)) {
            Log.d(TAG, message);
        }
    }
}
