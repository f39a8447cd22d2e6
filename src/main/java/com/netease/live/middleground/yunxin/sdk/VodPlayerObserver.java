package com.netease.live.middleground.yunxin.sdk;

import com.netease.live.middleground.yunxin.sdk.model.MediaInfo;
import com.netease.live.middleground.yunxin.sdk.model.StateInfo;
import com.netease.neliveplayer.sdk.NELivePlayer;

/** What a {@link VodPlayer} reports, on the main thread. */
public interface VodPlayerObserver {
    /** current and all in ms; dur is the played share in percent; cache the buffered position in ms. */
    void onCurrentPlayProgress(long current, long all, float dur, long cache);

    void onSeekCompleted();

    void onCompletion();

    void onAudioVideoUnsync();

    void onNetStateBad();

    void onDecryption(int errorCode);

    void onPreparing();

    void onPrepared(MediaInfo mediaInfo);

    void onError(int error, int extra);

    void onFirstVideoRendered();

    void onFirstAudioRendered();

    void onBufferingStart();

    void onBufferingEnd();

    void onBuffering(int percent);

    void onVideoDecoderOpen(int value);

    void onStateChanged(StateInfo stateInfo);

    void onHttpResponseInfo(int code, String message);

    void onVideoSizeChanged(NELivePlayer mp, int width, int height, int sarNum, int sarDen);
}
