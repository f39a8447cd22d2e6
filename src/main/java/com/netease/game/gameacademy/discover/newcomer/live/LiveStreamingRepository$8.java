package com.netease.game.gameacademy.discover.newcomer.live;

import androidx.lifecycle.MutableLiveData;

import com.netease.game.gameacademy.base.network.bean.ObjectDataBean;
import com.netease.game.gameacademy.base.network.bean.newcomer.LiveBoard;

import io.reactivex.functions.Consumer;

class LiveStreamingRepository$8 implements Consumer {
    final MutableLiveData liveData;

    LiveStreamingRepository$8(LiveStreamingRepository repository, MutableLiveData mutableLiveData) {
        this.liveData = mutableLiveData;
    }

    @Override
    public void accept(Object obj) throws Exception {
        ObjectDataBean objectDataBean = (ObjectDataBean)obj;
        // Posts the LiveBoard on success and null otherwise. getObjectData must return a LiveBoard
        // or the cast throws.
        if (objectDataBean.isSuccess()) {
            LiveBoard objectData = (LiveBoard)objectDataBean.getObjectData();
            liveData.postValue(objectData);
        } else {
            liveData.postValue(null);
        }
    }
}
