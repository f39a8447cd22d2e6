/** Stand-in for ijkplayer (the NetEase CC fork, not served): decodes and renders nothing; it takes a data source, reports prepared, started, seek, completion and errors to its listener, and keeps the position on the clock and the duration of local files and of HLS playlists (a video on demand's). */
package tv.danmaku.ijk.media.player;

import android.content.Context;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.text.TextUtils;

import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;

import tv.danmaku.ijk.media.player.option.format.AvFormatOptionLong;

public class IjkMediaPlayer implements IMediaPlayer {
    private final Handler handler;
    private final Map<String, Long> options = new LinkedHashMap<>();
    private OnPlayerEventListener listener;
    private String dataSource;
    private boolean prepared;
    private boolean playing;
    private boolean renderingStarted;
    /** Position when playing last started or paused. */
    private long position;
    private long playStartUptime;
    private long duration;

    private final Runnable completion = new Runnable() {
        @Override
        public void run() {
            position = duration;
            playing = false;
            event(MEDIA_PLAYBACK_COMPLETE, 0, 0);
        }
    };

    public IjkMediaPlayer(Context context, Looper msgLooper) {
        handler = new Handler(msgLooper != null ? msgLooper : Looper.getMainLooper());
    }

    /**
     * Options are kept by name alone: the category is dropped and nothing reads them back, so no
     * option changes playback in this stub. ijkplayer instead hands each option to its native
     * player under its category.
     */
    public void setOption(AvFormatOptionLong option) {
        options.put(option.name, option.value);
    }

    /** Hook for subclasses that report the HTTP statistics of a stream. */
    public void reportHttpStatInfo(String url) {
    }

    @Override
    public void setOnPlayerEventListener(OnPlayerEventListener listener) {
        this.listener = listener;
    }

    @Override
    public void setDataSource(String path) {
        dataSource = path;
        prepared = false;
        playing = false;
        renderingStarted = false;
        position = 0;
        duration = 0;
    }

    @Override
    public void prepareAsync() {
        if (TextUtils.isEmpty(dataSource)) {
            event(MEDIA_ERROR, 0, 0);
            return;
        }
        // The duration is read here on the caller's thread before prepared is reported, and for a
        // playlist that means a network fetch with timeouts of up to 2 seconds each for connecting
        // and reading. ijkplayer's prepareAsync returns at once and prepares in the background.
        duration = readDuration(dataSource);
        prepared = true;
        event(MEDIA_PREPARED, 0, 0);
    }

    /** The length of a local file or of an HLS video on demand; 0 (unknown, as for a live stream) otherwise. */
    private static long readDuration(String source) {
        Uri uri = Uri.parse(source);
        String path = uri.getScheme() == null ? source : "file".equals(uri.getScheme()) ? uri.getPath() : null;
        if (path == null) {
            return String.valueOf(uri.getPath()).endsWith(".m3u8") ? playlistDuration(source) : 0;
        }
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(path);
            String value = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            return value == null ? 0 : Long.parseLong(value);
        } catch (RuntimeException e) {
            return 0;
        } finally {
            try {
                retriever.release();
            } catch (Exception ignored) {
            }
        }
    }

    /** The sum of an HLS playlist's segment lengths (of its first variant's), when it ends; 0 when it can't be read. */
    private static long playlistDuration(String url) {
        try {
            URLConnection connection = new URL(url).openConnection();
            connection.setConnectTimeout(2000);
            connection.setReadTimeout(2000);
            String playlist;
            try (InputStream in = connection.getInputStream()) {
                playlist = new String(in.readAllBytes(), StandardCharsets.UTF_8);
            }
            double seconds = 0;
            for (String line : playlist.split("\\R")) {
                if (line.startsWith("#EXTINF:")) {
                    seconds += Double.parseDouble(line.substring(8).split(",")[0]);
                } else if (!line.isEmpty() && !line.startsWith("#") && playlist.contains("#EXT-X-STREAM-INF")) {
                    return playlistDuration(new URL(new URL(url), line.trim()).toString());
                }
            }
            return playlist.contains("#EXT-X-ENDLIST") ? (long) (seconds * 1000) : 0;
        } catch (Exception e) {
            return 0;
        }
    }

    @Override
    public void start() {
        if (!prepared || playing) {
            return;
        }
        playing = true;
        playStartUptime = SystemClock.uptimeMillis();
        if (!renderingStarted) {
            renderingStarted = true;
            event(MEDIA_INFO, MEDIA_INFO_VIDEO_RENDERING_START, 0);
        }
        scheduleCompletion();
    }

    @Override
    public void pause() {
        position = getCurrentPosition();
        playing = false;
        handler.removeCallbacks(completion);
    }

    @Override
    public void stop() {
        pause();
        prepared = false;
        renderingStarted = false;
        position = 0;
    }

    @Override
    public void release() {
        stop();
        listener = null;
        handler.removeCallbacksAndMessages(null);
    }

    @Override
    public void seekTo(long msec) {
        position = Math.max(0, duration > 0 ? Math.min(msec, duration) : msec);
        playStartUptime = SystemClock.uptimeMillis();
        scheduleCompletion();
        event(MEDIA_SEEK_COMPLETE, 0, 0);
    }

    @Override
    public long getCurrentPosition() {
        if (!playing) {
            return position;
        }
        long now = position + SystemClock.uptimeMillis() - playStartUptime;
        return duration > 0 ? Math.min(now, duration) : now;
    }

    @Override
    public long getDuration() {
        return duration;
    }

    @Override
    public boolean isPlaying() {
        return playing;
    }

    private void scheduleCompletion() {
        handler.removeCallbacks(completion);
        if (playing && duration > 0) {
            handler.postDelayed(completion, Math.max(0, duration - getCurrentPosition()));
        }
    }

    private void event(final int what, final int arg1, final int arg2) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onPlayerEvent(what, arg1, arg2, null);
                }
            }
        });
    }
}
