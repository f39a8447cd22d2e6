/*
 * Wraps a native playback core as a player: user calls are logged, stored in fields and passed to
 * PlayerControl, and applySettings and applyFrameFilters replay the stored settings whenever the
 * core is reset for a retry, a content switch or a server switch. Preparing runs as a chain.
 * startPreparing may first fetch a decryption key, requestServerList asks the preload manager for
 * a GSLB result and picks the first server, and applyPlaybackConfig pushes key, cache, buffer
 * rules and the timeout guard before calling prepareAsync on the core. Core events come back
 * through the listeners set in registerCoreListeners. Errors go to handleError, which tries the
 * next GSLB server, then a delayed auto retry on the main-thread Handler, and only after that the
 * user's error listener. A Timer guarded by timerLock is rebuilt on each prepare and drives the
 * position, real-time and sync-timestamp callbacks.
 */
package com.netease.neliveplayer;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.Surface;
import android.view.SurfaceHolder;

import com.netease.neliveplayer.core.MediaPlayerCore;
import com.netease.neliveplayer.core.NEBufferParams;
import com.netease.neliveplayer.core.NEStatisticsInfo;
import com.netease.neliveplayer.core.NativeLibLoader;
import com.netease.neliveplayer.core.PlayerControl;
import com.netease.neliveplayer.core.PlayerStats;
import com.netease.neliveplayer.proxy.control.ProxyController;
import com.netease.neliveplayer.proxy.decrypt.DecryptionKeyCallback;
import com.netease.neliveplayer.proxy.decrypt.DecryptionKeyManager;
import com.netease.neliveplayer.proxy.decrypt.DecryptionRequest;
import com.netease.neliveplayer.proxy.gslb.GlsbSession;
import com.netease.neliveplayer.proxy.gslb.GslbFlags;
import com.netease.neliveplayer.proxy.gslb.GslbResult;
import com.netease.neliveplayer.proxy.gslb.GslbResultCallback;
import com.netease.neliveplayer.proxy.gslb.GslbTask;
import com.netease.neliveplayer.proxy.gslb.NEGslbResultListener;
import com.netease.neliveplayer.proxy.gslb.NEGslbServerModel;
import com.netease.neliveplayer.proxy.gslb.PreloadManager;
import com.netease.neliveplayer.proxy.gslb.PullRules;
import com.netease.neliveplayer.proxy.loader.DynamicLoader;
import com.netease.neliveplayer.proxy.loader.StaticLoader;
import com.netease.neliveplayer.proxy.log.LogManager;
import com.netease.neliveplayer.proxy.log.impl.base.NELogger;
import com.netease.neliveplayer.proxy.stats.StatisticsManager;
import com.netease.neliveplayer.sdk.NELivePlayer;
import com.netease.neliveplayer.sdk.NEMediaDataSource;
import com.netease.neliveplayer.sdk.model.NEAudioPcmConfig;
import com.netease.neliveplayer.sdk.model.NEAudioTrackInfo;
import com.netease.neliveplayer.sdk.model.NEAutoRetryConfig;
import com.netease.neliveplayer.sdk.model.NECacheConfig;
import com.netease.neliveplayer.sdk.model.NEDataSourceConfig;
import com.netease.neliveplayer.sdk.model.NEDecryptionConfig;
import com.netease.neliveplayer.sdk.model.NEMediaInfo;
import com.netease.neliveplayer.sdk.model.NEMediaRealTimeInfo;
import com.netease.neliveplayer.sdk.model.NESDKConfig;
import com.netease.neliveplayer.sdk.model.NESDKInfo;
import com.netease.neliveplayer.util.storage.StorageFactory;
import com.netease.neliveplayer.util.storage.StoragePaths;
import com.netease.neliveplayer.util.storage.StorageType;
import com.netease.neliveplayer.util.url.UrlUtils;
import com.netease.neliveplayer.whitelist.WhiteListManager;

import java.io.File;
import java.io.IOException;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public final class NEPlayerImpl extends NEAbstractMediaPlayer {
    /**
     * Logging tag shared by all instances; each constructor rewrites it with the hex hash of its
     * new core, and the static library loader and the anonymous callbacks read it as well.
     */
    static String tag = "NEMediaPlayer";
    /**
     * Number of automatic retries made since the last reset.
     */
    private int retryCount;
    private boolean isNeteaseStream;
    /**
     * -1 means the caller never set a value, so applySettings leaves the core default in place;
     * bufferSize below uses the same sentinel.
     */
    private int bufferStrategy = -1;
    private int bufferSize = -1;
    private boolean shouldAutoplay = true;
    private boolean mirror = false;
    private String subtitleFile;
    private boolean prepared;
    private float playbackSpeed = 1.0F;
    /**
     * Held in milliseconds after setPlaybackTimeout converts seconds; the guard delay
     * timeoutProtectMs is then this value plus 5000 ms, as the defaults 10000 and 15000 show.
     */
    private long playbackTimeoutMs = 10000L;
    private long timeoutProtectMs = 15000L;
    private boolean seeking;
    private boolean errored;
    private boolean buffering;
    /**
     * Volatile because Handler runnables and the GSLB and key callbacks read it; once it is true
     * they return without touching the core.
     */
    volatile boolean released;
    private boolean hardwareDecoder;
    private boolean accurateSeek = false;
    /**
     * Position to restart from after a retry or server switch. It is captured only when the
     * duration is positive, and applySettings passes it to setSeekAtStart only when it is above
     * zero.
     */
    private long resumePosition;
    /**
     * Audio track saved before a retry or server switch; onPrepared reselects it once and puts it
     * back to -1, which means there is nothing to restore.
     */
    private int selectedAudioTrack = -1;
    /**
     * 0 means no looping; isLooping tests only for non-zero, and applySettings replays the count
     * only when it is non-zero.
     */
    private int loopCount = 0;
    private boolean syncOpen;
    private boolean muted = false;
    private float volume = 1.0F;
    private Surface surface;
    private SurfaceHolder surfaceHolder;
    private NELivePlayer.OnAudioFrameFilterListener audioFrameFilterListener;
    private NELivePlayer.OnVideoFrameFilterListener videoFrameFilterListener;
    private NELivePlayer.OnCurrentPositionListener positionListener;
    private NELivePlayer.OnCurrentRealTimeListener realTimeListener;
    private NELivePlayer.OnCurrentSyncTimestampListener syncTimestampListener;
    /**
     * A new Timer is created on each onPrepared and cancelled on stop, errors, completion and
     * release; creating, scheduling and cancelling it all happen under timerLock.
     */
    private Timer timer;
    private final Object timerLock = new Object();
    private PositionTimerTask positionTask;
    private RealTimeTimerTask realTimeTask;
    private SyncTimestampTask syncTimestampTask;
    private long realTime;
    private long syncTimestamp;
    /**
     * Weak, so a player synced to a master does not keep the master reachable; applySettings
     * repeats the sync only while the master still exists.
     */
    private WeakReference<NEPlayerImpl> clockSource;
    /**
     * The URL as the caller gave it, or null for an NEMediaDataSource; actualUrl is the one
     * actually played and is replaced by the chosen GSLB server URL or a CDN fallback.
     */
    private String dataSourceUrl;
    private String actualUrl;
    /**
     * Cache folders taken from NECacheConfig; applyPlaybackConfig passes them to the core only for
     * sources that are not live, rtmp, m3u8 or local.
     */
    private String cacheDir;
    private String cacheMapDir;
    private boolean cacheIsTemp;
    /**
     * Raw video format for the frame filter; setOnVideoFrameFilterListener accepts only 1, and
     * applyFrameFilters replays it after each core reset.
     */
    private int videoFormat = 1;
    /**
     * Start-up timings for reportStatus: firstScreenDuration is the sum of initPlayerDuration,
     * gslbRequestCost and the core's first-frame time.
     */
    private long initPlayerDuration;
    private long gslbDuration;
    long keyRequestDuration;
    private long gslbRequestCost;
    private long firstScreenDuration;
    private long positionIntervalMs = 1000L;
    private long realTimeIntervalMs = 1000L;
    private long syncTimestampIntervalMs = 1000L;
    private boolean isLiveStream;
    /**
     * Handle the preload manager returned for the last GSLB query; resetSession removes it from
     * the manager's sessions.
     */
    private GslbTask preloadSession;
    private GslbResult gslbResult;
    /**
     * Index into gslbResult.flags.servers; CDN switching stops once it reaches serverCount -
     * 1.
     */
    private int cdnSwitchIndex;
    /**
     * Size of the last GSLB server list; handleError switches CDN only when it is above 1 and
     * still equals the list size.
     */
    private int serverCount;
    private NEAutoRetryConfig autoRetryConfig;
    private NEDataSourceConfig dataSourceConfig;
    NEDecryptionConfig decryptionConfig;
    private NEAudioPcmConfig audioPcmConfig;
    private NEGslbServerModel currentServerModel;
    private String cdnType = "unknown";
    /**
     * Set when preparing or a server switch starts; the key and GSLB durations are measured from
     * it.
     */
    long requestStartTime;
    private StatisticsManager statisticsManager;
    private DecryptionKeyManager decryptionKeyManager;
    private NELivePlayer.NEVideoRawData videoRawData;
    private NELivePlayer.NEAudioRawData audioRawData;
    private Handler mainHandler;
    /**
     * Static, so setGlobalConfig applies to every player. Each constructor reads logLevel, and a
     * null sdkConfig turns off the timeout guard.
     */
    private static int logLevel = 4;
    private static NESDKConfig sdkConfig;
    private long createTime;
    /**
     * Set while the GSLB result came from a preload query; disables CDN switching and auto retry.
     */
    private boolean preloadPending;
    /**
     * Re-prepares the current data source after an error.
     */
    private Runnable retryRunnable = new Runnable() {
        @Override
        public void run() {
            // A released player is never rebuilt; the run ends here.
            if (released) {
                NELogger.info(tag, "executeRetry mRelease is true");
                return;
            }
            NELogger.info(tag, "execute error retry");
            // The core is reset and the per-source state (decryption, cache, stream flags, CDN
            // index, errored) cleared before setDataSourceInternal rebuilds it from the stored
            // dataSourceConfig, so a retry starts the key and GSLB steps from scratch. retryCount
            // and resumePosition stay, so applySettings restores the saved position.
            resetSession();
            resetPlaybackState();
            resetFlags();
            try {
                setDataSourceInternal(dataSourceUrl, dataSourceConfig);
                applySettings();
                applyFrameFilters();
                startPreparing();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };
    /**
     * Clears the retry state once playback has run for a while after preparing.
     */
    private Runnable resetRetryRunnable = new Runnable() {
        @Override
        public void run() {
            NELogger.info(tag, "resetRetryRunnable");
            // Only a positive saved position is cleared, to -1, and a zero stays zero. With
            // retryCount back at 0 the next error counts as a first retry again and captures a
            // fresh position.
            if (resumePosition > 0) {
                resumePosition = -1;
            }
            retryCount = 0;
        }
    };
    private static final NativeLibLoader libraryLoader;
    private PlayerControl playerControl;
    /**
     * Timeout guard posted by startTimeoutProtect. If it fires before onPrepared the error is
     * -1005, if it fires while buffering it is -1004, and when the player is prepared and not
     * buffering it does nothing.
     */
    private Runnable timeoutRunnable = new Runnable() {
        public void run() {
            if (released) {
                NELogger.debug(tag, "TimeOutRunnable return for mReleased");
                return;
            }
            if (!prepared) {
                handleError(-1005, 0);
            } else if (buffering) {
                handleError(-1004, 0);
            }

        }
    };
    /**
     * Forwards core PCM callbacks to the user's filter. The one audioRawData object is refilled
     * for every frame, so a listener that keeps it sees later frames overwrite it; frames are
     * dropped while no user listener is set.
     */
    private PlayerControl.AudioRawDataListener audioRawListener = new PlayerControl.AudioRawDataListener() {
        @Override
        public void onAudioRawData(int sample_rate, int channels, byte[] usrData, int data_size) {
            if (audioRawData != null && audioFrameFilterListener != null) {
                audioRawData.usrData = usrData;
                audioRawData.sample_rate = sample_rate;
                audioRawData.channels = channels;
                audioRawData.data_size = data_size;
                audioFrameFilterListener.onAudioFrameFilter(audioRawData);
            }

        }
    };
    /**
     * Same reuse for video: a single videoRawData object carries every frame, and frames are
     * dropped until a user listener is present.
     */
    private PlayerControl.VideoRawDataListener videoRawListener = new PlayerControl.VideoRawDataListener() {
        @Override
        public void onVideoRawData(byte[] usrData, int format, int width, int height, int[] stride) {
            if (videoRawData != null && videoFrameFilterListener != null) {
                videoRawData.format = format;
                videoRawData.usrData = usrData;
                videoRawData.width = width;
                videoRawData.height = height;
                videoRawData.stride = stride;
                videoFrameFilterListener.onVideoFrameFilter(videoRawData);
            }
        }
    };

    /**
     * Builds the native core through libraryLoader, which may throw UnsatisfiedLinkError. Core
     * listeners are registered here so the player works before any reset, and initPlayerDuration
     * records how long construction took for the first-screen figure.
     */
    public NEPlayerImpl() throws UnsatisfiedLinkError {
        createTime = System.currentTimeMillis();
        playerControl = new MediaPlayerCore(libraryLoader);
        tag = "NEMediaPlayer@" + String.format("%x", playerControl.hashCode());
        mainHandler = new Handler(Looper.getMainLooper());
        statisticsManager = new StatisticsManager();
        decryptionKeyManager = new DecryptionKeyManager();
        videoRawData = new NELivePlayer.NEVideoRawData();
        audioRawData = new NELivePlayer.NEAudioRawData();
        registerCoreListeners();
        playerControl.setLogLevel(logLevel);
        initPlayerDuration = System.currentTimeMillis() - createTime;
        NELogger.info(tag, "mInitPlayerDuration: " + initPlayerDuration);
    }

    public boolean isLooping() {
        NELogger.info(tag, "[user call]isLooping");
        return loopCount != 0;
    }

    public int getSelectedAudioTrack() {
        // Read from the core on each call; handleError and switchWithGslbResult use the same
        // getPropertyValue call to save the track before a rebuild.
        int selectedAudioTrack = playerControl.getPropertyValue();
        NELogger.info(tag, "[user call]getSelectedAudioTrack: " + selectedAudioTrack);
        return selectedAudioTrack;
    }

    public NEAudioTrackInfo[] getAudioTracksInfo() {
        NELogger.info(tag, "[user call]getAudioTracksInfo");
        return playerControl.getAudioTrackInfos();
    }

    public long getCurrentPosition() {
        // Returns -1 until onPrepared sets the flag; stop, reset, errors and rebuilds clear it
        // again. getDuration and getPlayableDuration follow the same rule.
        if (!prepared) {
            NELogger.info(tag, "the player not prepared, please wait!");
            return -1;
        } else {
            long currentPosition = playerControl.getCurrentPosition();
            NELogger.debug(tag, "[user call]getCurrentPosition: " + currentPosition);
            return currentPosition;
        }
    }

    public long getCurrentRealTime() {
        long realTime = fetchRealTime();
        NELogger.info(tag, "[user call]getCurrentRealTime " + realTime);
        return realTime;
    }

    public long getCurrentSyncTimestamp() {
        long syncTimestamp = fetchSyncTimestamp();
        NELogger.info(tag, "[user call]getCurrentSyncTimestamp " + syncTimestamp);
        return syncTimestamp;
    }

    public String getDataSource() {
        NELogger.info(tag, "[user call]getDataSource: " + dataSourceUrl);
        return dataSourceUrl;
    }

    public NEGslbServerModel getCurrentServerModel() {
        return currentServerModel;
    }

    public long getDuration() {
        if (!prepared) {
            NELogger.info(tag, "the player not prepared, please wait!");
            return -1;
        } else {
            long duration = playerControl.getDuration();
            NELogger.debug(tag, "[user call]getDuration: " + duration);
            return duration;
        }
    }

    public NEMediaInfo getMediaInfo() {
        NELogger.info(tag, "[user call]getMediaInfo");
        return playerControl.getMediaInfo();
    }

    public NEMediaRealTimeInfo getMediaRealTimeInfo() {
        NELogger.debug(tag, " getMediaRealTimeInfo");
        return playerControl.getRealTimeInfo();
    }

    public int getLoopCount() {
        NELogger.info(tag, "[user call]getLoopCount");
        return loopCount;
    }

    public long getPlayableDuration() {
        if (!prepared) {
            NELogger.info(tag, "the player not prepared, please wait!");
            return -1;
        } else {
            long playableDuration = playerControl.getPlayableDuration();
            NELogger.debug(tag, "[user call]getPlayableDuration: " + playableDuration);
            return playableDuration;
        }
    }

    public boolean getSnapshot(Bitmap bmp) {
        NELogger.info(tag, "[user call]getSnapshot: " + (bmp == null ? "null" : Integer.toHexString(bmp.hashCode())));
        return playerControl.copySnapshot(bmp);
    }

    public Bitmap getSnapshot() {
        NELogger.info(tag, "[user call]getSnapshot");
        return playerControl.getSnapshot();
    }

    public String getVersion() {
        // The version string is fixed in code and matches the one sent in reports and getSdkInfo.
        NELogger.info(tag, "[user call]getVersion,VERSION: v2.4.5");
        return "v2.4.5";
    }

    public int getVideoHeight() {
        NELogger.info(tag, "[user call]getVideoHeight");
        return playerControl.getVideoHeight();
    }

    public int getVideoWidth() {
        NELogger.info(tag, "[user call]getVideoWidth");
        return playerControl.getVideoWidth();
    }

    public boolean isPlaying() {
        boolean isPlaying = playerControl.isPlaying();
        NELogger.info(tag, "[user call]isPlaying " + isPlaying);
        return isPlaying;
    }

    public void pause() throws IllegalStateException {
        NELogger.info(tag, "[user call]pause ");
        playerControl.pause();
    }

    /**
     * Goes through the key and GSLB chain in startPreparing instead of calling the core's prepare
     * directly.
     */
    public void prepareAsync() throws IllegalStateException {
        NELogger.info(tag, "[user call]prepareAsync");
        startPreparing();
    }

    /**
     * Runs a GSLB query without preparing and hands the server list and preload session to the
     * listener, for a later switchWithGslbResult. preloadPending is set even on a null result, so
     * the resulting -1005 error skips CDN switching and auto retry.
     */
    public void queryPreloadUrlResult(final String url, final NEGslbResultListener resultListener) {
        requestGslb(url, new GslbResultCallback() {
            @Override
            public void onResult(GslbResult result) {
                preloadPending = true;
                if (result == null) {
                    NELogger.warn(NEPlayerImpl.tag, "GSLB got null result!");
                    handleError(-1005, 0);
                } else {
                    gslbDuration = System.currentTimeMillis() - requestStartTime;
                    NELogger.info(NEPlayerImpl.tag, "mGslbDuration: " + gslbDuration);
                    gslbResult = result;
                    statisticsManager.setGslbResult(result);
                    if (resultListener != null) {
                        GslbFlags gslbFlags = result.flags;
                        List<NEGslbServerModel> serverModels = null;
                        if (gslbFlags != null) {
                            serverModels = gslbFlags.servers;
                        }
                        // serverCount is updated only when a listener is supplied; a missing list
                        // counts as 0.
                        serverCount = (serverModels != null) ? serverModels.size() : 0;
                        resultListener.onResult(preloadSession, serverModels);
                    }
                }
            }
        });
    }

    public void release() {
        NELogger.info(tag, "[user call]release player!");
        // The flag is set before the teardown so that callbacks arriving during or after it return
        // early; resetAll also removes pending retry runnables.
        released = true;
        cancelPositionTimer();
        stopTimeoutProtect();
        playerControl.release();
        resetAll();
        resetListeners();
        statisticsManager.setState(0);
    }

    public void reset() {
        NELogger.info(tag, "[user call]reset");
        // Keeps the object usable: the core is reset, stored settings and user listeners are
        // dropped, and core listeners are registered again before the next setDataSource.
        resetSession();
        resetAll();
        resetListeners();
        registerCoreListeners();
        statisticsManager.setState(0);
    }

    public void seekTo(long msec) throws IllegalStateException {
        NELogger.info(tag, "[user call]seek to : " + msec);
        // Checks run in order: not prepared, then live (duration <= 0), then a seek still running;
        // only the last branch reaches the core. Audio is muted during the seek and onSeekComplete
        // restores the muted field, so a setMute call made mid-seek is honoured.
        if (!prepared) {
            NELogger.info(tag, "the player not prepared, please wait!");
        } else if (playerControl.getDuration() <= 0L) {
            NELogger.info(tag, "live video not support seek!");
        } else if (seeking) {
            NELogger.info(tag, "the player is seeking, please wait seek completed!");
        } else {
            this.seeking = true;
            playerControl.setMute(true);
            playerControl.seekTo(msec);
        }
    }

    public void setAccurateSeek(boolean isAccurate) {
        NELogger.info(tag, "[user call]setAccurateSeek,isAccurate:" + isAccurate);
        accurateSeek = isAccurate;
        playerControl.setAccurateSeek(isAccurate);
    }

    /**
     * Only stores the config. It reaches the core when a filter listener is set without its own
     * config, or when applyFrameFilters replays it after a reset; null is rejected with -1.
     */
    public int setAudioPcmDataConfig(NEAudioPcmConfig config) {
        NELogger.info(tag, "[user call]setAudioPcmDataConfig config: " + config);
        if (config == null) {
            return -1;
        } else {
            this.audioPcmConfig = config;
            return 0;
        }
    }

    /**
     * Null turns auto retry off; handleError reads count, delayArray, delayDefault and
     * retryListener from this object.
     */
    public void setAutoRetryConfig(NEAutoRetryConfig config) {
        NELogger.info(tag, "[user call]setAutoRetryConfig: " + config);
        autoRetryConfig = config;
    }

    public void setBufferSize(int bufferSizeInMillis) {
        NELogger.info(tag, "[user call]setBufferSize: " + bufferSizeInMillis);
        // Stored so applySettings can replay it after every core reset; the other setters below
        // follow the same pattern of field plus immediate core call.
        bufferSize = bufferSizeInMillis;
        playerControl.setBufferSize(bufferSizeInMillis);
    }

    public void setBufferStrategy(int type) {
        NELogger.info(tag, "[user call]setBufferStrategy: " + type);
        bufferStrategy = type;
        playerControl.setBufferStrategy(type);
    }

    public boolean setDataSource(String path) throws IllegalArgumentException, SecurityException, IllegalStateException {
        NELogger.info(tag, "[user call]setDataSource path: " + path);
        return setDataSourceInternal(path, (NEDataSourceConfig) null);
    }

    public boolean setDataSource(String path, NEDataSourceConfig config) throws IllegalArgumentException, SecurityException, IllegalStateException {
        NELogger.info(tag, "[user call]setDataSource path: " + path + "，config：" + (config == null ? "null" : Integer.toHexString(config.hashCode())));
        return setDataSourceInternal(path, config);
    }

    public void setDisplay(SurfaceHolder sh) {
        NELogger.info(tag, "[user call]setDisplay: " + (sh == null ? "null" : Integer.toHexString(sh.hashCode())));
        surfaceHolder = sh;
        playerControl.setDisplay(surfaceHolder);
    }

    public void setHardwareDecoder(boolean isMediaCodec) {
        NELogger.info(tag, "[user call]setHardwareDecoder: " + isMediaCodec);
        hardwareDecoder = isMediaCodec;
        playerControl.setMediaCodecEnabled(hardwareDecoder);
    }

    public void setLoopCount(int count) {
        NELogger.info(tag, "[user call]setLoopCount:" + count);
        loopCount = count;
        playerControl.setLoopCount(count);
    }

    @Override
    public void setLooping(int count) {
        NELogger.info(tag, "[user call]setLooping,loopCount:" + count);
        loopCount = count;
        playerControl.setLoopCount(count);
    }

    public void setMirror(boolean isMirror) {
        NELogger.info(tag, "[user call]setMirror: " + isMirror);
        mirror = isMirror;
        playerControl.setMirror(isMirror);
    }

    public void setMute(boolean isMute) {
        NELogger.info(tag, "[user call]setMute: " + isMute);
        muted = isMute;
        playerControl.setMute(isMute);
    }

    public int setOnAudioFrameFilterListener(NELivePlayer.OnAudioFrameFilterListener listener) {
        NELogger.info(tag, "[user call]setOnAudioFrameFilterListener listener: " + listener);
        // Uses the stored audioPcmConfig; if that is null, setAudioPcmFilter substitutes a default
        // NEAudioPcmConfig.
        return setAudioPcmFilter(audioPcmConfig, listener);
    }

    public int setOnAudioFrameFilterListener(NEAudioPcmConfig config, NELivePlayer.OnAudioFrameFilterListener listener) {
        NELogger.info(tag, "[user call]setOnAudioFrameFilterListener config: " + config + " listener: " + listener);
        return setAudioPcmFilter(config, listener);
    }

    public void setOnCurrentPositionListener(long milliSec, NELivePlayer.OnCurrentPositionListener listener) {
        NELogger.info(tag, "[user call]setOnCurrentPositionListener,interval:" + milliSec + ",listener:" + listener);
        // With no Timer yet, before the first onPrepared or after a cancel, only the interval and
        // listener are stored and onPrepared schedules the task later. With a Timer the old task
        // is cancelled and a new one starts at once at the new interval; a null listener just
        // stops the updates.
        synchronized (timerLock) {
            positionIntervalMs = milliSec;
            positionListener = listener;
            if (timer != null) {
                if (positionTask != null) {
                    positionTask.cancel();
                    positionTask = null;
                }

                if (positionListener != null) {
                    positionTask = NEPlayerImpl.this.new PositionTimerTask();
                    timer.schedule(positionTask, 0L, positionIntervalMs);
                }
            }

        }
    }

    public void setOnCurrentRealTimeListener(long milliSec, NELivePlayer.OnCurrentRealTimeListener listener) {
        NELogger.info(tag, "[user call]setOnCurrentRealTimeListener,interval:" + milliSec + ",listener:" + listener);
        // Same scheduling rules as setOnCurrentPositionListener, for the real-time callback.
        synchronized (timerLock) {
            realTimeIntervalMs = milliSec;
            realTimeListener = listener;
            if (timer != null) {
                if (realTimeTask != null) {
                    realTimeTask.cancel();
                    realTimeTask = null;
                }

                if (realTimeListener != null) {
                    realTimeTask = NEPlayerImpl.this.new RealTimeTimerTask();
                    timer.schedule(realTimeTask, 0L, realTimeIntervalMs);
                }
            }
        }
    }

    public void setOnCurrentSyncTimestampListener(long milliSec, NELivePlayer.OnCurrentSyncTimestampListener listener) {
        NELogger.info(tag, "[user call]setOnCurrentSyncTimestampListener,interval:" + milliSec + ",listener:" + listener);
        // Same scheduling rules as setOnCurrentPositionListener, for the SEI sync-timestamp
        // callback.
        synchronized (timerLock) {
            syncTimestampIntervalMs = milliSec;
            syncTimestampListener = listener;
            if (timer != null) {
                if (syncTimestampTask != null) {
                    syncTimestampTask.cancel();
                    syncTimestampTask = null;
                }

                if (syncTimestampListener != null) {
                    syncTimestampTask = NEPlayerImpl.this.new SyncTimestampTask();
                    timer.schedule(syncTimestampTask, 0L, syncTimestampIntervalMs);
                }
            }
        }
    }

    public int setOnVideoFrameFilterListener(int format, NELivePlayer.OnVideoFrameFilterListener listener) {
        NELogger.info(tag, "[user call]setOnVideoFrameFilterListener format: " + format + " listener: " + listener);
        // Format 1 is the only one accepted; any other returns -1 and stores nothing. The core
        // listener is set before the user listener is stored, and videoRawListener drops frames
        // until both exist.
        if (format != 1) {
            return -1;
        } else {
            videoFormat = format;
            playerControl.setVideoRawDataListener(format, videoRawListener);
            videoFrameFilterListener = listener;
            return 0;
        }
    }

    public void setPlaybackSpeed(float speed) {
        NELogger.info(tag, "[user call]setPlaybackSpeed: " + speed);
        this.playbackSpeed = speed;
        // Values outside 0.5 to 2.0 reach the core as 1.0 while the field keeps the requested
        // value; for example 3.0 plays at 1.0.
        if (speed < 0.5f || speed > 2.0f) {
            speed = 1.0f;
        }
        playerControl.setPlaybackSpeed(speed);
    }

    public void setPlaybackTimeout(long timeOut) {
        NELogger.info(tag, "[user call]setPlaybackTimeout: " + timeOut);
        long timeout;
        // Input is in seconds, clamped to 0..30 and then converted. For example 12 gives a core
        // timeout of 12000 ms and a guard of 17000 ms, 45 gives 30000 and 35000, and -3 gives 0
        // and a guard of 5000 ms.
        if (timeOut > 30L) {
            NELogger.info(tag, "limit setPlaybackTimeout to 30");
            timeout = 30L;
        } else if (timeOut < 0L) {
            NELogger.info(tag, "limit setPlaybackTimeout to 0");
            timeout = 0L;
        } else {
            timeout = timeOut;
        }

        timeout *= 1000L;
        playbackTimeoutMs = timeout;
        this.timeoutProtectMs = timeout + 5000L;
        playerControl.setTimeoutMs(timeout);
    }

    public int setSelectedAudioTrack(int index) {
        NELogger.info(tag, "[user call]setSelectedAudioTrack : " + index);
        // Returns 0 whatever the core does with the index.
        playerControl.selectStream(index);
        return 0;
    }

    public void setShouldAutoplay(boolean isAutoSwitch) {
        NELogger.info(tag, "[user call]setShouldAutoplay: " + isAutoSwitch);
        shouldAutoplay = isAutoSwitch;
        playerControl.setStartOnPrepared(shouldAutoplay);
    }

    public void setSubtitleFile(String path) {
        NELogger.info(tag, "[user call]setSubtitleFile: " + path);
        subtitleFile = path;
        playerControl.setSubtitleFile(path);
    }

    public void setSurface(Surface surface) {
        NELogger.info(tag, "[user call]setSurface: " + (surface == null ? "null" : Integer.toHexString(surface.hashCode())));
        this.surface = surface;
        // Clearing the holder makes applySettings replay this Surface, because the holder wins
        // there when both are set.
        this.surfaceHolder = null;
        playerControl.setSurface(surface);
    }

    public boolean setSyncOpen(boolean isOpen) {
        syncOpen = isOpen;
        // Turns on SEI timestamps in the core, which getCurrentSyncTimestamp reads; the method
        // returns true in every case.
        playerControl.setSeiTimestampEnabled(syncOpen);
        return true;
    }

    public void setVolume(float volume) {
        NELogger.info(tag, "[user call]set volume : " + volume);
        this.volume = volume;
        playerControl.setVolume(volume);
    }

    public void start() throws IllegalStateException {
        NELogger.info(tag, "[user call]start ");
        playerControl.start();
    }

    public void stop() throws IllegalStateException {
        NELogger.info(tag, "[user call]stop ");
        // Pending retries are dropped but retryCount is kept; the data source and stored settings
        // stay for a later prepareAsync.
        mainHandler.removeCallbacks(retryRunnable);
        cancelPositionTimer();
        stopTimeoutProtect();
        playerControl.stop();
        resetFlags();
        statisticsManager.setState(0);
    }

    public void switchContentUrl(String url) {
        NELogger.info(tag, "[user call]switchContentUrl,url:" + url);
        reloadDataSource(url, null);
    }

    public void switchContentUrl(String url, NEDataSourceConfig config) {
        NELogger.info(tag, "[user call]switchContentUrl with config,url:" + url);
        reloadDataSource(url, config);
    }

    private void reloadDataSource(String url, NEDataSourceConfig config) {
        // A content switch is a fresh start. Retry state is cleared first so the new URL gets the
        // full retry budget, then the same rebuild as a retry runs; exceptions from the rebuild
        // are only printed.
        resetRetry();
        resetSession();
        resetPlaybackState();
        resetFlags();
        statisticsManager.setState(0);
        try {
            setDataSourceInternal(url, config);
            applySettings();
            applyFrameFilters();
            startPreparing();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void switchWithGslbResult(GlsbSession mSession, NEGslbServerModel mode) {
        // Null session or server throws. When a preload result is present the server must be one
        // of its listed servers, and a different session only logs a warning; picking the current
        // server changes nothing.
        if (mSession != null && mode != null) {
            if (preloadSession != null && gslbResult != null) {
                if (!mSession.equals(preloadSession)) {
                    NELogger.warn("GSLB", "data session not equals preload");
                }
                boolean containsMode = false;
                List<NEGslbServerModel> list = gslbResult.flags.servers;
                if (list != null) {
                    Iterator<NEGslbServerModel> iterator = list.iterator();

                    while (iterator.hasNext()) {
                        NEGslbServerModel server = iterator.next();
                        if (mode.equals(server)) {
                            containsMode = true;
                            break;
                        }
                    }
                }

                if (!containsMode) {
                    throw new IllegalArgumentException("mode not in callback address");
                }
            }

            if (!mode.equals(currentServerModel)) {
                // A player already on another server is torn down like a retry: position (only
                // when duration > 0) and audio track are saved, the core reset and settings
                // replayed. With no current server, as after queryPreloadUrlResult, the core is
                // not reset and dataSourceUrl stays as setDataSource stored it.
                if (currentServerModel != null) {
                    if (playerControl.getDuration() > 0L) {
                        resumePosition = playerControl.getCurrentPosition();
                    }

                    selectedAudioTrack = playerControl.getPropertyValue();
                    cancelPositionTimer();
                    initPlayerDuration = 0L;
                    stopTimeoutProtect();
                    playerControl.reset();
                    resetPlaybackState();
                    resetFlags();
                    statisticsManager.setState(0);
                    try {
                        setDataSourceInternal(mode.url, dataSourceConfig);
                        applySettings();
                        applyFrameFilters();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                // The chosen server goes straight to the core and preparing starts with no key
                // request and no new GSLB query; gslbRequestCost here only covers setting the
                // source.
                requestStartTime = System.currentTimeMillis();
                handleGslbResultServer(mode);
                gslbRequestCost = System.currentTimeMillis() - requestStartTime;
                applyPlaybackConfig();
            }
        } else {
            throw new IllegalArgumentException("data error session empty or mode empty");
        }
    }

    public void syncClockTo(NELivePlayer master) {
        NELogger.info(tag, "[user call]syncClockTo : " + master);
        // Only another NEPlayerImpl can act as master and anything else is ignored; the weak
        // reference lets applySettings repeat the sync after resets.
        if (master instanceof NEPlayerImpl) {
            this.clockSource = new WeakReference<>((NEPlayerImpl) master);
            this.playerControl.syncClockTo(((NEPlayerImpl) master).playerControl);
        }

    }

    /**
     * Start of the prepare chain. An NEMediaDataSource leaves dataSourceUrl null, so it skips the
     * key and GSLB steps and prepares at once. Decryption mode 1 fetches a key first, while modes
     * 0 and 2 go straight to GSLB, because mode 2 already carries its key in decryptionConfig.
     */
    private void startPreparing() {
        requestStartTime = System.currentTimeMillis();
        if (dataSourceUrl == null) {
            applyPlaybackConfig();
        } else {
            boolean withDecryption = decryptionConfig != null && decryptionConfig.decryptionConfig == 1;
            if (withDecryption) {
                DecryptionRequest request = new DecryptionRequest();
                request.accid = decryptionConfig.accid;
                request.appKey = decryptionConfig.appKey;
                request.token = decryptionConfig.token;
                request.transferToken = decryptionConfig.transferToken;
                decryptionKeyManager.requestKey(request, new DecryptionKeyCallback() {
                    @Override
                    public void onKeyResult(int code, byte[] key) {
                        if (!released) {
                            keyRequestDuration = System.currentTimeMillis() - requestStartTime;
                            NELogger.info(tag, "mKeyRequestDuration: " + keyRequestDuration);
                            // Result codes 0 and 1 are accepted and the key is stored with its
                            // length for applyPlaybackConfig; any other code fails with -7001 and
                            // the code as extra. After release the callback does nothing.
                            if (code == 1 || code == 0) {
                                decryptionConfig.flvKey = key;
                                decryptionConfig.flvKeyLen = key.length;
                                requestServerList();
                            } else {
                                handleError(-7001, code);
                            }
                        }
                    }
                });
            } else {
                requestServerList();
            }

        }
    }

    /**
     * Last step of every prepare path (first prepare, CDN switch, server switch). It ends with
     * prepareAsync, so the core data source must already be set.
     */
    private void applyPlaybackConfig() {
        NEDecryptionConfig config = decryptionConfig;
        if (config != null) {
            if (config.flvKey != null && config.flvKeyLen > 0) {
                playerControl.setDecryptionKey(config.flvKey, config.flvKeyLen);
            }
        }

        boolean params;
        if (dataSourceUrl != null) {
            params = isLiveStream || dataSourceUrl != null && (dataSourceUrl.toLowerCase().startsWith("rtmp") || dataSourceUrl.toLowerCase().contains(".m3u8") || dataSourceUrl.startsWith("/") || dataSourceUrl.startsWith("file://"));
            if (!params && cacheDir != null) {
                playerControl.setCachePaths(cacheDir, cacheMapDir, cacheIsTemp);
            }
        }

        // Sources checkPath did not mark get analyze duration 5; GSLB pull rules below override
        // it.
        if (!isNeteaseStream) {
            playerControl.setAnalyzeDuration(5);
        }

        if (gslbResult != null) {
            long delayMin = gslbResult.delayMin;
            long delayMax = this.gslbResult.delayMax;
            PullRules pullRules = gslbResult.pullRules;
            this.playerControl.setTeleserviceDelay(delayMin, delayMax);
            if (pullRules == null) {
                NELogger.info(tag, "gslb get server params failed, ignore");
            } else {
                NELogger.info(tag, "gslb got playback tactics!");
                LogManager logManager = LogManager.Holder.INSTANCE;
                String lastPlayUrl = dataSourceUrl;
                boolean persistLastUrl = pullRules.persistLastUrl;
                // The last play URL is written to preferences only when the rules first turn
                // persistLastUrl on, since setLastPlayUrlEnabled flips the flag that guards this
                // block.
                if (!logManager.lastPlayUrlEnabled && persistLastUrl) {
                    logManager.setLastPlayUrlEnabled(persistLastUrl);
                    SharedPreferences.Editor editor = logManager.getPreferences().edit();
                    editor.putString("key_last_play_url", lastPlayUrl);
                    editor.apply();
                }
                NELogger.info(tag, "server setAnalyzeDuration to: " + pullRules.analyzeDuration);
                playerControl.setAnalyzeDuration(pullRules.analyzeDuration);
                // Copies each video and audio jitter and flush parameter one by one from the pull
                // rules into NEBufferParams.
                NEBufferParams bufferParams = new NEBufferParams();
                bufferParams.launchDelay = pullRules.launchDelay;
                bufferParams.bufferTime = pullRules.bufferTime;
                bufferParams.jitterBufSize = pullRules.jitterBufSize;
                bufferParams.jitterBufMin = pullRules.jitterBufMin;
                bufferParams.jitterBufMax = pullRules.jitterBufMax;
                bufferParams.jitterBufUpDur = pullRules.jitterBufUpDur;
                bufferParams.jitterBufDownDur = pullRules.jitterBufDownDur;
                bufferParams.jitterBufUpH = pullRules.jitterBufUpH;
                bufferParams.jitterBufUpL = pullRules.jitterBufUpL;
                bufferParams.jitterBufDown = pullRules.jitterBufDown;
                bufferParams.flushBufSize = pullRules.flushBufSize;
                bufferParams.flushBufDurH = pullRules.flushBufDurH;
                bufferParams.flushBufDurM = pullRules.flushBufDurM;
                bufferParams.flushBufDurL = pullRules.flushBufDurL;
                bufferParams.aBufTime = pullRules.aBufTime;
                bufferParams.aJitterBufSize = pullRules.aJitterBufSize;
                bufferParams.aJitterBufMin = pullRules.aJitterBufMin;
                bufferParams.aJitterBufMax = pullRules.aJitterBufMax;
                bufferParams.aJitterBufUpDur = pullRules.aJitterBufUpDur;
                bufferParams.aJitterBufDownDur = pullRules.aJitterBufDownDur;
                bufferParams.aJitterBufUpH = pullRules.aJitterBufUpH;
                bufferParams.aJitterBufUpL = pullRules.aJitterBufUpL;
                bufferParams.aJitterBufDown = pullRules.aJitterBufDown;
                bufferParams.aFlushBufSize = pullRules.aFlushBufSize;
                bufferParams.aFlushBufDurH = pullRules.aFlushBufDurH;
                bufferParams.aFlushBufDurM = pullRules.aFlushBufDurM;
                bufferParams.aFlushBufDurL = pullRules.aFlushBufDurL;
                playerControl.setBufferParams(bufferParams);
            }
        }

        // The guard is armed just before prepareAsync so the timeout covers the whole native
        // prepare; onPrepared removes it.
        startTimeoutProtect();
        NELogger.info(tag, "doPrepareAsync,finally use url:" + actualUrl);
        playerControl.prepareAsync();
    }

    void requestServerList() {
        // On success the first server becomes the data source and applyPlaybackConfig starts
        // preparing; a null result fails with -1005. The chain stops silently if the player was
        // released while waiting.
        requestGslb(dataSourceUrl, new GslbResultCallback() {
            @Override
            public void onResult(GslbResult result) {
                if (released) {
                    NELogger.info(tag, "GSLB result return by mReleased");
                    return;
                }
                // Clears the preload mark so errors during a normal prepare may switch CDN and
                // retry.
                preloadPending = false;
                if (result == null) {
                    NELogger.warn(tag, "GSLB got null result!");
                    handleError(-1005, 0);
                } else {
                    gslbDuration = System.currentTimeMillis() - requestStartTime;
                    NELogger.info(tag, "mGslbDuration: " + gslbDuration);
                    gslbResult = result;
                    statisticsManager.setGslbResult(result);
                    handleGslbResult(result.flags);
                    // gslbDuration measures the query alone, while gslbRequestCost also includes
                    // setting the chosen server on the core.
                    gslbRequestCost = System.currentTimeMillis() - requestStartTime;
                    applyPlaybackConfig();
                }

            }
        });
    }

    /**
     * Ends the current session but keeps stored settings: timers and the guard stop, the pending
     * preload query is removed from the manager under its lock, and a fresh key manager replaces
     * the old one. Because the core is reset, callers must set a data source again before
     * preparing.
     */
    private void resetSession() {
        cancelPositionTimer();
        initPlayerDuration = 0L;
        stopTimeoutProtect();
        PreloadManager preloadManager = PreloadManager.InstanceHolder.INSTANCE;
        GslbTask session = preloadSession;
        String tag = "NEPreloadManager";
        if (session != null) {
            NELogger.info(tag, "cancelPreloadRequest session : " + session.hashCode() + ",url:" + session.url);
            synchronized (preloadManager.sessions) {
                preloadManager.sessions.remove(session);
            }
        }
        decryptionKeyManager.clear();
        decryptionKeyManager = new DecryptionKeyManager();
        playerControl.reset();
    }

    /**
     * Per-source state rebuilt by setDataSourceInternal and the GSLB step; decryptionConfig is
     * restored from dataSourceConfig when setDataSourceInternal runs with a non-null config.
     */
    private void resetPlaybackState() {
        preloadSession = null;
        isNeteaseStream = false;
        isLiveStream = false;
        serverCount = 0;
        cdnSwitchIndex = 0;
        decryptionConfig = null;
        cacheDir = null;
        cacheMapDir = null;
        cacheIsTemp = false;
    }

    /**
     * handleError ignores every error while errored is true, so each rebuild path calls this
     * before preparing again.
     */
    private void resetFlags() {
        prepared = false;
        seeking = false;
        errored = false;
        buffering = false;
    }

    /**
     * Full return to defaults for reset and release; the values match the field initialisers.
     */
    private void resetAll() {
        resetRetry();
        resetPlaybackState();
        resetFlags();
        autoRetryConfig = null;
        loopCount = 0;
        hardwareDecoder = false;
        accurateSeek = false;
        syncOpen = false;
        muted = false;
        volume = 1.0F;
        bufferStrategy = -1;
        bufferSize = -1;
        shouldAutoplay = true;
        mirror = false;
        subtitleFile = null;
        playbackSpeed = 1.0F;
        playbackTimeoutMs = 10000L;
        timeoutProtectMs = 15000L;
        audioPcmConfig = null;
        surfaceHolder = null;
        surface = null;
        clockSource = null;
    }

    /**
     * Replays stored user settings on a freshly reset core. Settings still at their sentinel (loop
     * 0, volume 1, strategy or size -1, empty subtitle, speed 1) are skipped so the core default
     * applies, and the holder wins over the surface when both are set.
     */
    private void applySettings() {
        playerControl.setMediaCodecEnabled(hardwareDecoder);
        playerControl.setSeiTimestampEnabled(syncOpen);
        playerControl.setMute(muted);
        playerControl.setStartOnPrepared(shouldAutoplay);
        playerControl.setMirror(mirror);
        playerControl.setAccurateSeek(accurateSeek);
        playerControl.setTimeoutMs(playbackTimeoutMs);
        if (surfaceHolder != null) {
            playerControl.setDisplay(surfaceHolder);
        } else if (surface != null) {
            playerControl.setSurface(surface);
        }

        if (loopCount != 0) {
            playerControl.setLoopCount(loopCount);
        }

        if (volume != 1.0F) {
            playerControl.setVolume(volume);
        }

        // A positive resumePosition makes the core start at that point; -1 from resetRetryRunnable
        // and 0 from resetRetry both start at the beginning.
        if (resumePosition > 0L) {
            playerControl.setSeekAtStart(resumePosition);
        }

        if (bufferStrategy != -1) {
            playerControl.setBufferStrategy(bufferStrategy);
        }

        if (bufferSize != -1) {
            playerControl.setBufferSize(bufferSize);
        }

        if (!TextUtils.isEmpty(subtitleFile)) {
            playerControl.setSubtitleFile(subtitleFile);
        }

        if (playbackSpeed != 1.0F) {
            playerControl.setPlaybackSpeed(playbackSpeed);
        }

        if (clockSource != null) {
            NEPlayerImpl master = clockSource.get();
            if (master != null) {
                playerControl.syncClockTo(master.playerControl);
            }
        }

    }

    private void applyFrameFilters() {
        // Core listeners are registered again first, then raw frame listeners come back only while
        // their user listeners, and for audio a PCM config, are still set.
        registerCoreListeners();
        if (videoFrameFilterListener != null) {
            playerControl.setVideoRawDataListener(videoFormat, videoRawListener);
        }

        if (audioFrameFilterListener != null && audioPcmConfig != null) {
            playerControl.setAudioRawDataListener(audioPcmConfig.sampleRate, audioPcmConfig.channels, audioRawListener);
        }

    }

    /**
     * Uses the first server of a non-empty list; the rest stay for handleError, which walks them
     * by cdnSwitchIndex. An empty or missing list only logs a warning, and applyPlaybackConfig
     * still runs afterwards.
     */
    private void handleGslbResult(GslbFlags gslbFlags) {
        if (gslbFlags != null) {
            List<NEGslbServerModel> modelList = gslbFlags.servers;
            if (modelList != null && modelList.size() != 0) {
                Iterator<NEGslbServerModel> iterator = gslbFlags.servers.iterator();

                while (iterator.hasNext()) {
                    NEGslbServerModel model = iterator.next();
                    NELogger.info(tag, "handleGslbResult result，mAvailableList: " + model.toString());
                }

                serverCount = gslbFlags.servers.size();
                handleGslbResultServer(gslbFlags.servers.get(0));
                return;
            }
        }

        NELogger.warn(tag, "GSLB got null url result");
    }

    /**
     * Reports the start-up statistics: type 1 when the first frame is rendered, type 2 when preparing failed.
     */
    private void reportStatus(int type, int errorCode) {
        statisticsManager.setWhiteList(WhiteListManager.getInstance().getWhiteList());
        // Core stats may be null; the stage timings then stay unset and the first-frame part of
        // firstScreenDuration is 0.
        PlayerStats playerStats = playerControl.getPlayerStats();
        PlaybackReport report = new PlaybackReport();
        if (playerStats != null) {
            report.dnsParseDuration = playerStats.dnsParseDuration;
            report.httpConnectDuration = playerStats.httpConnectDuration;
            report.openInputDuration = playerStats.openInputDuration;
            report.findStreamInfoDuration = playerStats.findStreamInfoDuration;
            report.firstVideoPacketDuration = playerStats.firstVideoPacketDuration;
            report.firstVideoDecodeDuration = playerStats.firstVideoDecodeDuration;
            report.firstVideoRenderDuration = playerStats.firstVideoRenderDuration;
            report.firstFrameDuration = playerStats.firstFrameDuration;
        }
        // For example initPlayerDuration 40, gslbRequestCost 120 and a first frame at 800 give 960
        // ms; a failure report (type 2) sends -1 and the error code instead.
        firstScreenDuration = initPlayerDuration + gslbRequestCost + (playerStats != null ? playerStats.firstFrameDuration : 0L);
        if (type == 2) {
            firstScreenDuration = -1L;
            report.errorCode = errorCode;
        }
        report.cdnType = cdnType;
        report.dataSource = dataSourceUrl;
        report.playUrl = actualUrl;
        report.type = type;
        report.startTime = createTime;
        report.version = "v2.4.5";
        ProxyController proxyController = ProxyController.ProxyControllerHolder.instance;
        // The session id joins eight randomInt(9999) results as decimal text, so its length varies
        // with the numbers drawn.
        int part1 = ProxyController.randomInt(9999);
        int part2 = ProxyController.randomInt(9999);
        int part3 = ProxyController.randomInt(9999);
        int part4 = ProxyController.randomInt(9999);
        int part5 = ProxyController.randomInt(9999);
        int part6 = ProxyController.randomInt(9999);
        int part7 = ProxyController.randomInt(9999);
        int part8 = ProxyController.randomInt(9999);
        report.sessionId = Integer.toString(part1) + part2 + part3 + part4 + part5 + part6 + part7 + part8;
        report.gslbDuration = gslbDuration;
        report.firstScreenDuration = firstScreenDuration;
        statisticsManager.report(report);
    }

    /**
     * Makes a server model current: it becomes the played URL and the reported CDN type, and it is
     * set on the core with the data source headers when there are any. An IOException is only
     * printed.
     */
    private void handleGslbResultServer(NEGslbServerModel currentModel) {
        currentServerModel = currentModel;
        actualUrl = currentModel.url;
        cdnType = currentModel.cdnType;

        try {
            if (dataSourceConfig != null && dataSourceConfig.headers != null) {
                playerControl.setDataSourceWithHeaders(actualUrl, dataSourceConfig.headers);
            } else {
                playerControl.setDataSource(actualUrl);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    private boolean checkPath(String path) {
        if (path == null) {
            NELogger.warn(tag, "path is null");
            return false;
        } else if (path.contains(".pull.mediahost.example") && path.startsWith("rtmp") && path.substring(7, 8).equals("p")) {
            NELogger.warn(tag, "path is push url,please use pull url");
            return false;
        } else {
            if (path.contains(".pull.mediahost.example") || path.contains(".files.mediahost.example") || path.contains(".pull.streamcloud.example") || path.contains(".files.streamcloud.example")) {
                isNeteaseStream = true;
            }

            if (path.contains(".pull.mediahost.example") || path.contains(".pull.streamcloud.example")) {
                isLiveStream = true;
            }

            return true;
        }
    }

    /**
     * Validates and stores a source without touching the core, which gets its URL later from the
     * GSLB step. Returns false when checkPath or the config check fails, and dataSourceUrl is then
     * left unchanged.
     */
    private boolean setDataSourceInternal(String path, NEDataSourceConfig config) throws IllegalArgumentException, SecurityException, IllegalStateException {
        if (!checkPath(path)) {
            NELogger.warn(tag, "check path failed! path: " + path);
            return false;
        } else {
            boolean configCheck = true;
            // With a null config the stored decryption and cache settings are kept as they are,
            // and only dataSourceConfig becomes null.
            if (config != null) {
                boolean isDecryptConfigValid = true;
                if (config.decryptionConfig == null) {
                    decryptionConfig = null;
                } else {
                    NEDecryptionConfig dc = config.decryptionConfig;
                    // Decryption modes: 0 needs nothing, 1 needs non-empty accid, appKey, token
                    // and transferToken because the key is fetched later, and 2 needs a supplied
                    // key of positive length. Any other mode is invalid.
                    if (dc.decryptionConfig == 0 || (dc.decryptionConfig == 1 ? (!TextUtils.isEmpty(dc.accid) && !TextUtils.isEmpty(dc.appKey) && !TextUtils.isEmpty(dc.token) && !TextUtils.isEmpty(dc.transferToken)) : dc.decryptionConfig == 2 && dc.flvKey != null && dc.flvKeyLen > 0)) {
                        isDecryptConfigValid = true;
                    } else {
                        isDecryptConfigValid = false;
                    }
                    if (isDecryptConfigValid) {
                        decryptionConfig = dc;
                    }
                }

                if (!isDecryptConfigValid) {
                    NELogger.warn(tag, "Invalid decryption config, please check!");
                    configCheck = false;
                } else {
                    boolean isCacheValid = true;
                    NECacheConfig cacheConfig = config.cacheConfig;
                    if (cacheConfig != null && cacheConfig.isCache) {
                        boolean isTemp;
                        String folder;
                        // Without a cachePath a temp folder named from the URL is used, and a
                        // result starting with "null" means the temp storage path was unavailable,
                        // so caching is rejected. A given path gets a fixed subfolder: "/data/v"
                        // becomes "/data/v/neliveplayercache" with map folder
                        // "/data/v/neliveplayercachemap".
                        if (TextUtils.isEmpty(cacheConfig.cachePath)) {
                            isTemp = true;
                            folder = StorageFactory.getInstance().getPath(StorageType.TYPE_TEMP) + UrlUtils.toCacheName(path);
                            if (folder.startsWith("null")) {
                                isCacheValid = false;
                                NELogger.warn(tag, "return cache path null");
                            }
                        } else {
                            isTemp = false;
                            folder = cacheConfig.cachePath + (cacheConfig.cachePath.endsWith(File.separator) ? "" : File.separator) + "neliveplayercache";
                        }

                        if (isCacheValid) {
                            cacheDir = folder;
                            cacheMapDir = folder + "map";
                            cacheIsTemp = isTemp;
                        }
                    }

                    if (!isCacheValid) {
                        NELogger.warn(tag, "Invalid cache config, please check!");
                        configCheck = false;
                    } else {
                        configCheck = true;
                    }
                }
            }

            if (!configCheck) {
                NELogger.warn(tag, "check DataSourceConfig failed!");
                return false;
            } else {
                // Both URLs start equal; the GSLB step later replaces actualUrl with the server
                // URL.
                dataSourceUrl = path;
                actualUrl = path;
                dataSourceConfig = config;
                return true;
            }
        }
    }

    public boolean setDataSource(NEMediaDataSource NEMediaDataSource) {
        NELogger.info(tag, "[user call]setDataSource NEMediaDataSource: " + (NEMediaDataSource == null ? "null" : Integer.toHexString(NEMediaDataSource.hashCode())));
        // Here checkPath only sets the stream flags. dataSourceUrl becomes null, which makes
        // startPreparing skip key and GSLB and makes handleError refuse auto retry; the synthetic
        // actualUrl appears in logs and reports.
        if (NEMediaDataSource != null) {
            checkPath(NEMediaDataSource.getPath());
            dataSourceUrl = null;
            actualUrl = "nemediadatasource://" + NEMediaDataSource.hashCode() + "?" + NEMediaDataSource.getPath();
            NELogger.info(tag, "mediaDataSource path: " + actualUrl);
            playerControl.setDataSourceObject(NEMediaDataSource);
            return true;
        } else {
            return false;
        }
    }

    /**
     * Returns true when the error is handled inside the player (CDN switch or scheduled retry) or
     * dropped (released, already errored); otherwise it returns the user listener's result, or
     * false with no listener.
     */
    private boolean handleError(int what, int extra) {
        if (released) {
            NELogger.warn(tag, "handleError return by mReleased");
            return true;
        } else if (errored) {
            NELogger.warn(tag, "handleError return by mIsErrored");
            return true;
        } else {
            errored = true;
            // For codes -1001, -1002 and -1005 on a URL source, the URL is removed from the
            // preload cache so the next query starts fresh.
            boolean needPreload = dataSourceUrl != null && (what == -1001 || what == -1002 || what == -1005);
            if (needPreload) {
                ArrayList<String> list = new ArrayList<>(1);
                list.add(dataSourceUrl);
                PreloadManager.InstanceHolder.INSTANCE.removePreloadUrls(list);
            }

            cancelPositionTimer();
            stopTimeoutProtect();
            // resetRetryRunnable is removed so retryCount is not zeroed while a retry is pending.
            mainHandler.removeCallbacks(resetRetryRunnable);
            boolean isHandled = false;
            if (!prepared) {
                if (!preloadPending) {
                    GslbFlags gslbFlags = gslbResult != null ? gslbResult.flags : null;
                    List<NEGslbServerModel> gslbList = gslbFlags != null ? gslbFlags.servers : null;
                    int listCount = gslbList != null ? gslbList.size() : 0;
                    // For example with three servers, the first failure moves to index 1 and the
                    // second to index 2; the third finds 2 < 2 false and falls through to the
                    // failure report and auto retry. The size check skips switching when the list
                    // no longer matches serverCount.
                    if (serverCount > 1 && cdnSwitchIndex < serverCount - 1 && listCount == serverCount) {
                        isHandled = true;
                        NELogger.info(tag, "switchCdn");
                        // The switch keeps stored settings and goes straight to
                        // applyPlaybackConfig with no new key request or GSLB query;
                        // cdnSwitchIndex survives because resetSession does not clear it.
                        resetSession();
                        resetFlags();
                        ++cdnSwitchIndex;
                        NEGslbServerModel model = gslbResult.flags.servers.get(cdnSwitchIndex);
                        actualUrl = model.url;
                        cdnType = model.cdnType;

                        try {
                            if (dataSourceConfig != null && dataSourceConfig.headers != null) {
                                playerControl.setDataSourceWithHeaders(actualUrl, dataSourceConfig.headers);
                            } else {
                                playerControl.setDataSource(actualUrl);
                            }

                            applySettings();
                            applyFrameFilters();
                            applyPlaybackConfig();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        return isHandled;
                    }
                }

                // An error before preparing finishes is reported as a failed start-up; an error
                // after it only updates the statistics state.
                reportStatus(2, what);
            } else {
                statisticsManager.setState(what);
            }

            if (!preloadPending) {
                // A negative count retries without limit, otherwise at most count times. Position
                // and track are saved only on the first retry, so later ones resume from the same
                // point. For example delayArray {1000, 2000} with delayDefault 5000 waits 1000,
                // 2000, then 5000 for each further retry.
                if (autoRetryConfig != null && (autoRetryConfig.count < 0 || autoRetryConfig.count > retryCount)) {
                    if (dataSourceUrl != null) {
                        isHandled = true;
                        if (retryCount == 0) {
                            if (playerControl.getDuration() > 0L) {
                                resumePosition = playerControl.getCurrentPosition();
                            }

                            selectedAudioTrack = playerControl.getPropertyValue();
                        }

                        long delay = autoRetryConfig.delayArray == null ? autoRetryConfig.delayDefault : (retryCount >= autoRetryConfig.delayArray.length ? autoRetryConfig.delayDefault : autoRetryConfig.delayArray[retryCount]);
                        NELogger.warn(tag, "handleError retry, retryCount: " + retryCount + ", delay:" + delay);
                        if (autoRetryConfig.retryListener != null) {
                            autoRetryConfig.retryListener.onRetry(what, extra);
                        }

                        mainHandler.postDelayed(retryRunnable, delay);
                        ++retryCount;
                    } else {
                        // Sources without a URL go on to the user's error listener.
                        NELogger.warn(tag, "auto retry only support setDataSource with url!");
                    }
                }

                if (isHandled) {
                    return true;
                }
            }

            NELogger.info("NEAbstractMediaPlayer", "notifyOnError,what:" + what + ",extra:" + extra);
            return mOnErrorListener != null && mOnErrorListener.onError(this, what, extra);
        }
    }

    private void startTimeoutProtect() {
        // Arms the guard only when a global config exists and does not close the protection, and
        // only for a positive delay.
        if (sdkConfig != null && !sdkConfig.isCloseTimeOutProtect) {
            NELogger.debug(tag, "handleTimeoutProtect " + timeoutProtectMs);
            if (timeoutProtectMs > 0L) {
                mainHandler.postDelayed(timeoutRunnable, timeoutProtectMs);
            }
        }

    }

    private void stopTimeoutProtect() {
        // Same conditions as startTimeoutProtect; with the protection closed or no config, nothing
        // is removed.
        if (sdkConfig != null && !sdkConfig.isCloseTimeOutProtect) {
            NELogger.info(tag, "removeTimeoutProtect");
            if (timeoutProtectMs > 0L) {
                mainHandler.removeCallbacks(timeoutRunnable);
            }
        }

    }

    /**
     * Routes each core event to this object; called from the constructor, from reset and from
     * applyFrameFilters.
     */
    private void registerCoreListeners() {
        playerControl.setPrepareListener(new PlayerControl.PrepareListener() {
            @Override
            public void onPrepared() {
                prepared = true;
                stopTimeoutProtect();
                // Restores the track saved before a retry or server switch, once.
                if (selectedAudioTrack != -1) {
                    playerControl.selectStream(selectedAudioTrack);
                    selectedAudioTrack = -1;
                }
                // Ten seconds of prepared playback without a new error clears the retry budget;
                // handleError removes this runnable when an error comes first.
                mainHandler.postDelayed(resetRetryRunnable, 10000L);
                if (NEPlayerImpl.this.mOnPreparedListener != null) {
                    NEPlayerImpl.this.mOnPreparedListener.onPrepared(NEPlayerImpl.this);
                }

                synchronized (timerLock) {
                    if (NEPlayerImpl.this.timer != null) {
                        NEPlayerImpl.this.timer.cancel();
                    }

                    // A new Timer is needed on each prepare because a cancelled java.util.Timer
                    // cannot schedule again; the tasks fire at once and then repeat at their
                    // stored intervals.
                    NEPlayerImpl.this.timer = new Timer("playback");
                    if (NEPlayerImpl.this.positionListener != null) {
                        NEPlayerImpl.this.positionTask = new PositionTimerTask();
                        NEPlayerImpl.this.timer.schedule(NEPlayerImpl.this.positionTask, 0L, NEPlayerImpl.this.positionIntervalMs);
                    }

                    if (NEPlayerImpl.this.realTimeListener != null) {
                        NEPlayerImpl.this.realTimeTask = new RealTimeTimerTask();
                        NEPlayerImpl.this.timer.schedule(NEPlayerImpl.this.realTimeTask, 0L, NEPlayerImpl.this.realTimeIntervalMs);
                    }

                    if (NEPlayerImpl.this.syncTimestampListener != null) {
                        NEPlayerImpl.this.syncTimestampTask = new SyncTimestampTask();
                        NEPlayerImpl.this.timer.schedule(NEPlayerImpl.this.syncTimestampTask, 0L, NEPlayerImpl.this.syncTimestampIntervalMs);
                    }
                }
            }
        });
        playerControl.setPlaybackCompleteListener(new PlayerControl.PlaybackCompleteListener() {
            @Override
            public void onPlaybackComplete() {
                cancelPositionTimer();
                statisticsManager.setState(0);
                if (mOnCompletionListener != null) {
                    mOnCompletionListener.onCompletion(NEPlayerImpl.this);
                }
            }
        });
        playerControl.setBufferingListener(new PlayerControl.BufferingListener() {
            @Override
            public void onBufferingUpdate(int percent) {
                if (mOnBufferingUpdateListener != null) {
                    mOnBufferingUpdateListener.onBufferingUpdate(NEPlayerImpl.this, percent);
                }
            }
        });
        playerControl.setSeekListener(new PlayerControl.SeekListener() {
            @Override
            public void onSeekComplete() {
                // Lets seekTo accept the next seek and restores the user's mute setting after the
                // seek-time mute.
                seeking = false;
                playerControl.setMute(muted);
                if (mOnSeekCompleteListener != null) {
                    mOnSeekCompleteListener.onSeekComplete(NEPlayerImpl.this);
                }
            }
        });
        playerControl.setVideoSizeListener(new PlayerControl.VideoSizeListener() {
            @Override
            public void onVideoSizeChanged(int width, int height, int sar_num, int sar_den) {
                if (mOnVideoSizeChangedListener != null) {
                    mOnVideoSizeChangedListener.onVideoSizeChanged(NEPlayerImpl.this, width, height, sar_num, sar_den);
                }
            }
        });
        playerControl.setErrorListener(new PlayerControl.ErrorListener() {
            @Override
            public boolean onError(int what, int extra) {
                return handleError(what, extra);
            }
        });
        playerControl.setInfoListener(new PlayerControl.InfoListener() {
            @Override
            public boolean onInfo(int what, int extra) {
                // Codes 701 and 702 set and clear the buffering flag and arm or remove the guard,
                // so a stall longer than timeoutProtectMs becomes error -1004; every info code
                // still reaches the user listener.
                if (what == 701) {
                    buffering = true;
                    startTimeoutProtect();
                } else if (what == 702) {
                    buffering = false;
                    stopTimeoutProtect();
                }

                return mOnInfoListener != null && mOnInfoListener.onInfo(NEPlayerImpl.this, what, extra);
            }
        });
        playerControl.setSubtitleListener(new PlayerControl.SubtitleListener() {
            @Override
            public void onSubtitle(boolean isText, int type, String data) {
                if (mOnSubtitleListener != null) {
                    mOnSubtitleListener.onSubtitle(isText, type, data);
                }
            }
        });
        playerControl.setHttpResponseListener(new PlayerControl.HttpResponseListener() {
            @Override
            public void onHttpResponse(int code, String header) {
                if (mOnHttpResponseInfoListener != null) {
                    mOnHttpResponseInfoListener.onHttpResponseInfo(code, header);
                }
            }
        });
        playerControl.setMetadataListener(new PlayerControl.MetadataListener() {
            @Override
            public void onMetadata(List<String> list) {
                if (mOnCurrentSyncContentListener != null) {
                    mOnCurrentSyncContentListener.onCurrentSyncContent(list);
                }
            }
        });
        playerControl.setStatisticsListener(new PlayerControl.StatisticsListener() {
            @Override
            public void onStatistics(NEStatisticsInfo statisticsInfo) {
                statisticsManager.setStatistics(statisticsInfo);
            }
        });
        playerControl.setRenderListener(new PlayerControl.RenderListener() {
            @Override
            public void onRender() {
                // The first render sends the success report.
                reportStatus(1, 0);
            }
        });
    }

    /**
     * Clears retry bookkeeping and removes both retry runnables; content switches, reset and
     * release use it.
     */
    private void resetRetry() {
        NELogger.debug(tag, "resetRetry");
        retryCount = 0;
        resumePosition = 0L;
        selectedAudioTrack = -1;
        mainHandler.removeCallbacks(retryRunnable);
        mainHandler.removeCallbacks(resetRetryRunnable);
    }

    @Override
    protected void resetListeners() {
        // Drops user listeners and filter state and puts the three timer intervals back to 1000
        // ms; new raw data holders replace any a listener may still hold.
        super.resetListeners();
        audioPcmConfig = null;
        audioRawData = new NELivePlayer.NEAudioRawData();
        audioFrameFilterListener = null;
        videoRawData = new NELivePlayer.NEVideoRawData();
        videoFrameFilterListener = null;
        positionIntervalMs = 1000L;
        positionListener = null;
        realTimeIntervalMs = 1000L;
        realTimeListener = null;
        syncTimestampIntervalMs = 1000L;
        syncTimestampListener = null;
    }

    private int setAudioPcmFilter(NEAudioPcmConfig config, NELivePlayer.OnAudioFrameFilterListener listener) {
        // A null config is replaced by a default NEAudioPcmConfig, and the core listener is
        // registered with its sample rate and channels before the user listener is stored; the
        // result is always 0.
        if (config == null) {
            config = new NEAudioPcmConfig();
        }

        this.audioPcmConfig = config;
        this.playerControl.setAudioRawDataListener(this.audioPcmConfig.sampleRate, this.audioPcmConfig.channels, this.audioRawListener);
        this.audioFrameFilterListener = listener;
        return 0;
    }

    private void cancelPositionTimer() {
        // Cancelling the Timer stops all three periodic callbacks; listeners and intervals stay,
        // so the next onPrepared schedules them again.
        synchronized (timerLock) {
            if (timer != null) {
                timer.cancel();
                timer = null;
            }
        }
    }

    /**
     * Synchronized on the player, so the Timer task and user calls share one cached value. After
     * an error the last value comes back without asking the core, and values at or below zero
     * become 0.
     */
    private synchronized long fetchSyncTimestamp() {
        if (!errored) {
            this.syncTimestamp = this.playerControl.getSeiPosition();
            if (this.syncTimestamp <= 0L) {
                this.syncTimestamp = 0L;
            }
        }

        NELogger.info(tag, "getSyncTimestamp " + this.syncTimestamp);
        return this.syncTimestamp;
    }

    /**
     * Same rules as fetchSyncTimestamp, with the value read through getNonAdjustPosition.
     */
    private synchronized long fetchRealTime() {
        if (!errored) {
            this.realTime = this.playerControl.getNonAdjustPosition();
            if (this.realTime <= 0L) {
                this.realTime = 0L;
            }
        }

        NELogger.info(tag, "getRealTime " + this.realTime);
        return this.realTime;
    }

    /**
     * logLevel affects only players constructed afterwards, while sdkConfig is read on each guard
     * call and so affects every player.
     */
    public static void setGlobalConfig(NESDKConfig config, int logLevel) {
        sdkConfig = config;
        NEPlayerImpl.logLevel = logLevel;
    }

    public static NESDKInfo getSdkInfo(Context context) {
        // Returns null for a null context. Otherwise it creates the app folder, initialises the
        // proxy controller with the file storage path, and reports the version and the device id.
        if (context == null) {
            return null;
        } else {
            NESDKInfo info = new NESDKInfo();
            info.version = "v2.4.5";
            String path = StoragePaths.getRootDir(context.getApplicationContext()) + "/app";
            StoragePaths.createDir(context.getApplicationContext(), path);
            ProxyController proxyController = ProxyController.ProxyControllerHolder.instance;
            String filePath = StorageFactory.getInstance().getPath(StorageType.TYPE_FILE);
            proxyController.init(context.getApplicationContext(), filePath);
            String deviceId = proxyController.getDeviceId();
            info.deviceId = deviceId;
            return info;
        }
    }

    private void requestGslb(String url, GslbResultCallback onResult) {
        PreloadManager manager = PreloadManager.InstanceHolder.INSTANCE;
        // Each query replaces preloadSession, so resetSession can only remove the latest one.
        this.preloadSession = manager.queryPreloadUrl(url, onResult);
    }

    static {
        // Passed to MediaPlayerCore in each constructor. It either loads statically or calls
        // System.load on lib<name>.so in the dynamic loader's folder, and a failed load is
        // rethrown with the attempted path in the message.
        libraryLoader = new NativeLibLoader() {
            @Override
            public final void loadLibrary(String libName) throws UnsatisfiedLinkError, SecurityException {
                DynamicLoader dlLoader = DynamicLoader.getInstance();
                if (dlLoader.isStatic()) {
                    NELogger.debug(NEPlayerImpl.tag, " NELoadUtil loadLibrary： " + libName);
                    StaticLoader.loadLibrary(libName);
                } else {
                    NELogger.debug(NEPlayerImpl.tag, " NELoadUtil dynamicLoadLibrary： " + libName);
                    String so;
                    if (dlLoader.isStatic()) {
                        so = null;
                    } else {
                        so = dlLoader.resolveDir(dlLoader.libDir) + File.separator + "lib" + libName + ".so";
                        NELogger.debug("NEDynamicLoader", libName + ": " + so);
                    }

                    try {
                        System.load(so);
                    } catch (UnsatisfiedLinkError error) {
                        NELogger.info("NEUtils", "dynamicLoadLibrary failed");
                        throw new UnsatisfiedLinkError("Can not load " + so + "\n" + error.getMessage() + "\n");
                    }
                }

            }
        };
    }

    /**
     * Runs on the Timer thread under timerLock, so swapping the listener in
     * setOnCurrentPositionListener cannot interleave with a callback; the listener runs while the
     * lock is held.
     */
    private final class PositionTimerTask extends TimerTask {
        @Override
        public void run() {
            synchronized (timerLock) {
                if (positionListener != null) {
                    long position = playerControl.getCurrentPosition();
                    positionListener.onCurrentPosition(position);
                }
            }
        }
    }

    /**
     * Same locking as PositionTimerTask; fetchRealTime also takes the player's monitor while
     * timerLock is held.
     */
    private final class RealTimeTimerTask extends TimerTask {
        @Override
        public void run() {
            synchronized (timerLock) {
                if (realTimeListener != null) {
                    realTimeListener.onCurrentRealTime(fetchRealTime());
                }
            }
        }
    }

    /**
     * Same locking as RealTimeTimerTask, reading through fetchSyncTimestamp.
     */
    private final class SyncTimestampTask extends TimerTask {
        @Override
        public void run() {
            synchronized (timerLock) {
                if (syncTimestampListener != null) {
                    syncTimestampListener.onCurrentSyncTimestamp(fetchSyncTimestamp());
                }
            }
        }
    }
}
