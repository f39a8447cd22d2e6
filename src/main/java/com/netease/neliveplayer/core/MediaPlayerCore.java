/*
 * Wraps a native playback engine behind the PlayerControl interface. Setters store each setting in
 * a field and forward it to the engine, usually as a named option in a numeric category. Engine
 * callbacks arrive on the engine's threads and are reposted as Messages to PlayerHandler on the
 * main looper, which updates shared state and calls the listeners. Timers add periodic work: a
 * playback timer polls statistics and, for streams without a duration, tunes the buffers, while a
 * clock-sync timer lets one player follow another's SEI position. reset swaps in a fresh engine,
 * release frees the engine on a worker thread, and both clear every listener.
 */
package com.netease.neliveplayer.core;

import android.annotation.TargetApi;
import android.graphics.Bitmap;
import android.media.MediaCodecInfo;
import android.media.MediaCodecList;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.Surface;
import android.view.SurfaceHolder;

import app.text.TextUtils2;
import com.netease.neliveplayer.CodecCandidate;
import com.netease.neliveplayer.NEMediaInfo2;
import com.netease.neliveplayer.proxy.log.LogInitializer;
import com.netease.neliveplayer.proxy.log.impl.base.NELogger;
import com.netease.neliveplayer.sdk.NEMediaDataSource;
import com.netease.neliveplayer.sdk.model.NEAudioTrackInfo;
import com.netease.neliveplayer.sdk.model.NEMediaInfo;
import com.netease.neliveplayer.sdk.model.NEMediaRealTimeInfo;
import com.netease.neliveplayer.util.thread.WorkerThreads;

import java.io.File;
import java.io.IOException;
import java.lang.ref.WeakReference;
import java.security.InvalidParameterException;
import java.util.ArrayList;
import java.util.Locale;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

public class MediaPlayerCore implements NEMediaPlayerEngine.EngineListener, PlayerControl {
    private static String LOG_TAG = "NEMediaPlayerCore";
    /**
     * Set once in the static block to a loader that calls System.loadLibrary; used when a
     * constructor receives no loader.
     */
    private static final NativeLibLoader DEFAULT_LOADER;
    /**
     * Process-wide flag, written only under the class lock in initialize, so the three native
     * libraries are loaded at most once however many players are built.
     */
    private static volatile boolean librariesLoaded = false;
    private final int CATEGORY_FORMAT = 1;
    private final int CATEGORY_CODEC = 2;
    private final int CATEGORY_FILTER = 3;
    private final int CATEGORY_PLAYER = 4;
    private final int MAGIC_FOURCC_A = 842094169;
    private final int MAGIC_FOURCC_B = 909203026;
    private final int MAGIC_FOURCC_C = 842225234;
    private final int EVENT_FIRST_CODE = 10001;
    private final int EVENT_SECOND_CODE = 10002;
    private final int EVENT_THIRD_CODE = 10003;
    private final int ERROR_CODE_FIRST = 20001;
    private final int ERROR_CODE_SECOND = 20002;
    private final int ERROR_CODE_THIRD = 20003;
    private final int ERROR_CODE_FOURTH = 20004;
    private final int OPTION_VALUE_ZERO = 0;
    private final int OPTION_VALUE_ONE = 1;
    private final int OPTION_VALUE_TWO = 2;
    private final int OPTION_VALUE_THREE = 3;
    private final int PROPERTY_CODE_A = 20005;
    private final int PROPERTY_CODE_B = 20006;
    private final int PROPERTY_CODE_C = 20007;
    private final int PROPERTY_CODE_D = 20008;
    private final int PROPERTY_CODE_E = 20009;
    private final int PROPERTY_CODE_F = 20010;
    private final int PROPERTY_CODE_G = 20300;
    private final int PROPERTY_CODE_H = 20301;
    private final long adjustPeriodMs = 1000L;
    /**
     * Period, in milliseconds, of the PlaybackTask scheduled when preparation completes;
     * resetState puts it back to 1000.
     */
    private long playbackIntervalMs = 1000L;
    /**
     * Set by seekTo and cleared by the seek-complete message; volatile because SyncClockTask reads
     * it on its own timer thread, for both the leader and the follower.
     */
    volatile boolean seeking;
    /**
     * Replaced by reset, so every engine callback first compares its source against this field and
     * drops events from an engine that has already been swapped out; volatile because timer tasks
     * read it off the main thread.
     */
    volatile NEMediaPlayerEngine engine;
    private NativeInterceptor nativeInterceptor;
    private BufferSizeTask bufferSizeTask;
    private JitterBufferTask jitterBufferTask;
    private String dataSourceUrl;
    private String cacheFilePath;
    private String cacheMapPath;
    private boolean autoDeleteCache;
    private PlayerHandler handler;
    private int videoWidth;
    private int videoHeight;
    private int videoSarNum;
    private int videoSarDen;
    private Timer playbackTimer;
    private PlaybackTask playbackTask;
    /**
     * Last buffering percent sent to the listener; it starts at -1 so that the first update is
     * always reported, even when it is 0.
     */
    private long bufferPercent;
    /**
     * Latest statistics snapshot, replaced each second by PlaybackTask under the lock on this
     * player, while the handler adds block durations to it under the same lock.
     */
    private NEStatisticsInfo statistics;
    private PlayerStats playerStats;
    /**
     * Next slot to write in avPtsDiffHistory; it wraps to 0 after the last slot.
     */
    private int avPtsDiffIndex = 0;
    private Timer clockSyncTimer;
    /**
     * Keeps the out-of-sync info event to one report per run of unsynced samples; cleared as soon
     * as a sample shows sync again.
     */
    private boolean unsyncReported = false;
    /**
     * True once a delayed buffering-start report has been sent, so a matching buffering-end report
     * is owed; buffering that ends before the report is sent produces neither event.
     */
    private boolean pendingBufferingEnd;
    /**
     * False from a buffering-start event until the matching buffering-end event; the delayed
     * buffering report and the slow-decode check both consult it.
     */
    private boolean bufferReady;
    private SegmentUrlProvider segmentUrlProvider;
    /**
     * Ring of the last ten A/V PTS differences; a fresh array holds zeros, which count as in sync.
     */
    private float[] avPtsDiffHistory;
    private boolean mirror;
    private float playbackSpeed;
    private long timeoutMs;
    private boolean accurateSeek;
    private int bufferSize;
    private int logLevel;
    private boolean mediaCodecEnabled;
    private boolean clockSyncing;
    private CodecSelector codecSelector;
    private float volume;
    private boolean muted;
    private int bufferStrategy;
    private String subtitleFile;
    private boolean startOnPrepared;
    private int loopCount;
    /**
     * Weak link to the player whose clock this one follows; set by syncClockTo and read by
     * prepareAsync and SyncClockTask.
     */
    WeakReference<MediaPlayerCore> syncClock;
    PrepareListener prepareListener;
    private PlaybackCompleteListener playbackCompleteListener;
    BufferingListener bufferingListener;
    SeekListener seekListener;
    private VideoSizeListener videoSizeListener;
    ErrorListener errorListener;
    private InfoListener infoListener;
    private SubtitleListener subtitleListener;
    MetadataListener metadataListener;
    private HttpResponseListener httpResponseListener;
    private StatisticsListener statisticsListener;
    RenderListener renderListener;
    private AudioRawDataListener audioRawListener;
    private VideoRawDataListener videoRawListener;

    /**
     * Sets field defaults, then loads the native libraries if needed and creates the engine; an
     * UnsatisfiedLinkError from loading propagates to the caller.
     */
    public MediaPlayerCore() throws UnsatisfiedLinkError {
        this.playbackIntervalMs = 1000L;
        this.pendingBufferingEnd = false;
        this.bufferReady = true;
        this.bufferPercent = -1L;
        this.volume = 1.0F;
        this.muted = false;
        this.bufferStrategy = 1;
        this.bufferSize = 157286400;
        this.startOnPrepared = true;
        this.mirror = false;
        this.playbackSpeed = 1.0F;
        this.timeoutMs = 10000L;
        this.loopCount = 0;
        this.accurateSeek = true;
        this.logLevel = 4;
        this.mediaCodecEnabled = false;
        this.clockSyncing = false;
        this.initialize(null);
    }

    /**
     * Same as the no-argument constructor, except that a non-null loader replaces DEFAULT_LOADER
     * for the one-time library load.
     */
    public MediaPlayerCore(NativeLibLoader loader) throws UnsatisfiedLinkError {
        this.playbackIntervalMs = 1000L;
        this.pendingBufferingEnd = false;
        this.bufferReady = true;
        this.bufferPercent = -1L;
        this.volume = 1.0F;
        this.muted = false;
        this.bufferStrategy = 1;
        this.bufferSize = 157286400;
        this.startOnPrepared = true;
        this.mirror = false;
        this.playbackSpeed = 1.0F;
        this.timeoutMs = 10000L;
        this.loopCount = 0;
        this.accurateSeek = true;
        this.logLevel = 4;
        this.mediaCodecEnabled = false;
        this.clockSyncing = false;
        this.initialize(loader);
    }

    @Override
    public void setErrorListener(ErrorListener listener) {
        this.errorListener = listener;
    }

    @Override
    public void setMetadataListener(MetadataListener listener) {
        this.metadataListener = listener;
    }

    @Override
    public void setStatisticsListener(StatisticsListener listener) {
        this.statisticsListener = listener;
    }

    @Override
    public void setRenderListener(RenderListener listener) {
        this.renderListener = listener;
    }

    @Override
    public void setSubtitleListener(SubtitleListener listener) {
        this.subtitleListener = listener;
    }

    @Override
    public void setPlaybackCompleteListener(PlaybackCompleteListener listener) {
        this.playbackCompleteListener = listener;
    }

    @Override
    public void setHttpResponseListener(HttpResponseListener listener) {
        this.httpResponseListener = listener;
    }

    @Override
    public void setBufferingListener(BufferingListener listener) {
        this.bufferingListener = listener;
    }

    @Override
    public void setPrepareListener(PrepareListener listener) {
        this.prepareListener = listener;
    }

    @Override
    public void setSeekListener(SeekListener listener) {
        this.seekListener = listener;
    }

    @Override
    public void setVideoSizeListener(VideoSizeListener listener) {
        this.videoSizeListener = listener;
    }

    @Override
    public void setInfoListener(InfoListener listener) {
        this.infoListener = listener;
    }

    /**
     * The engine callback is registered only for a non-null listener; passing null clears the
     * field, so onVideoRawData then drops frames.
     */
    @Override
    public void setVideoRawDataListener(int mode, VideoRawDataListener listener) {
        this.videoRawListener = listener;
        if (listener != null) {
            this.engine.registerGetVideoRawDataCB(mode);
        }
    }

    /**
     * The bit depth and sample rate are handed to the engine before the callback is registered,
     * and only when a listener is given.
     */
    @Override
    public void setAudioRawDataListener(int callbackBits, int sampleFreq, AudioRawDataListener listener) {
        this.audioRawListener = listener;
        if (listener != null) {
            this.engine.setAudioRawDataCallbackParams(callbackBits, sampleFreq);
            this.engine.registerGetAudioRawDataCB();
        }
    }

    /**
     * Pushes the baseline options to a newly created engine; it runs from initialize and from
     * reset, where resetState has already restored accurateSeek and timeoutMs, so a reset engine
     * gets accurate seek on and a 10 s timeout.
     */
    private void applyDefaultOptions() {
        this.setOption(4, "enable-accurate-seek", this.accurateSeek ? 1L : 0L);
        this.setOption(1, "reconnect", 1L);
        this.setOption(4, "framedrop", 1L);
        this.setOption(2, "skip_loop_filter", 0L);
        this.setOption(4, "mediacodec-handle-resolution-change", 1L);
        this.setTimeouts(this.timeoutMs);
        this.engine.setAllowStatistic(true);
    }

    private void stopClockSyncTimer() {
        if (this.clockSyncTimer != null) {
            this.clockSyncTimer.cancel();
            this.clockSyncTimer = null;
        }
    }

    /**
     * Restores every field to its construction default and drops all listeners, so after reset or
     * release a caller must register listeners and settings again. Engine options are not touched
     * here; reset follows this with applyDefaultOptions.
     */
    private void resetState() {
        this.dataSourceUrl = null;
        this.cacheFilePath = null;
        this.cacheMapPath = null;
        this.autoDeleteCache = false;
        this.playbackIntervalMs = 1000L;
        this.statistics = null;
        // A new object rather than a cleared one, so a PlayerStats obtained earlier from
        // getPlayerStats keeps its old values.
        this.playerStats = new PlayerStats();
        this.videoWidth = 0;
        this.videoHeight = 0;
        this.videoSarNum = 0;
        this.videoSarDen = 0;
        this.pendingBufferingEnd = false;
        this.bufferReady = true;
        this.bufferPercent = -1L;
        this.unsyncReported = false;
        this.avPtsDiffHistory = new float[10];
        this.avPtsDiffIndex = 0;
        this.volume = 1.0F;
        this.muted = false;
        this.bufferStrategy = 1;
        this.bufferSize = 157286400;
        this.subtitleFile = null;
        this.startOnPrepared = true;
        this.mirror = false;
        this.playbackSpeed = 1.0F;
        this.timeoutMs = 10000L;
        this.loopCount = 0;
        this.accurateSeek = true;
        this.mediaCodecEnabled = false;
        this.clockSyncing = false;
        this.syncClock = null;
        this.clockSyncTimer = null;
        this.seeking = false;
        // Listeners are cleared together, so no callback reaches a caller after release or reset.
        NELogger.info(LOG_TAG, "resetListeners");
        this.prepareListener = null;
        this.playbackCompleteListener = null;
        this.bufferingListener = null;
        this.seekListener = null;
        this.videoSizeListener = null;
        this.errorListener = null;
        this.infoListener = null;
        this.subtitleListener = null;
        this.metadataListener = null;
        this.httpResponseListener = null;
        this.statisticsListener = null;
        this.renderListener = null;
        this.audioRawListener = null;
        this.videoRawListener = null;
    }

    private void stopPlaybackTimer() {
        if (this.playbackTimer != null) {
            this.playbackTimer.cancel();
            this.playbackTimer = null;
        }
    }

    @Override
    public int getVideoHeight() {
        return this.videoHeight;
    }

    @Override
    public long getDuration() {
        return this.engine.getDuration();
    }

    @Override
    public void setAccurateSeek(boolean enable) {
        this.accurateSeek = enable;
        this.setOption(4, "enable-accurate-seek", enable ? 1L : 0L);
    }

    @Override
    public boolean isPlaying() {
        return this.engine.isPlay();
    }

    @Override
    public long getCurrentPosition() {
        return this.engine.getCurrentPosition();
    }

    @Override
    public long getPlayableDuration() {
        return this.engine.getPlayableDuration();
    }

    @Override
    public void start() throws IllegalStateException {
        this.engine.start();
    }

    /**
     * Frees an engine in two phases: the surface is detached at once on the calling thread, and
     * the native release and optional cache deletion are posted to the "player_release" worker so
     * the caller does not wait.
     */
    private void releaseEngine(NEMediaPlayerEngine engine) {
        if (engine != null) {
            engine.setSurface(null);
        }
        long startTime = System.nanoTime() / 1000L / 1000L;
        // The cache settings are copied into locals because resetState clears the fields right
        // after this method returns, before the posted runnable runs.
        boolean deleteCache = this.autoDeleteCache;
        String cacheFile = this.cacheFilePath;
        String cacheMap = this.cacheMapPath;
        // The native release and cache cleanup run on a worker thread
        WorkerThreads.getInstance().getHandler("player_release").post(new Runnable() {
            @Override
            public final void run() {
                long startTime1 = System.nanoTime() / 1000L / 1000L;
                if (engine != null) {
                    engine.release();
                }
                if (deleteCache) {
                    MediaPlayerCore.deleteFileIfExists(cacheFile);
                    MediaPlayerCore.deleteFileIfExists(cacheMap);
                }
                long endTime = System.nanoTime() / 1000L / 1000L;
                // dur covers the time from the call until the worker finished, and dur1 only the
                // time spent inside the worker.
                NELogger.info(LOG_TAG, "release player, mpEngine released! dur: " + (endTime - startTime) + " dur1: " + (endTime - startTime1));
            }
        });
    }

    /**
     * An empty or null path is skipped; a failed delete is only logged, never thrown.
     */
    private static void deleteFileIfExists(String path) {
        if (!TextUtils.isEmpty(path)) {
            File file = new File(path);
            if (file.exists()) {
                boolean deleted = file.delete();
                NELogger.info(LOG_TAG, "delete cache file: " + deleted + ", cachePath: " + path);
            }

        }
    }

    /**
     * Order matters: timers stop first so no task touches the engine, pending handler messages are
     * dropped, then the engine is freed. The engine field keeps pointing at the released engine,
     * so the player is not meant to be used afterwards.
     */
    @Override
    public void release() {
        this.stopPlaybackTimer();
        this.stopClockSyncTimer();
        this.handler.removeCallbacksAndMessages(null);
        this.releaseEngine(this.engine);
        this.resetState();
    }

    /**
     * Unlike release, the new engine is installed before the old one is freed, so late callbacks
     * from the old engine fail the engine identity check and are ignored. Pending handler messages
     * are kept.
     */
    @Override
    public void reset() {
        this.stopPlaybackTimer();
        this.stopClockSyncTimer();
        NEMediaPlayerEngine engine = this.engine;
        this.engine = new NEMediaPlayerEngine(this);
        this.releaseEngine(engine);
        this.resetState();
        this.applyDefaultOptions();
    }

    /**
     * Timers stop before the engine so that statistics polling and clock sync do not keep running
     * against a stopped engine.
     */
    @Override
    public void stop() throws IllegalStateException {
        this.stopPlaybackTimer();
        this.stopClockSyncTimer();
        this.engine.stop();
    }

    /**
     * seeking stays true until the engine reports seek completion, and SyncClockTask skips its
     * update while it is set.
     */
    @Override
    public void seekTo(long milliseconds) throws IllegalStateException {
        this.seeking = true;
        this.engine.seekTo(milliseconds);
    }

    /**
     * Each codec string is split on commas: with two or more parts the first is the decoder mode
     * and the second the stream type; with one part the type becomes an empty string; an empty
     * string leaves both fields unset.
     */
    @Override
    public NEMediaInfo getMediaInfo() {
        NEMediaInfo info = new NEMediaInfo();
        info.mMediaPlayerName = "NELivePlayer";
        String item = this.engine.getVideoCodecInfo();
        if (!TextUtils.isEmpty(item)) {
            String[] segs = item.split(",");
            if (segs.length >= 2) {
                info.mVideoDecoderMode = segs[0];
                info.mVideoStreamType = segs[1];
            } else if (segs.length > 0) {
                info.mVideoDecoderMode = segs[0];
                info.mVideoStreamType = "";
            }
        }

        item = this.engine.getAudioCodecInfo();
        if (!TextUtils.isEmpty(item)) {
            String[] segs = item.split(",");
            if (segs.length >= 2) {
                info.mAudioDecoderMode = segs[0];
                info.mAudioStreamType = segs[1];
            } else if (segs.length > 0) {
                info.mAudioDecoderMode = segs[0];
                info.mAudioStreamType = "";
            }
        }

        return info;
    }

    /**
     * Reads the engine's metadata Bundle into an NEMediaInfo2 and returns one NEAudioTrackInfo per
     * audio stream. Returns null when the engine has no metadata and an empty array when no stream
     * is audio.
     */
    @Override
    public NEAudioTrackInfo[] getAudioTrackInfos() {
        final Bundle bundle = this.engine.getMediaMeta();
        if (bundle == null) {
            return null;
        } else {
            NEMediaInfo2 info = new NEMediaInfo2();
            info.meta = bundle;
            info.format = info.getString("format");
            info.durationUs = info.getLong("duration_us");
            info.startUs = info.getLong("start_us");
            info.bitrate = info.getLong("bitrate");
            int videoIndex = info.getInt("video");
            int audioIndex = info.getInt("audio");
            ArrayList<Bundle> streams = info.meta.getParcelableArrayList("streams");
            if (streams != null) {
                // The index advances for every entry, null and typeless ones included, so each
                // StreamMeta keeps the position of its bundle; that position is compared with the
                // "video" and "audio" indexes from the top-level metadata.
                int index = -1;
                for (Bundle stream : streams) {
                    ++index;
                    if (stream == null) {
                        continue;
                    }

                    NEMediaInfo2.StreamMeta meta = new NEMediaInfo2.StreamMeta(index);
                    meta.bundle = stream;
                    meta.type = meta.getString("type");
                    meta.language = meta.getString("language");
                    meta.title = meta.getString("title");
                    // Streams with an empty type are left out of info.streams, so every stream in
                    // the list has a non-empty type, which lets the audio filter below call
                    // equalsIgnoreCase without a null check.
                    if (!TextUtils.isEmpty(meta.type)) {
                        meta.codecName = meta.getString("codec_name");
                        meta.codecProfile = meta.getString("codec_profile");
                        meta.codecLongName = meta.getString("codec_long_name");
                        meta.bitrate = meta.getInt("bitrate");
                        if (meta.type.equalsIgnoreCase("video")) {
                            meta.width = meta.getInt("width");
                            meta.height = meta.getInt("height");
                            meta.fpsNum = meta.getInt("fps_num");
                            meta.fpsDen = meta.getInt("fps_den");
                            meta.tbrNum = meta.getInt("tbr_num");
                            meta.tbrDen = meta.getInt("tbr_den");
                            meta.sarNum = meta.getInt("sar_num");
                            meta.sarDen = meta.getInt("sar_den");
                            if (videoIndex == index) {
                                info.videoStream = meta;
                            }
                        } else if (meta.type.equalsIgnoreCase("audio")) {
                            meta.sampleRate = meta.getInt("sample_rate");
                            meta.channelLayout = meta.getLong("channel_layout");
                            meta.channels = meta.getInt("channels");
                            meta.audioFormat = meta.getString("audio_format");
                            if (audioIndex == index) {
                                info.audioStream = meta;
                            }
                        }

                        info.streams.add(meta);
                    }
                }
            }

            if (info != null && info.streams != null) {
                ArrayList<NEAudioTrackInfo> audioTrackInfos = new ArrayList<>();

                for (NEMediaInfo2.StreamMeta meta : info.streams) {
                    if (meta.type.equalsIgnoreCase("audio")) {
                        audioTrackInfos.add(new NEAudioTrackInfo(meta));
                    }
                }

                return audioTrackInfos.toArray(new NEAudioTrackInfo[audioTrackInfos.size()]);
            } else {
                return null;
            }
        }
    }

    @Override
    public int getPropertyValue() {
        return (int) this.engine.getPropertyLong(20002, -1L);
    }

    @Override
    public void selectStream(int stream) {
        this.engine.setStreamSelected(1, stream, true);
    }

    @Override
    public void setSubtitleFile(String url) {
        this.subtitleFile = url;
        this.engine.setSubtitleFile(url);
    }

    /**
     * Both the general and the HEVC MediaCodec options are switched together.
     */
    @Override
    public void setMediaCodecEnabled(boolean enable) {
        if (enable) {
            this.setOption(4, "mediacodec", 1L);
            this.setOption(4, "mediacodec-hevc", 1L);
        } else {
            this.setOption(4, "mediacodec", 0L);
            this.setOption(4, "mediacodec-hevc", 0L);
        }

        this.mediaCodecEnabled = enable;
    }

    @Override
    public void setMirror(boolean mirror) {
        this.mirror = mirror;
        this.engine.setMirror(mirror);
    }

    @Override
    public void setVolume(float value) {
        this.volume = value;
        this.engine.setVolume(value);
    }

    @Override
    public void setMute(boolean flag) {
        this.muted = flag;
        this.engine.setMute(flag);
    }

    /**
     * Settings are applied only when they pass range checks, and nothing reports a rejection.
     * Launch delay and buffer time are checked on their own, and only when launchDelay is below
     * bufferTime; for example 500 and 3000 both apply, while 3000 and 500 apply neither.
     */
    @Override
    public void setBufferParams(NEBufferParams params) {
        if (params.launchDelay < params.bufferTime) {
            if (params.launchDelay >= 100 && params.launchDelay <= 10000) {
                this.engine.setLaunchDelay(params.launchDelay);
            }

            if (params.bufferTime >= 1000 && params.bufferTime < 20000) {
                this.engine.setBufferTime(params.bufferTime);
            }
        }

        // The jitter and flush values go to the engine all at once or not at all: a single field
        // outside its range skips the whole setBufferParam call. Only the video-side fields are
        // checked; the a-prefixed audio fields are passed as they stand.
        if (params.jitterBufSize >= 1000 && params.jitterBufSize <= 10000) {
            if (params.jitterBufMin >= 1000 && params.jitterBufMin <= 4000) {
                if (params.jitterBufMax >= 4000 && params.jitterBufMax <= 10000) {
                    if (params.jitterBufUpDur >= 3000 && params.jitterBufUpDur <= 10000) {
                        if (params.jitterBufDownDur >= 5000 && params.jitterBufDownDur <= 15000) {
                            if (params.jitterBufUpH >= 5 && params.jitterBufUpH <= 50) {
                                if (params.jitterBufUpL >= 5 && params.jitterBufUpL <= 30) {
                                    if (params.jitterBufDown >= 5 && params.jitterBufDown <= 30) {
                                        // A flush buffer size of 0 is accepted alongside the
                                        // 1000..10000 range.
                                        if (params.flushBufSize == 0 || params.flushBufSize >= 1000 && params.flushBufSize <= 10000) {
                                            if (params.flushBufDurH >= 10000 && params.flushBufDurH <= 60000) {
                                                if (params.flushBufDurM >= 8000 && params.flushBufDurM <= 30000) {
                                                    // Besides the flushBufDurL range, the minimum must
                                                    // be strictly below the maximum and the size must
                                                    // lie between them; for example size 3000, min 2000,
                                                    // max 6000 passes, while size 1500 with min 2000
                                                    // fails.
                                                    if (params.flushBufDurL >= 5000 && params.flushBufDurL <= 20000 && params.jitterBufMin < params.jitterBufMax && params.jitterBufSize >= params.jitterBufMin && params.jitterBufSize <= params.jitterBufMax) {
                                                        this.engine.setBufferParam(params.jitterBufSize, params.jitterBufMin, params.jitterBufMax, params.jitterBufUpDur, params.jitterBufDownDur, params.jitterBufUpH, params.jitterBufUpL, params.jitterBufDown, params.flushBufSize, params.flushBufDurH, params.flushBufDurM, params.flushBufDurL, params.aBufTime, params.aJitterBufSize, params.aJitterBufMin, params.aJitterBufMax, params.aJitterBufUpDur, params.aJitterBufDownDur, params.aJitterBufUpH, params.aJitterBufUpL, params.aJitterBufDown, params.aFlushBufSize, params.aFlushBufDurH, params.aFlushBufDurM, params.aFlushBufDurL);
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    @Override
    public void setTeleserviceDelay(long first, long second) {
        this.engine.setTeleserviceDelayTime(first, second);
    }

    @Override
    public void setSeiTimestampEnabled(boolean enabled) {
        this.engine.setEnableSeiTimestamp(enabled);
    }

    @Override
    public long getNonAdjustPosition() {
        return this.engine.getCurrentNonAdjustPosition();
    }

    @Override
    public long getSeiPosition() {
        return this.engine.getCurrentSeiPosition();
    }

    @Override
    public boolean copySnapshot(Bitmap bitmap) {
        return this.engine.getSnapshot(bitmap);
    }

    /**
     * Works only after a video size has been reported; before that it returns null. The ARGB_8888
     * bitmap matches the current video size, and it is recycled and null returned when the engine
     * cannot fill it.
     */
    @Override
    public Bitmap getSnapshot() {
        Bitmap bitmap = null;
        if (this.videoWidth > 0 && this.videoHeight > 0) {
            bitmap = Bitmap.createBitmap(this.videoWidth, this.videoHeight, Bitmap.Config.ARGB_8888);
            if (bitmap != null) {
                boolean ok = this.engine.getSnapshot(bitmap);
                if (!ok) {
                    bitmap.recycle();
                    return null;
                }
            }
        }

        return bitmap;
    }

    /**
     * Copies fields from the last polled snapshot; before the first PlaybackTask run there is no
     * snapshot and the returned object keeps its defaults.
     */
    @Override
    public NEMediaRealTimeInfo getRealTimeInfo() {
        NEMediaRealTimeInfo info = new NEMediaRealTimeInfo();
        if (this.statistics != null) {
            info.videoReceiveBitRate = this.statistics.videoReceiveBitRate;
            info.audioReceiveBitrate = this.statistics.audioReceiveBitrate;
            info.videoReceiveFrameRate = this.statistics.videoReceiveFrameRate;
            info.videoDecodeFrameRate = this.statistics.videoDecodeFrameRate;
            info.videoPlayFrameRate = this.statistics.videoPlayFrameRate;
            info.videoCacheDuration = this.statistics.videoCacheDuration;
            info.audioCacheDuration = this.statistics.audioCacheDuration;
            info.videoCacheBytes = this.statistics.videoCacheBytes;
            info.audioCacheBytes = this.statistics.audioCacheBytes;
            info.avPtsDiff = this.statistics.avPtsDiff;
        }

        return info;
    }

    @Override
    public PlayerStats getPlayerStats() {
        return this.playerStats;
    }

    @Override
    public void setSeekAtStart(long milliseconds) {
        this.setOption(4, "seek-at-start", milliseconds);
    }

    @Override
    public void setDecryptionKey(byte[] keyData, int length) {
        this.engine.setDecryptionKey(keyData, length);
    }

    @Override
    public void setDisplay(SurfaceHolder holder) {
        Surface surface = holder != null ? holder.getSurface() : null;
        this.engine.setSurface(surface);
        NELogger.info(LOG_TAG, "mSurface: " + (surface == null ? "null" : Integer.toHexString(surface.hashCode())) + " mMPEngine:" + Integer.toHexString(this.engine.hashCode()));
    }

    @Override
    public void setSurface(Surface surface) {
        this.engine.setSurface(surface);
    }

    @Override
    public void pause() throws IllegalStateException {
        this.engine.pause();
    }

    /**
     * Paths are sent to the engine as string options, together with options to parse and auto-save
     * the cache map.
     */
    @Override
    public void setCachePaths(String cacheFilePath, String cacheMapPath, boolean autoDelete) {
        NELogger.info(LOG_TAG, "setPlayOptions cacheFile: " + cacheFilePath + " cacheMap: " + cacheMapPath + " autoDelete: " + autoDelete);
        if (TextUtils.isEmpty(cacheFilePath) || TextUtils.isEmpty(cacheMapPath)) {
            NELogger.error(LOG_TAG, "invalid cache path, ignore!");
        }

        this.setStringOption("cache_file_path", cacheFilePath);
        this.setStringOption("cache_map_path", cacheMapPath);
        this.setOption(1, "parse_cache_map", 1L);
        this.setOption(1, "auto_save_map", 1L);
        // Stored so that releaseEngine can delete both files when autoDelete is true.
        this.cacheFilePath = cacheFilePath;
        this.cacheMapPath = cacheMapPath;
        this.autoDeleteCache = autoDelete;
    }

    @Override
    public void setBufferStrategy(int bufferStrategy) {
        this.bufferStrategy = bufferStrategy;
        this.engine.setBufferStrategy(bufferStrategy);
    }

    @Override
    public void setLoopCount(int loopCount) {
        this.loopCount = loopCount;
        this.setOption(4, "loop", loopCount);
    }

    @Override
    public void prepareAsync() throws IllegalStateException {
        // When following another player's clock, drive this engine from its SEI position
        if (this.syncClock != null) {
            this.setSeiTimestampEnabled(true);
            NELogger.info(LOG_TAG, "setUseExternalClock true");
            this.engine.setPropertyLong(20300, 1L);
            this.setBufferStrategy(3);
            // If a sync timer already exists it is kept; only the log line records the second
            // attempt.
            if (this.clockSyncTimer != null) {
                NELogger.error(LOG_TAG, "start sync timer failed!");
            } else {
                NELogger.info(LOG_TAG, "startSyncTimer");
                this.clockSyncTimer = new Timer("clock_sync");
                SyncClockTask timerTask = new SyncClockTask(this);
                // The first sync runs 50 ms after prepareAsync, and one follows every 50 ms until
                // stop, reset or release cancels the timer.
                this.clockSyncTimer.schedule(timerTask, 50L, 50L);
            }
        }

        this.engine.prepareAsync();
    }

    private void setStringOption(String name, String value) {
        NELogger.info(LOG_TAG, "setOption, category: 1,name:" + name + ",value:" + value);
        this.engine.setOption(1, name, value);
    }

    /**
     * Every option change is logged before being forwarded; the category number chooses which
     * option group the engine applies the name to.
     */
    public void setOption(int category, String name, long value) {
        NELogger.info(LOG_TAG, "setOption, category: " + category + ",name:" + name + ",value:" + value);
        this.engine.setOption(category, name, value);
    }

    /**
     * The engine takes microseconds, so milliseconds are multiplied by 1000: the default 10000 ms
     * becomes 10000000 for the connect, general and read/write timeouts alike.
     */
    private void setTimeouts(long milliSeconds) {
        long timeoutUs = 1000L * milliSeconds;
        this.setOption(1, "connect_timeout", timeoutUs);
        this.setOption(1, "timeout", timeoutUs);
        this.setOption(1, "rw_timeout", timeoutUs);
    }

    @Override
    public void setDataSource(String path) throws IOException, IllegalArgumentException, SecurityException, IllegalStateException {
        this.dataSourceUrl = path;
        this.engine.setDataSource(path, null, null);
    }

    @Override
    public void setDataSourceObject(NEMediaDataSource dataSource) throws IllegalArgumentException, SecurityException, IllegalStateException {
        this.engine.setDataSource(dataSource);
    }

    /**
     * Builds one block of header lines, each ending in CRLF. The helper's return value decides
     * whether the entry's value is appended after the key. The "headers" option is set again after
     * every entry with the text gathered so far, so the last setting holds all entries. The path
     * is set last in every case.
     */
    @Override
    public void setDataSourceWithHeaders(String path, Map<String, String> headers) throws IOException, IllegalArgumentException, SecurityException, IllegalStateException {
        if (headers != null && !headers.isEmpty()) {
            StringBuilder sb = new StringBuilder();

            String keyValue;
            for (Map.Entry<String, String> entry : headers.entrySet()) {
                keyValue = (String) TextUtils2.appendAndGetEntryValue(sb, entry.getKey(), ": ", entry);
                if (!TextUtils.isEmpty(keyValue)) {
                    sb.append(entry.getValue());
                }

                sb.append("\r\n");
                this.setStringOption("headers", sb.toString());
            }
        }

        this.setDataSource(path);
    }

    @Override
    public void setLogLevel(int logLevel) {
        this.logLevel = logLevel;
        this.engine.setLogLevel(logLevel);
    }

    @Override
    public int getVideoWidth() {
        return this.videoWidth;
    }

    /**
     * The log tag is rebuilt from this instance's hash before anything is logged. Loading happens
     * under the class lock; if a loadLibrary call throws, the flag stays false and the next
     * construction tries again.
     */
    private void initialize(NativeLibLoader loader) throws UnsatisfiedLinkError {
        LOG_TAG = "NEMediaPlayerCore@" + String.format("%x", this.hashCode());
        synchronized (MediaPlayerCore.class) {
            if (!librariesLoaded) {
                if (loader == null) {
                    loader = DEFAULT_LOADER;
                }

                LogInitializer.log(LOG_TAG, "loadNativeLibs loadLibrary");
                loader.loadLibrary("nelpengine");
                loader.loadLibrary("nelprender");
                loader.loadLibrary("neliveplayer");
                librariesLoaded = true;
            }
        }

        // The handler is bound to the main looper, so every listener called from PlayerHandler
        // runs on the main thread; the current thread's looper is used only if no main looper
        // exists.
        Looper looper = Looper.getMainLooper();
        if (looper != null) {
            this.handler = new PlayerHandler(this, looper);
        } else {
            looper = Looper.myLooper();
            if (looper == null) {
                throw new RuntimeException("Failed to get main looper of current application!");
            }

            this.handler = new PlayerHandler(this, looper);
        }

        this.playerStats = new PlayerStats();
        this.avPtsDiffHistory = new float[10];
        // The engine receives this player as its listener, which routes all native events through
        // onEvent and the other callbacks below.
        this.engine = new NEMediaPlayerEngine(this);
        this.engine.setLogLevel(this.logLevel);
        this.applyDefaultOptions();
    }

    /**
     * The requested value is stored as given, but the engine receives 1.0 when it falls outside
     * 0.5..2.0; for example 3.0 is stored while playback runs at normal speed.
     */
    @Override
    public void setPlaybackSpeed(float speed) {
        this.playbackSpeed = speed;
        if (speed < 0.5F || speed > 2.0F) {
            speed = 1.0F;
        }

        this.engine.setPlaybackSpeed(speed);
    }

    /**
     * Must be called before prepareAsync, which is where the sync timer is started. Anything other
     * than a MediaPlayerCore is ignored. The leader gets SEI timestamps switched on so that it has
     * a position to share.
     */
    @Override
    public void syncClockTo(PlayerControl control) {
        NELogger.info(LOG_TAG, "syncClockTo " + control);
        if (control instanceof MediaPlayerCore) {
            this.syncClock = new WeakReference<>((MediaPlayerCore) control);
            control.setSeiTimestampEnabled(true);
        }
    }

    /**
     * Values outside 2..30 seconds are ignored without notice.
     */
    @Override
    public void setAnalyzeDuration(int sec) {
        if (sec >= 2 && sec <= 30) {
            this.engine.setAnalyzeDuration(sec);
        }
    }

    @Override
    public void setTimeoutMs(long timeoutMs) {
        this.timeoutMs = timeoutMs;
        this.setTimeouts(timeoutMs);
    }

    /**
     * The raw value is stored but the engine gets it clamped to 5 MiB..150 MiB; for example
     * 1048576 (1 MiB) is sent as 5242880.
     */
    @Override
    public void setBufferSize(int maxSize) {
        this.bufferSize = maxSize;
        if (maxSize < 5242880) {
            maxSize = 5242880;
        } else if (maxSize > 157286400) {
            maxSize = 157286400;
        }

        this.engine.setBufferSize(maxSize);
    }

    @Override
    public void setStartOnPrepared(boolean startOnPrepared) {
        this.startOnPrepared = startOnPrepared;
        this.setOption(4, "start-on-prepared", startOnPrepared ? 1L : 0L);
    }

    protected final void notifyPlaybackComplete() {
        if (this.playbackCompleteListener != null) {
            this.playbackCompleteListener.onPlaybackComplete();
        }

    }

    protected final void notifyVideoSize(int width, int height, int sarNumerator, int sarDenominator) {
        if (this.videoSizeListener != null) {
            this.videoSizeListener.onVideoSizeChanged(width, height, sarNumerator, sarDenominator);
        }

    }

    /**
     * Returns false when no info listener is set; otherwise returns whatever the listener returns.
     */
    protected final boolean notifyInfo(int what, int extra) {
        return this.infoListener != null && this.infoListener.onInfo(what, extra);
    }

    protected final void notifySubtitle(boolean available, int id, String subtitle) {
        if (this.subtitleListener != null) {
            this.subtitleListener.onSubtitle(available, id, subtitle);
        }

    }

    /**
     * Used from timer threads so that the info listener is still called on the handler's looper
     * thread; the event extra is always 0.
     */
    private void notifyInfoAsync(final int what) {
        Handler eventHandler = this.handler;
        if (eventHandler != null) {
            eventHandler.post(new Runnable() {
                @Override
                public void run() {
                    notifyInfo(what, 0);
                }
            });
        }
    }

    /**
     * Returns null for a stale engine; otherwise the custom selector decides, and DEFAULT_SELECTOR
     * is used when none is set.
     */
    @Override
    public final String onSelectCodec(NEMediaPlayerEngine engine, String mimeType, int profile, int level) {
        return engine != this.engine ? null : (this.codecSelector != null ? this.codecSelector : DefaultCodecSelector.DEFAULT_SELECTOR).selectCodec(mimeType, profile, level);
    }

    /**
     * Answers synchronous requests from the native side; the boolean tells the engine whether the
     * request was handled. A stale engine gets false, and an interceptor that asks to intercept
     * gets true with nothing else done.
     */
    @Override
    public final boolean onNativeInvoke(NEMediaPlayerEngine engine, int what, Bundle args) {
        NELogger.info(LOG_TAG, String.format(Locale.US, "onNativeInvoke, what -> %d", what));
        if (engine != this.engine) {
            return false;
        }
        if (this.nativeInterceptor != null && this.nativeInterceptor.shouldIntercept()) {
            return true;
        }
        // 2: HTTP response report, 131079: request for the next segment URL
        if (what != 2) {
            if (what != 131079) {
                return false;
            }
            SegmentUrlProvider provider = this.segmentUrlProvider;
            if (provider == null) {
                return false;
            }
            // A negative or missing segment index throws instead of returning, and so does a
            // provider that yields null; the URL handed back to the engine goes into the same
            // Bundle under "url".
            if (args.getInt("segment_index", -1) < 0) {
                throw new InvalidParameterException("onNativeInvoke(invalid segment index)");
            }
            String newUrl = provider.nextUrl();
            if (newUrl == null) {
                throw new RuntimeException(new IOException("onNativeInvoke() = <NULL newUrl>"));
            }
            args.putString("url", newUrl);
            return true;
        }
        // The reported URL is read but not used; only the status code and the headers reach the
        // listener, which runs on the calling native thread.
        args.getString("url");
        int httpCode = args.getInt("http_code");
        String headers = args.getString("headers");
        if (this.httpResponseListener != null) {
            this.httpResponseListener.onHttpResponse(httpCode, headers);
        }
        return true;
    }

    /**
     * Runs on the engine's callback thread, not the main thread; the listener gets the arguments
     * in its own order: rate, channels, buffer, bits.
     */
    @Override
    public final void onAudioRawData(NEMediaPlayerEngine engine, byte[] buffer, int sampleFreq, int channels, int callbackBits) {
        if (engine == this.engine) {
            if (this.audioRawListener != null) {
                this.audioRawListener.onAudioRawData(sampleFreq, channels, buffer, callbackBits);
            }

        }
    }

    @Override
    public final void onVideoRawData(NEMediaPlayerEngine engine, int format, byte[] buffer, int width, int height, int[] stride) {
        if (engine == this.engine) {
            if (this.videoRawListener != null) {
                this.videoRawListener.onVideoRawData(buffer, format, width, height, stride);
            }

        }
    }

    /**
     * Called on engine threads. Events from an old engine are dropped, and every other event is
     * copied into a Message for the main-looper handler.
     */
    @Override
    public void onEvent(NEMediaPlayerEngine mp, int what, int arg1, int arg2, Object obj) {
        if (mp != this.engine) {
            return;
        }

        // Event 200 with arg1 2 starts the engine right here on the callback thread, before the
        // message is queued, so the start does not wait for the main thread.
        if (what == 200 && arg1 == 2) {
            this.engine.start();
        }

        PlayerHandler eventHandler = this.handler;
        if (eventHandler != null) {
            Message message = eventHandler.obtainMessage(what, arg1, arg2, obj);
            this.handler.sendMessage(message);
        }

    }

    static {
        DEFAULT_LOADER = new NativeLibLoader() {
            @Override
            public final void loadLibrary(String libname) throws UnsatisfiedLinkError, SecurityException {
                System.loadLibrary(libname);
            }
        };
    }

    /**
     * Runs on the playback timer thread once per playbackIntervalMs after preparation. It swaps in
     * a fresh statistics snapshot, checks decode time and A/V sync, and calls the statistics
     * listener on this timer thread.
     */
    private final class PlaybackTask extends TimerTask {
        private PlaybackTask() {
        }

        @Override
        public final void run() {
            NEStatisticsInfo stats = MediaPlayerCore.this.engine.getStatisticsInfo();
            if (stats != null) {
                // The lock is the same one PlayerHandler takes to add block durations, so the
                // total gathered in the old snapshot is carried into the new one without losing an
                // addition made in between.
                synchronized (MediaPlayerCore.this) {
                    if (MediaPlayerCore.this.statistics != null) {
                        stats.setBlockDuration(MediaPlayerCore.this.statistics.getBlockDuration());
                    }

                    MediaPlayerCore.this.statistics = stats;
                }
                // Decode time above 200 counts as slow only while no buffering is under way; it is
                // reported through info event 901 on every tick that qualifies.
                if (MediaPlayerCore.this.statistics.decodeTime > 200L && MediaPlayerCore.this.bufferReady) {
                    NELogger.info(LOG_TAG, " notifyOnInfo NEType.NELP_NET_DECODE_BAD,DecodeTime:" + MediaPlayerCore.this.statistics.decodeTime);
                    MediaPlayerCore.this.notifyInfoAsync(901);
                }

                // Out of sync when none of the recent A/V PTS differences is below 0.5
                boolean avSync = false;
                if (MediaPlayerCore.this.statistics != null) {
                    // Writes the newest difference and advances the slot; with ten slots, index 9
                    // wraps to 0. Because unwritten slots hold 0, the first nine ticks always find
                    // an in-sync sample, and the unsync report needs ten straight samples of
                    // magnitude 0.5 or more.
                    MediaPlayerCore.this.avPtsDiffHistory[MediaPlayerCore.this.avPtsDiffIndex] = MediaPlayerCore.this.statistics.avPtsDiff;
                    MediaPlayerCore.this.avPtsDiffIndex = (MediaPlayerCore.this.avPtsDiffIndex + 1) % MediaPlayerCore.this.avPtsDiffHistory.length;

                    for (int i = 0; i < MediaPlayerCore.this.avPtsDiffHistory.length; ++i) {
                        if (Math.abs(MediaPlayerCore.this.avPtsDiffHistory[i]) < 0.5D) {
                            avSync = true;
                            break;
                        }
                    }

                    avSync = !avSync;
                }

                if (avSync) {
                    NELogger.info(LOG_TAG, "media audio video un sync = MEDIA_AUDIO_VIDEO_UN_SYNC");
                    // Info event 900 is posted once when unsync begins and again only after a
                    // synced sample has cleared the flag.
                    if (!MediaPlayerCore.this.unsyncReported) {
                        MediaPlayerCore.this.notifyInfoAsync(900);
                        MediaPlayerCore.this.unsyncReported = true;
                    }
                } else {
                    MediaPlayerCore.this.unsyncReported = false;
                }

                NELogger.debug(LOG_TAG, MediaPlayerCore.this.statistics.toString());
                if (MediaPlayerCore.this.statisticsListener != null) {
                    MediaPlayerCore.this.statisticsListener.onStatistics(MediaPlayerCore.this.statistics);
                }

            }
        }
    }

    /**
     * Scheduled only for streams without a duration; it asks the engine to adjust its buffer size
     * every second on the playback timer thread.
     */
    private final class BufferSizeTask extends TimerTask {
        private BufferSizeTask() {
        }

        @Override
        public final void run() {
            MediaPlayerCore.this.engine.adjustBufferSize();
        }
    }

    /**
     * Runs alongside BufferSizeTask on the same timer, asking the engine to retune its jitter
     * buffer once a second.
     */
    private final class JitterBufferTask extends TimerTask {
        private JitterBufferTask() {
        }

        @Override
        public final void run() {
            MediaPlayerCore.this.engine.adjustJitterBuffer();
        }
    }

    /**
     * Chooses an Android MediaCodec decoder by scanning every registered codec, keeping decoders
     * whose supported types match the MIME type case-insensitively, and returning the
     * highest-ranked one. Returns null for an empty MIME type, when nothing matches, or when the
     * best rank is under 600.
     */
    public static final class DefaultCodecSelector implements CodecSelector {
        public static final DefaultCodecSelector DEFAULT_SELECTOR = new DefaultCodecSelector();

        @TargetApi(16)
        @Override
        public final String selectCodec(String mime, int profileId, int levelId) {
            if (TextUtils.isEmpty(mime)) {
                return null;
            } else {
                NELogger.info(LOG_TAG, String.format(Locale.US, "onSelectCodec: mime=%s, profile=%d, level=%d", mime, profileId, levelId));
                ArrayList<CodecCandidate> candidateList = new ArrayList<>();
                int codecCount = MediaCodecList.getCodecCount();

                for (int i = 0; i < codecCount; ++i) {
                    MediaCodecInfo codecInfo = MediaCodecList.getCodecInfoAt(i);
                    NELogger.debug(LOG_TAG, String.format(Locale.US, "  found codec: %s", codecInfo.getName()));
                    if (!codecInfo.isEncoder()) {
                        String[] types = codecInfo.getSupportedTypes();
                        if (types != null) {
                            for (String type : types) {
                                if (!TextUtils.isEmpty(type)) {
                                    NELogger.debug(LOG_TAG, String.format(Locale.US, "    mime: %s", type));
                                    if (type.equalsIgnoreCase(mime)) {
                                        // CodecCandidate.create gives each match a rank; a null
                                        // result leaves that codec out of the choice.
                                        CodecCandidate candidate = CodecCandidate.create(codecInfo, mime);
                                        if (candidate != null) {
                                            candidateList.add(candidate);
                                            NELogger.info(LOG_TAG, String.format(Locale.US, "candidate codec: %s rank=%d", codecInfo.getName(), candidate.rank));
                                            candidate.setMimeType(mime);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }

                if (candidateList.isEmpty()) {
                    return null;
                } else {
                    CodecCandidate bestCandidate = candidateList.get(0);

                    // Only a strictly higher rank replaces the current best, so ties keep the
                    // earlier codec; for ranks 400, 800, 800 the first 800 wins.
                    for (CodecCandidate candidate : candidateList) {
                        if (candidate.rank > bestCandidate.rank) {
                            bestCandidate = candidate;
                        }
                    }

                    if (bestCandidate.rank < 600) {
                        NELogger.warn(LOG_TAG, String.format(Locale.US, "unaccetable codec: %s", bestCandidate.codecInfo.getName()));
                        return null;
                    } else {
                        NELogger.info(LOG_TAG, String.format(Locale.US, "selected codec: %s rank=%d", bestCandidate.codecInfo.getName(), bestCandidate.rank));
                        return bestCandidate.codecInfo.getName();
                    }
                }
            }
        }
    }

    /**
     * Holds the player weakly so that queued messages do not keep a dropped player alive. A
     * message is handled only while the player, its engine and the native player handle all exist;
     * otherwise it falls through to the final debug log.
     */
    private static final class PlayerHandler extends Handler {
        private final WeakReference<MediaPlayerCore> playerRef;

        public PlayerHandler(MediaPlayerCore player, Looper looper) {
            super(looper);
            this.playerRef = new WeakReference<>(player);
        }

        @Override
        public final void handleMessage(Message msg) {
            MediaPlayerCore player = this.playerRef.get();
            if (player != null && player.engine != null) {
                long mediaPlayer = player.engine.getNativeMediaPlayer();
                if (mediaPlayer != 0L) {
                    PlayerStats stats = player.playerStats;
                    long bufferPosition;
                    switch (msg.what) {
                        case 0:
                        case 99:
                            return;
                        case 1:
                            NELogger.info(MediaPlayerCore.LOG_TAG, "MEDIA_PREPARED");
                            if (player.prepareListener != null) {
                                player.prepareListener.onPrepared();
                            }

                            // Preparing again replaces the old timer, so only one playback timer
                            // and one set of tasks run at a time.
                            if (player.playbackTimer != null) {
                                player.playbackTimer.cancel();
                            }

                            player.playbackTimer = new Timer("playback");
                            player.playbackTask = player.new PlaybackTask();
                            player.playbackTimer.schedule(player.playbackTask, player.playbackIntervalMs, player.playbackIntervalMs);
                            // Streams without a known duration are live: keep tuning the buffers
                            if (player.engine.getDuration() <= 0L) {
                                // These share the playback timer thread with PlaybackTask, start
                                // at once and repeat every second, so the three tasks never run at
                                // the same time.
                                player.bufferSizeTask = player.new BufferSizeTask();
                                player.jitterBufferTask = player.new JitterBufferTask();
                                player.playbackTimer.schedule(player.bufferSizeTask, 0L, 1000L);
                                player.playbackTimer.schedule(player.jitterBufferTask, 0L, 1000L);
                            }

                            return;
                        case 2:
                            NELogger.info(MediaPlayerCore.LOG_TAG, "MEDIA_PLAYBACK_COMPLETE");
                            // The timer stops before the listener runs so that no statistics tick
                            // follows completion.
                            player.stopPlaybackTimer();
                            if (player.playbackCompleteListener != null) {
                                player.playbackCompleteListener.onPlaybackComplete();
                            }

                            return;
                        case 3:
                            // Percent of duration covered by the buffered position, clamped to
                            // 0..100; for example 30000 of 120000 gives 25. When the duration is
                            // not positive the result is 0, and the listener hears only of
                            // changes.
                            bufferPosition = msg.arg1;
                            if (bufferPosition < 0L) {
                                bufferPosition = 0L;
                            }

                            long duration = player.engine.getDuration();
                            long percent = 0L;
                            if (duration > 0L) {
                                percent = Math.round(bufferPosition * 100.0F / duration);
                            }

                            if (percent >= 100L) {
                                percent = 100L;
                            }

                            if (player.bufferPercent != percent) {
                                NELogger.debug(MediaPlayerCore.LOG_TAG, "MEDIA_BUFFERING_UPDATE percent:" + percent + " bufferPosition:" + bufferPosition + " duration:" + duration);
                                player.bufferPercent = percent;
                                if (player.bufferingListener != null) {
                                    player.bufferingListener.onBufferingUpdate((int) percent);
                                }
                            }

                            return;
                        case 4:
                            NELogger.info(MediaPlayerCore.LOG_TAG, "MEDIA_SEEK_COMPLETE");
                            // Clearing this lets SyncClockTask resume copying positions.
                            player.seeking = false;
                            if (player.seekListener != null) {
                                player.seekListener.onSeekComplete();
                            }

                            return;
                        case 5:
                            NELogger.info(MediaPlayerCore.LOG_TAG, "MEDIA_SET_VIDEO_SIZE: w = " + msg.arg1 + " h = " + msg.arg2);
                            // Allow more dropped frames for larger pictures
                            if (player.videoWidth != msg.arg1 || player.videoHeight != msg.arg2) {
                                // Worked values: 1920x1080 is 2073600 pixels, over the first
                                // limit, so framedrop 5; 1280x720 is 921600, between the limits,
                                // so 3; 640x480 is 307200, so 1. The option is re-sent only when
                                // the size changes.
                                if (msg.arg1 * msg.arg2 > 1451520.0D) {
                                    player.setOption(4, "framedrop", 5L);
                                } else if (msg.arg1 * msg.arg2 > 737280.0D) {
                                    player.setOption(4, "framedrop", 3L);
                                } else {
                                    player.setOption(4, "framedrop", 1L);
                                }
                            }

                            // Both the player fields used by getSnapshot and the reported stats
                            // take the new size; the listener gets the last known sample aspect
                            // ratio.
                            player.videoWidth = msg.arg1;
                            player.videoHeight = msg.arg2;
                            stats.videoWidth = msg.arg1;
                            stats.videoHeight = msg.arg2;
                            player.notifyVideoSize(player.videoWidth, player.videoHeight, player.videoSarNum, player.videoSarDen);
                            return;
                        case 6:
                            String tag = MediaPlayerCore.LOG_TAG;
                            // Locks the player for the same reason as PlaybackTask, so that the
                            // addition lands in whichever snapshot is current.
                            synchronized (player) {
                                if (player.statistics != null) {
                                    player.statistics.addBlockDuration(msg.arg1);
                                }
                            }

                            return;
                        // Sample aspect ratio updates keep the last known width and height and
                        // notify the size listener again.
                        case 10001:
                            player.videoSarNum = msg.arg1;
                            player.videoSarDen = msg.arg2;
                            player.notifyVideoSize(player.videoWidth, player.videoHeight, player.videoSarNum, player.videoSarDen);
                            return;
                        case 100:
                            NELogger.info(MediaPlayerCore.LOG_TAG, "Error (" + msg.arg1 + "," + msg.arg2 + ")");
                            // stop also cancels the timers. When there is no error listener, or it
                            // returns false, the error is reported to the completion listener as
                            // well.
                            player.stop();
                            int errorWhat = msg.arg1;
                            int errorExtra = msg.arg2;
                            boolean error = false;
                            if (player.errorListener != null) {
                                error = player.errorListener.onError(errorWhat, errorExtra);
                            }

                            if (!error) {
                                player.notifyPlaybackComplete();
                            }

                            return;
                        case 200:
                            switch (msg.arg1) {
                                case 701:
                                    NELogger.info(MediaPlayerCore.LOG_TAG, "MEDIA_INFO_BUFFERING_START");
                                    // Playback stays marked as not ready until the buffering-end
                                    // event, which suppresses the slow-decode check in the
                                    // meantime.
                                    player.bufferReady = false;
                                    msg.arg1 = -1004;
                                    final int bufferingExtra = msg.arg2;
                                    // Report buffering only if it is still going on after one second
                                    player.handler.postDelayed(new Runnable() {
                                        @Override
                                        public final void run() {
                                            MediaPlayerCore player = PlayerHandler.this.playerRef.get();
                                            // Reports buffering start only if buffering is still
                                            // under way after the delay and has not already been
                                            // reported; a pause that ends within the second is
                                            // never reported.
                                            if (player != null && !player.bufferReady && !player.pendingBufferingEnd) {
                                                player.notifyInfo(701, bufferingExtra);
                                                player.pendingBufferingEnd = true;
                                            }

                                        }
                                    }, 1000L);
                                    return;
                                case 3:
                                    NELogger.info(MediaPlayerCore.LOG_TAG, "NELP_FIRST_VIDEO_RENDERED");
                                    player.notifyInfo(msg.arg1, msg.arg2);
                                    return;
                                case 702:
                                    NELogger.info(MediaPlayerCore.LOG_TAG, "MEDIA_INFO_BUFFERING_END");
                                    player.bufferReady = true;
                                    // The stored mute and volume are re-applied to the engine when
                                    // buffering ends.
                                    player.engine.setMute(player.muted);
                                    player.engine.setVolume(player.volume);
                                    // End is reported only when a start was reported, so every
                                    // reported start has one matching end.
                                    if (player.pendingBufferingEnd) {
                                        player.notifyInfo(702, msg.arg2);
                                        player.pendingBufferingEnd = false;
                                    }

                                    return;
                                case 10002:
                                    NELogger.info(MediaPlayerCore.LOG_TAG, "NELP_FIRST_AUDIO_RENDERED");
                                    player.notifyInfo(msg.arg1, msg.arg2);
                                    return;
                                default:
                                    return;
                            }
                        case 802:
                            NELogger.info(MediaPlayerCore.LOG_TAG, "OnSubtitleListener,onSubtitle:show,id->" + msg.arg1 + ",Subtitle->" + msg.obj);
                            player.notifySubtitle(true, msg.arg1, String.valueOf(msg.obj));
                            return;
                        case 803:
                            NELogger.info(MediaPlayerCore.LOG_TAG, "OnSubtitleListener,onSubtitle:hidden,id->" + msg.arg1 + ",Subtitle->" + msg.obj);
                            player.notifySubtitle(false, msg.arg1, String.valueOf(msg.obj));
                            return;
                        case 1001:
                            // arg1 1 means MediaCodec is on; any other value, 2 included, means
                            // off. The info listener then gets this code with arg1.
                            switch (msg.arg1) {
                                case 1:
                                    stats.mediaCodecOn = true;
                                    break;
                                case 2:
                                default:
                                    stats.mediaCodecOn = false;
                            }

                            NELogger.info(MediaPlayerCore.LOG_TAG, "mediaCodecOn = " + stats.mediaCodecOn);
                            player.notifyInfo(msg.what, msg.arg1);
                            return;
                        case 11001:
                            NELogger.info(MediaPlayerCore.LOG_TAG, "time first render duration = " + msg.arg1);
                            return;
                        case 11002:
                            NELogger.info(MediaPlayerCore.LOG_TAG, "MEDIA_HTTP_CODE_RESPONSE arg1=" + msg.arg1 + " arg2=" + msg.arg2);
                            return;
                        case 11003:
                            // The object is passed to the metadata listener as a raw ArrayList
                            // without checking its element type.
                            ArrayList metadata = (ArrayList) msg.obj;
                            if (player.metadataListener != null) {
                                player.metadataListener.onMetadata(metadata);
                            }

                            return;
                        case 405:
                            NELogger.info(MediaPlayerCore.LOG_TAG, "time media net connect duration = " + msg.arg1);
                            stats.netConnectDuration = msg.arg1;
                            return;
                        case 406:
                            NELogger.info(MediaPlayerCore.LOG_TAG, "time media parse stream duration = " + msg.arg1);
                            stats.parseStreamDuration = msg.arg1;
                            return;
                        case 407:
                            NELogger.info(MediaPlayerCore.LOG_TAG, "time media receive first pkt duration = " + msg.arg1);
                            stats.firstPacketDuration = msg.arg1;
                            return;
                        case 408:
                            NELogger.info(MediaPlayerCore.LOG_TAG, "time media render first frame duration = " + msg.arg1 + " first screen duration = " + msg.arg2);
                            stats.firstFrameDuration = msg.arg1;
                            stats.firstScreenDuration = msg.arg2;
                            if (player.renderListener != null) {
                                player.renderListener.onRender();
                            }

                            return;
                        default:
                            NELogger.error(MediaPlayerCore.LOG_TAG, "Unknown message type " + msg.what);
                            return;
                    }
                }
            }
            // Reached only when the player has been collected or its engine has no native handle,
            // so the message is dropped.
            NELogger.debug(MediaPlayerCore.LOG_TAG, "NEMediaPlayer went away with unhandled events in handleMessage");
        }
    }

    /**
     * When shouldIntercept returns true, onNativeInvoke reports every native request as handled
     * without processing it.
     */
    public interface NativeInterceptor {
        boolean shouldIntercept();
    }

    /**
     * Returns the name of the decoder to use for a MIME type, profile and level, or null to
     * decline.
     */
    public interface CodecSelector {
        String selectCodec(String mimeType, int profile, int level);
    }

    /**
     * Asked for a replacement URL each time the engine requests the next segment; returning null
     * causes onNativeInvoke to throw.
     */
    public interface SegmentUrlProvider {
        String nextUrl();
    }
}
