package com.netease.game.gameacademy.me.live_question.detail;

import io.reactivex.functions.Consumer;

/**
 * Error handler. Failures are ignored, so observers receive no notification.
 */
class LiveQuestionViewModel$6 implements Consumer<Throwable> {
    LiveQuestionViewModel$6(LiveQuestionViewModel viewModel) {
    }

    @Override
    public void accept(Throwable throwable) {
        // 请求失败时不做处理
    }
}
