package com.netease.game.gameacademy.discover.newcomer.live;

import com.netease.game.gameacademy.base.network.bean.ObjectDataBean;

import io.reactivex.functions.Consumer;

/**
 * Passes the response to onQuestionResult.
 */
class LiveStreamingRepository$10 implements Consumer {
    final QuestionListener listener;

    LiveStreamingRepository$10(LiveStreamingRepository repository, QuestionListener listener) {
        this.listener = listener;
    }

    @Override
    public void accept(Object obj) throws Exception {
        ObjectDataBean objectDataBean = (ObjectDataBean)obj;
        this.listener.onQuestionResult(objectDataBean);
    }
}
