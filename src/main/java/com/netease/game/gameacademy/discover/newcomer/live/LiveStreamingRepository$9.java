package com.netease.game.gameacademy.discover.newcomer.live;

import androidx.lifecycle.MutableLiveData;

import io.reactivex.functions.Consumer;

/**
 * Error path. It posts null and drops the throwable.
 */
class LiveStreamingRepository$9 implements Consumer {
    final MutableLiveData liveData;

    LiveStreamingRepository$9(LiveStreamingRepository repository, MutableLiveData mutableLiveData) {
        this.liveData = mutableLiveData;
    }

    @Override
    public void accept(Object obj) throws Exception {
        Throwable throwable = (Throwable)obj;
        liveData.postValue(null);
    }
}
