package com.netease.game.gameacademy.discover.newcomer.live;

import androidx.lifecycle.MutableLiveData;

import io.reactivex.functions.Consumer;

/**
 * Error path for the boolean LiveData. It posts false and drops the throwable.
 */
class LiveStreamingRepository$13 implements Consumer {
    final MutableLiveData liveData;

    LiveStreamingRepository$13(LiveStreamingRepository repository, MutableLiveData mutableLiveData) {
        this.liveData = mutableLiveData;
    }

    @Override
    public void accept(Object obj) throws Exception {
        Throwable throwable = (Throwable)obj;
        liveData.postValue(false);
    }
}
