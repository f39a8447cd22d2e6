package com.netease.game.gameacademy.discover.newcomer.live;

import androidx.lifecycle.MutableLiveData;

import com.netease.game.gameacademy.base.network.bean.BaseBean;

import io.reactivex.functions.Consumer;

class LiveStreamingRepository$19 implements Consumer {
    final MutableLiveData liveData;

    LiveStreamingRepository$19(LiveStreamingRepository repository, MutableLiveData mutableLiveData) {
        this.liveData = mutableLiveData;
    }

    @Override
    public void accept(Object obj) throws Exception {
        BaseBean baseBean = (BaseBean)obj;
        // Posts only true. A failed response posts nothing, so observers never get false from
        // here.
        if (baseBean.isSuccess()) {
            liveData.postValue(true);
        }
    }
}
