/*
 * Wraps an NELivePlayer that open creates lazily and every stop releases, so one VodPlayerImpl
 * outlives many native players. The listeners set in listen turn SDK callbacks into state changes
 * and observer calls. setState records each state and reports it. A main-thread Runnable reports
 * progress each second while the state is PLAYING. The surface is attached either when a player
 * opens or through the SurfaceHolder callbacks, whichever comes later. stoppedAt carries the
 * position across a stop, so the next prepare can seek back to it.
 */
package com.netease.live.middleground.yunxin.sdk;

import android.content.Context;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Looper;
import android.view.SurfaceHolder;

import com.netease.live.middleground.yunxin.sdk.model.MediaInfo;
import com.netease.live.middleground.yunxin.sdk.model.StateInfo;
import com.netease.live.middleground.yunxin.sdk.model.VideoOptions;
import com.netease.live.middleground.yunxin.sdk.model.VideoScaleMode;
import com.netease.live.middleground.yunxin.sdk.view.AdvanceSurfaceView;
import com.netease.neliveplayer.sdk.NELivePlayer;

import java.util.ArrayList;
import java.util.List;

/** The module's {@link VodPlayer} over the player SDK's NELivePlayer: one source, one surface, progress each second. */
class VodPlayerImpl implements VodPlayer, SurfaceHolder.Callback {

    private static final long PROGRESS_INTERVAL = 1000;

    private final Context context;
    private final VideoOptions options;
    private final List<VodPlayerObserver> observers = new ArrayList<>();
    /**
     * Runs on the main looper and carries the progress loop and the error report of a failed open.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private NELivePlayer player;
    private String path;
    private AdvanceSurfaceView renderView;
    private VideoScaleMode scaleMode = VideoScaleMode.FIT;
    private LivePlayer.STATE state = LivePlayer.STATE.IDLE;
    /**
     * Position saved by stop. getCurrentPosition returns it while no player exists, and the
     * prepared listener seeks to it when it is above 0.
     */
    private long stoppedAt;

    private final Runnable progress = new Runnable() {
        @Override
        public void run() {
            // The loop ends on its own once the player is gone or the state leaves PLAYING,
            // because the Runnable then does not post itself again.
            if (player == null || state != LivePlayer.STATE.PLAYING) {
                return;
            }
            long current = player.getCurrentPosition();
            long all = player.getDuration();
            // Played share in percent, or 0 while the length is unknown. For example, current
            // 30000 and all 120000 give 25.0.
            float dur = all > 0 ? current * 100f / all : 0;
            for (VodPlayerObserver observer : new ArrayList<>(observers)) {
                observer.onCurrentPlayProgress(current, all, dur, player.getPlayableDuration());
            }
            handler.postDelayed(this, PROGRESS_INTERVAL);
        }
    };

    VodPlayerImpl(Context context, String path, VideoOptions options) {
        this.context = context.getApplicationContext();
        this.path = path;
        this.options = options;
    }

    @Override
    public void registerPlayerObserver(VodPlayerObserver observer, boolean register) {
        if (register) {
            if (!observers.contains(observer)) {
                observers.add(observer);
            }
        } else {
            observers.remove(observer);
        }
    }

    @Override
    public void setupRenderView(AdvanceSurfaceView view, VideoScaleMode mode) {
        // Detaches from the previous view's holder first, so that view's surface events no longer
        // reach this player.
        if (renderView != null) {
            renderView.getHolder().removeCallback(this);
        }
        renderView = view;
        scaleMode = mode;
        if (view != null) {
            view.getHolder().addCallback(this);
            // A surface that already exists gets no surfaceCreated call, so it is attached here.
            // Otherwise surfaceCreated attaches it later.
            if (player != null && view.getHolder().getSurface() != null && view.getHolder().getSurface().isValid()) {
                player.setDisplay(view.getHolder());
            }
        } else if (player != null) {
            player.setDisplay(null);
        }
    }

    @Override
    public void start() {
        // With no player, a fresh one is opened. PREPARED or PAUSED resume the existing player.
        // STOPPED with a player still present happens after completion: that player is released
        // and reopened from the start, because stoppedAt is reset. PLAYING, PREPARING and ERROR
        // are left alone.
        if (player == null) {
            open();
        } else if (state == LivePlayer.STATE.PREPARED || state == LivePlayer.STATE.PAUSED) {
            player.start();
            setState(LivePlayer.STATE.PLAYING, 0);
        } else if (state == LivePlayer.STATE.STOPPED) {
            player.release();
            player = null;
            stoppedAt = 0;
            open();
        }
    }

    @Override
    public void stop() {
        if (player == null) {
            return;
        }
        // The position is read before release, since getCurrentPosition falls back to this value
        // afterwards.
        stoppedAt = player.getCurrentPosition();
        handler.removeCallbacks(progress);
        player.stop();
        player.release();
        player = null;
        setState(LivePlayer.STATE.STOPPED, 0);
    }

    @Override
    public boolean isPlaying() {
        return player != null && player.isPlaying();
    }

    @Override
    public long getDuration() {
        return player != null ? player.getDuration() : 0;
    }

    @Override
    public long getCurrentPosition() {
        return player != null ? player.getCurrentPosition() : stoppedAt;
    }

    @Override
    public void seekTo(long position) {
        if (player != null) {
            player.seekTo(position);
        }
    }

    @Override
    public void switchContentPath(String path) {
        this.path = path;
        if (player != null) {
            // An existing player switches the URL in place. Without one, open starts playing the
            // new path.
            player.switchContentUrl(path);
        } else {
            open();
        }
    }

    @Override
    public StateInfo getCurrentState() {
        // The cause here is always 0; only the reports sent to observers carry an error code.
        return new StateInfo(state, 0);
    }

    @Override
    public void onActivityResume(boolean isLive) {
        // Only a player released by stop or onActivityStop is reopened. For a live stream the
        // saved position is dropped, so playback rejoins the stream instead of seeking.
        if (player == null && state == LivePlayer.STATE.STOPPED) {
            if (isLive) {
                stoppedAt = 0;
            }
            open();
        }
    }

    @Override
    public void onActivityStop(boolean isLive) {
        stop();
    }

    private void open() {
        try {
            player = NELivePlayer.create();
            player.setBufferStrategy(options.bufferStrategy.getValue());
            player.setHardwareDecoder(options.hardwareDecode);
            // Multiplied by 1000 as a long, so 10 becomes 10000 without int overflow.
            player.setPlaybackTimeout(options.playbackTimeout * 1000L);
            player.setShouldAutoplay(true);
            listen(player);
            player.setDataSource(path);
            if (renderView != null && renderView.getHolder().getSurface() != null && renderView.getHolder().getSurface().isValid()) {
                player.setDisplay(renderView.getHolder());
            }
            setState(LivePlayer.STATE.PREPARING, 0);
            for (VodPlayerObserver observer : new ArrayList<>(observers)) {
                observer.onPreparing();
            }
            player.prepareAsync();
        } catch (Exception e) {
            if (player != null) {
                player.release();
            }
            player = null;
            handler.post(() -> {
                setState(LivePlayer.STATE.ERROR, -1);
                for (VodPlayerObserver observer : new ArrayList<>(observers)) {
                    observer.onError(-1, 0);
                }
            });
        }
    }

    private void listen(NELivePlayer p) {
        p.setOnPreparedListener(mp -> {
            setState(LivePlayer.STATE.PLAYING, 0);
            // Resumes a video where stop left it; a value of 0 plays from the beginning.
            if (stoppedAt > 0) {
                mp.seekTo(stoppedAt);
            }
            MediaInfo info = new MediaInfo(mp.getVideoWidth(), mp.getVideoHeight(), mp.getDuration());
            for (VodPlayerObserver observer : new ArrayList<>(observers)) {
                observer.onPrepared(info);
            }
            // Starts the progress loop now that the state is PLAYING, since the loop stops itself
            // in any other state.
            handler.post(progress);
        });
        p.setOnInfoListener((mp, what, extra) -> {
            for (VodPlayerObserver observer : new ArrayList<>(observers)) {
                // Only rendering start and buffering start and end are forwarded. Other info codes
                // are consumed by returning true.
                if (what == MediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START) {
                    observer.onFirstVideoRendered();
                } else if (what == MediaPlayer.MEDIA_INFO_BUFFERING_START) {
                    observer.onBufferingStart();
                } else if (what == MediaPlayer.MEDIA_INFO_BUFFERING_END) {
                    observer.onBufferingEnd();
                }
            }
            return true;
        });
        p.setOnBufferingUpdateListener((mp, percent) -> {
            for (VodPlayerObserver observer : new ArrayList<>(observers)) {
                observer.onBuffering(percent);
            }
        });
        p.setOnCompletionListener(mp -> {
            // Stops the progress loop first so it cannot report after completion.
            handler.removeCallbacks(progress);
            // The state becomes STOPPED while the player still exists, which start handles by
            // releasing and reopening it.
            setState(LivePlayer.STATE.STOPPED, 0);
            for (VodPlayerObserver observer : new ArrayList<>(observers)) {
                observer.onCompletion();
            }
        });
        p.setOnErrorListener((mp, what, extra) -> {
            // Stops the progress loop, and the SDK's error code becomes the cause of the ERROR
            // state.
            handler.removeCallbacks(progress);
            setState(LivePlayer.STATE.ERROR, what);
            for (VodPlayerObserver observer : new ArrayList<>(observers)) {
                observer.onError(what, extra);
            }
            return true;
        });
        p.setOnSeekCompleteListener(mp -> {
            for (VodPlayerObserver observer : new ArrayList<>(observers)) {
                observer.onSeekCompleted();
            }
        });
        p.setOnVideoSizeChangedListener((mp, width, height, sarNum, sarDen) -> {
            if (renderView != null) {
                // The third argument is false only for FULL; every other scale mode passes true.
                renderView.setVideoSize(width, height, scaleMode != VideoScaleMode.FULL);
            }
            for (VodPlayerObserver observer : new ArrayList<>(observers)) {
                observer.onVideoSizeChanged(mp, width, height, sarNum, sarDen);
            }
        });
        p.setOnHttpResponseInfoListener((code, message) -> {
            for (VodPlayerObserver observer : new ArrayList<>(observers)) {
                observer.onHttpResponseInfo(code, message);
            }
        });
    }

    private void setState(LivePlayer.STATE next, int cause) {
        state = next;
        StateInfo info = new StateInfo(next, cause);
        for (VodPlayerObserver observer : new ArrayList<>(observers)) {
            observer.onStateChanged(info);
        }
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        // Attaches a surface that appears after the player was opened.
        if (player != null) {
            player.setDisplay(holder);
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        // Detaches the surface that is going away, so the player is not left holding a destroyed
        // one.
        if (player != null) {
            player.setDisplay(null);
        }
    }
}
