package com.netease.game.gameacademy.discover.newcomer.live;

import androidx.lifecycle.MutableLiveData;

import com.netease.game.gameacademy.base.network.bean.BeanFactory;
import com.netease.game.gameacademy.base.network.bean.newcomer.live_question.LastQuestion;

import io.reactivex.functions.Consumer;

class LiveStreamingRepository$17 implements Consumer {
    final MutableLiveData liveData;

    LiveStreamingRepository$17(LiveStreamingRepository repository, MutableLiveData mutableLiveData) {
        this.liveData = mutableLiveData;
    }

    @Override
    public void accept(Object obj) throws Exception {
        BeanFactory beanFactory = (BeanFactory)obj;
        // Posts the LastQuestion object on success and null otherwise. getData must return a
        // LastQuestion or the cast throws.
        if (beanFactory.isSuccess()) {
            LastQuestion.LastQuestionObject object = ((LastQuestion)beanFactory.getData()).getObject();
            liveData.postValue(object);
        } else {
            liveData.postValue(null);
        }
    }
}
