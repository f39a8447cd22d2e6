package com.netease.game.gameacademy.discover.newcomer.live;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

/**
 * Passes each emission of the given Observable through the gate in LiveStreamingRepository$7$1.
 */
class LiveStreamingRepository$7 implements Function {
    final LiveStreamingRepository repository;

    LiveStreamingRepository$7(LiveStreamingRepository repository) {
        this.repository = repository;
    }

    @Override
    public Object apply(Object obj) throws Exception {
        return ((Observable) obj).flatMap(new LiveStreamingRepository$7$1(this));
    }
}
