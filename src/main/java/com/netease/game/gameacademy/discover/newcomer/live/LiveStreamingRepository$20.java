package com.netease.game.gameacademy.discover.newcomer.live;

import io.reactivex.functions.Consumer;

/**
 * Error consumer that discards the throwable and reports nothing.
 */
class LiveStreamingRepository$20 implements Consumer {
    LiveStreamingRepository$20(LiveStreamingRepository repository) {
    }

    @Override
    public void accept(Object obj) throws Exception {
        Throwable throwable = (Throwable)obj;
    }
}
