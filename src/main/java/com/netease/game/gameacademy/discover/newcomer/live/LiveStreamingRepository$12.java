package com.netease.game.gameacademy.discover.newcomer.live;

import androidx.lifecycle.MutableLiveData;

import com.netease.game.gameacademy.base.network.bean.BaseBean;

import io.reactivex.functions.Consumer;

/**
 * Posts the success flag itself, so a failed response posts false instead of nothing.
 */
class LiveStreamingRepository$12 implements Consumer {
    final MutableLiveData liveData;

    LiveStreamingRepository$12(LiveStreamingRepository repository, MutableLiveData mutableLiveData) {
        this.liveData = mutableLiveData;
    }

    @Override
    public void accept(Object obj) throws Exception {
        BaseBean baseBean = (BaseBean)obj;
        liveData.postValue(Boolean.valueOf(baseBean.isSuccess()));
    }
}
