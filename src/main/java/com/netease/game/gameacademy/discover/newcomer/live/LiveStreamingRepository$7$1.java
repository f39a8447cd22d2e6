package com.netease.game.gameacademy.discover.newcomer.live;

import androidx.annotation.NonNull;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

import java.util.concurrent.TimeUnit;

class LiveStreamingRepository$7$1 implements Function {
    final LiveStreamingRepository$7 parent;

    LiveStreamingRepository$7$1(LiveStreamingRepository$7 liveStreamingRepository$7) {
        parent = liveStreamingRepository$7;
    }

    @Override
    public Object apply(@NonNull Object obj) throws Exception {
        // Ends polling with an error when no listener is set or the fragment is inactive.
        // Otherwise it emits after 30000 ms (30 s). The listener must be a
        // LiveStreamingDetailQuestionFragment.
        if (parent.repository.listener == null || !((LiveStreamingDetailQuestionFragment) parent.repository.listener).isActive()) {
            return Observable.error(new Throwable("\u8f6e\u8be2\u7ed3\u675f"));
        } else {
            return Observable.just(1).delay(30000, TimeUnit.MILLISECONDS);
        }
    }
}
