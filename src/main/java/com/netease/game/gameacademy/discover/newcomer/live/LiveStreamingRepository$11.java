package com.netease.game.gameacademy.discover.newcomer.live;

import io.reactivex.functions.Consumer;

/**
 * Error path. It reports null to onQuestionResult and drops the throwable.
 */
class LiveStreamingRepository$11 implements Consumer {
    final QuestionListener listener;

    LiveStreamingRepository$11(LiveStreamingRepository repository, QuestionListener listener) {
        this.listener = listener;
    }

    @Override
    public void accept(Object obj) throws Exception {
        Throwable throwable = (Throwable)obj;
        this.listener.onQuestionResult(null);
    }
}
