package com.netease.live.middleground.yunxin.sdk;

import com.netease.live.middleground.yunxin.sdk.model.StateInfo;
import com.netease.live.middleground.yunxin.sdk.model.VideoScaleMode;
import com.netease.live.middleground.yunxin.sdk.view.AdvanceSurfaceView;

/** A player of one live stream or video: it takes a URL, draws into a surface and reports to its observers. */
public interface LivePlayer {

    enum STATE {
        IDLE, PREPARING, PREPARED, PLAYING, PAUSED, STOPPED, ERROR
    }

    void setupRenderView(AdvanceSurfaceView renderView, VideoScaleMode scaleMode);

    void start();

    void stop();

    boolean isPlaying();

    long getDuration();

    long getCurrentPosition();

    void seekTo(long position);

    /** Plays another URL in the same player. */
    void switchContentPath(String path);

    StateInfo getCurrentState();

    /** The screen comes back: a live is rejoined at its edge, a video goes on where it stopped. */
    void onActivityResume(boolean isLive);

    /** The screen goes away: playback stops. */
    void onActivityStop(boolean isLive);
}
