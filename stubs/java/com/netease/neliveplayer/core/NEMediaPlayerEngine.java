package com.netease.neliveplayer.core;

import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.Surface;

import com.netease.neliveplayer.sdk.NEMediaDataSource;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the live player SDK's native playback engine (vendor SDK, not served; a device-side decoder and
 * renderer): it decodes and draws nothing. It takes the data source, reads its duration and video size with the
 * platform's media metadata reader (none for a live stream), and reports to its listener, on the main thread, the
 * events the native engine sends: video size (5), prepared (1), first video frame (200/3), seek complete (4) and
 * playback complete (2). It keeps the play clock: position advances with time at the playback speed while playing.
 */
public class NEMediaPlayerEngine {

    /** The engine's callbacks, as the native side delivers them. */
    public interface EngineListener {
        String onSelectCodec(NEMediaPlayerEngine engine, String mimeType, int profile, int level);

        boolean onNativeInvoke(NEMediaPlayerEngine engine, int what, Bundle args);

        void onAudioRawData(NEMediaPlayerEngine engine, byte[] buffer, int sampleFreq, int channels, int callbackBits);

        void onVideoRawData(NEMediaPlayerEngine engine, int format, byte[] buffer, int width, int height, int[] stride);

        void onEvent(NEMediaPlayerEngine engine, int what, int arg1, int arg2, Object obj);
    }

    private static long nextHandle = 1;

    private final EngineListener listener;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Map<String, Object> options = new HashMap<>();
    private final Map<Integer, Long> properties = new HashMap<>();
    private final Runnable completion = this::complete;
    private long handle;
    private String path;
    private Map<String, String> headers;
    private long duration;
    private long position;
    private long startedAt;
    private float speed = 1.0F;
    private boolean prepared;
    private boolean playing;
    private boolean rendered;

    public NEMediaPlayerEngine(EngineListener listener) {
        this.listener = listener;
        synchronized (NEMediaPlayerEngine.class) {
            this.handle = nextHandle++;
        }
    }

    public long getNativeMediaPlayer() {
        return handle;
    }

    public void setDataSource(String path, String[] keys, String[] values) {
        this.path = path;
        this.headers = new HashMap<>();
        for (int i = 0; keys != null && values != null && i < keys.length && i < values.length; i++) {
            headers.put(keys[i], values[i]);
        }
    }

    public void setDataSource(NEMediaDataSource dataSource) {
        setDataSource(dataSource.getPath(), null, null);
    }

    public void prepareAsync() {
        handler.post(() -> {
            if (handle == 0) {
                return;
            }
            if (path == null || path.isEmpty()) {
                listener.onEvent(this, 100, -1, 0, null);
                return;
            }
            int width = 0;
            int height = 0;
            MediaMetadataRetriever retriever = new MediaMetadataRetriever();
            try {
                if (path.startsWith("http://") || path.startsWith("https://")) {
                    retriever.setDataSource(path, headers);
                } else {
                    retriever.setDataSource(path);
                }
                duration = parse(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION));
                width = (int) parse(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH));
                height = (int) parse(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT));
            } catch (RuntimeException e) {
                duration = 0;
            } finally {
                try {
                    retriever.release();
                } catch (Exception ignored) {
                }
            }
            prepared = true;
            if (width > 0 && height > 0) {
                listener.onEvent(this, 5, width, height, null);
            }
            listener.onEvent(this, 1, 0, 0, null);
            Object startOnPrepared = options.get("start-on-prepared");
            if (startOnPrepared == null || !startOnPrepared.equals(0L)) {
                start();
            }
        });
    }

    private static long parse(String value) {
        try {
            return value == null ? 0 : Long.parseLong(value.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    public void start() {
        if (handle == 0 || !prepared || playing) {
            return;
        }
        if (duration > 0 && position >= duration) {
            position = 0;
        }
        playing = true;
        startedAt = SystemClock.uptimeMillis();
        scheduleCompletion();
        if (!rendered) {
            rendered = true;
            handler.post(() -> listener.onEvent(this, 200, 3, 0, null));
        }
    }

    public void pause() {
        if (playing) {
            position = getCurrentPosition();
            playing = false;
            handler.removeCallbacks(completion);
        }
    }

    public void stop() {
        pause();
        position = 0;
    }

    public void seekTo(long milliseconds) {
        long target = Math.max(0, duration > 0 ? Math.min(milliseconds, duration) : milliseconds);
        position = target;
        startedAt = SystemClock.uptimeMillis();
        scheduleCompletion();
        handler.post(() -> listener.onEvent(this, 4, 0, 0, null));
    }

    private void scheduleCompletion() {
        handler.removeCallbacks(completion);
        if (playing && duration > 0) {
            handler.postDelayed(completion, (long) Math.ceil((duration - getCurrentPosition()) / speed));
        }
    }

    private void complete() {
        if (handle == 0 || !playing) {
            return;
        }
        position = duration;
        playing = false;
        listener.onEvent(this, 2, 0, 0, null);
    }

    public void release() {
        handler.removeCallbacks(completion);
        playing = false;
        handle = 0;
    }

    public boolean isPlay() {
        return playing;
    }

    public long getCurrentPosition() {
        if (!playing) {
            return position;
        }
        long now = position + (long) ((SystemClock.uptimeMillis() - startedAt) * speed);
        return duration > 0 ? Math.min(now, duration) : now;
    }

    public long getCurrentNonAdjustPosition() {
        return getCurrentPosition();
    }

    public long getCurrentSeiPosition() {
        return getCurrentPosition();
    }

    public long getDuration() {
        return duration;
    }

    public long getPlayableDuration() {
        return duration > 0 ? duration : getCurrentPosition();
    }

    public void setPlaybackSpeed(float speed) {
        position = getCurrentPosition();
        startedAt = SystemClock.uptimeMillis();
        this.speed = speed;
        scheduleCompletion();
    }

    public void setOption(int category, String name, long value) {
        options.put(name, value);
    }

    public void setOption(int category, String name, String value) {
        options.put(name, value);
    }

    public void setPropertyLong(int property, long value) {
        properties.put(property, value);
    }

    public long getPropertyLong(int property, long defaultValue) {
        Long value = properties.get(property);
        return value == null ? defaultValue : value;
    }

    public NEStatisticsInfo getStatisticsInfo() {
        return new NEStatisticsInfo();
    }

    public Bundle getMediaMeta() {
        return null;
    }

    public String getVideoCodecInfo() {
        return null;
    }

    public String getAudioCodecInfo() {
        return null;
    }

    public boolean getSnapshot(Bitmap bitmap) {
        return false;
    }

    public void setSurface(Surface surface) {
    }

    public void setVolume(float volume) {
    }

    public void setMute(boolean mute) {
    }

    public void setMirror(boolean mirror) {
    }

    public void setLogLevel(int level) {
    }

    public void setBufferSize(int size) {
    }

    public void setBufferStrategy(int strategy) {
    }

    public void setBufferTime(int time) {
    }

    public void setLaunchDelay(int delay) {
    }

    public void setBufferParam(int... params) {
    }

    public void setTeleserviceDelayTime(long first, long second) {
    }

    public void setEnableSeiTimestamp(boolean enabled) {
    }

    public void setStreamSelected(int type, int stream, boolean selected) {
    }

    public void setSubtitleFile(String path) {
    }

    public void setDecryptionKey(byte[] key, int length) {
    }

    public void setAnalyzeDuration(int seconds) {
    }

    public void setAllowStatistic(boolean allow) {
    }

    public void setAudioRawDataCallbackParams(int bits, int sampleFreq) {
    }

    public void registerGetAudioRawDataCB() {
    }

    public void registerGetVideoRawDataCB(int mode) {
    }

    public void adjustBufferSize() {
    }

    public void adjustJitterBuffer() {
    }
}
