package com.netease.game.gameacademy.discover.newcomer.live;

import androidx.lifecycle.MutableLiveData;

import com.netease.game.gameacademy.base.network.bean.BeanFactory;
import com.netease.game.gameacademy.base.network.bean.newcomer.LiveUrlBean;

import io.reactivex.functions.Consumer;

class LiveStreamingRepository$5 implements Consumer {
    final MutableLiveData liveData;
    LiveStreamingRepository$5(LiveStreamingRepository repository, MutableLiveData mutableLiveData) {
        this.liveData = mutableLiveData;
    }

    @Override
    public void accept(Object obj) throws Exception {
        BeanFactory beanFactory = (BeanFactory)obj;
        // Posts the LiveUrlBean object on success and null otherwise. getData must return a
        // LiveUrlBean or the cast throws.
        if (beanFactory.isSuccess()) {
            LiveUrlBean.ObjectBean object = ((LiveUrlBean)beanFactory.getData()).getObject();
            liveData.postValue(object);
        } else {
            liveData.postValue(null);
        }
    }
}
