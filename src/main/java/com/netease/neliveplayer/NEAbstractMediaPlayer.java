/*
 * Abstract base for players that stores the callbacks of the NELivePlayer API, one field per event
 * type. Each setter logs the listener at error level through NELogger and then assigns its field.
 * All but setOnCurrentSyncContentListener are final, so subclasses can't change how those
 * listeners are registered. resetListeners nulls all ten fields at once. The NEMediaDataSource
 * overload of setDataSource throws here.
 */
package com.netease.neliveplayer;

import com.netease.neliveplayer.proxy.log.impl.base.NELogger;
import com.netease.neliveplayer.sdk.NELivePlayer;
import com.netease.neliveplayer.sdk.NEMediaDataSource;

public abstract class NEAbstractMediaPlayer extends NELivePlayer {
    /**
     * Every field is null after this call, just as before any setter has run, so code reading
     * these fields sees null until a listener is registered again.
     */
    protected void resetListeners() {
        NELogger.e("NEAbstractMediaPlayer", "resetListeners");
        mOnPreparedListener = null;
        mOnBufferingUpdateListener = null;

        mOnCompletionListener = null;
        mOnSeekCompleteListener = null;
        mOnVideoSizeChangedListener = null;
        mOnErrorListener = null;
        mOnInfoListener = null;
        mOnSubtitleListener = null;
        mOnHttpResponseInfoListener = null;
        mOnCurrentSyncContentListener = null;
    }

    @Override
    public boolean setDataSource(NEMediaDataSource dataSource) {
        // Rejects the NEMediaDataSource overload in every case; a subclass has to override it to
        // accept such a source.
        throw new UnsupportedOperationException();
    }

    @Override
    public final void setOnBufferingUpdateListener(OnBufferingUpdateListener listener) {
        // The listener is concatenated into the message, so its toString output, or "null", is
        // logged on every registration.
        NELogger.e("NEAbstractMediaPlayer", "setOnBufferingUpdateListener:" + listener);
        mOnBufferingUpdateListener = listener;
    }

    @Override
    public final void setOnCompletionListener(OnCompletionListener listener) {
        NELogger.e("NEAbstractMediaPlayer", "setOnCompletionListener:" + listener);
        mOnCompletionListener = listener;
    }

    @Override
    public void setOnCurrentSyncContentListener(OnCurrentSyncContentListener listener) {
        // Unlike the other setters this one is not final, so a subclass may override it, and its
        // log line has a "[user call]" prefix.
        NELogger.e("NEAbstractMediaPlayer", "[user call]setOnCurrentSyncContentListener,listener:" + listener);
        mOnCurrentSyncContentListener = listener;
    }


    @Override
    public final void setOnErrorListener(OnErrorListener listener) {
        NELogger.e("NEAbstractMediaPlayer", "setOnErrorListener:" + listener);
        mOnErrorListener = listener;
    }

    @Override
    public final void setOnHttpResponseInfoListener(OnHttpResponseInfoListener listener) {
        NELogger.e("NEAbstractMediaPlayer", "setOnHttpResponseInfoListener:" + listener);
        mOnHttpResponseInfoListener = listener;
    }

    @Override
    public final void setOnInfoListener(OnInfoListener listener) {
        NELogger.e("NEAbstractMediaPlayer", "setOnInfoListener:" + listener);
        mOnInfoListener = listener;
    }

    @Override
    public final void setOnPreparedListener(OnPreparedListener listener) {
        NELogger.e("NEAbstractMediaPlayer", "setOnPreparedListener:" + listener);
        mOnPreparedListener = listener;
    }

    @Override
    public final void setOnSeekCompleteListener(OnSeekCompleteListener listener) {
        NELogger.e("NEAbstractMediaPlayer", "setOnSeekCompleteListener:" + listener);
        mOnSeekCompleteListener = listener;
    }

    @Override
    public final void setOnSubtitleListener(OnSubtitleListener listener) {
        NELogger.e("NEAbstractMediaPlayer", "setOnSubtitleListener:" + listener);
        mOnSubtitleListener = listener;
    }

    @Override
    public final void setOnVideoSizeChangedListener(OnVideoSizeChangedListener listener) {
        NELogger.e("NEAbstractMediaPlayer", "setOnVideoSizeChangedListener:" + listener);
        mOnVideoSizeChangedListener = listener;
    }

    /**
     * Package-private so code in this package can read them to dispatch events. Each field holds
     * one listener, a later setter call replaces the earlier one, and passing null removes it.
     */
    OnPreparedListener mOnPreparedListener;
    OnBufferingUpdateListener mOnBufferingUpdateListener;
    OnCompletionListener mOnCompletionListener;
    OnSeekCompleteListener mOnSeekCompleteListener;
    OnVideoSizeChangedListener mOnVideoSizeChangedListener;
    OnErrorListener mOnErrorListener;
    OnInfoListener mOnInfoListener;
    OnSubtitleListener mOnSubtitleListener;
    OnHttpResponseInfoListener mOnHttpResponseInfoListener;
    OnCurrentSyncContentListener mOnCurrentSyncContentListener;
}
