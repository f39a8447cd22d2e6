package com.netease.game.gameacademy.me.live_question.detail;

import io.reactivex.functions.Consumer;

/**
 * Error handler. Failures are ignored, and no callback is invoked.
 */
class LiveQuestionViewModel$8 implements Consumer<Throwable> {
    LiveQuestionViewModel$8(LiveQuestionViewModel viewModel) {
    }

    @Override
    public void accept(Throwable throwable) {
        // 请求失败时不做处理
    }
}
