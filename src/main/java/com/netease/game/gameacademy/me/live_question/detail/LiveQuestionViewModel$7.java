package com.netease.game.gameacademy.me.live_question.detail;

import com.netease.game.gameacademy.base.network.HttpUtils;
import com.netease.game.gameacademy.base.network.bean.BaseBean;

import io.reactivex.functions.Consumer;

/**
 * Passes the whole BaseBean to the caller's callback. isSuccess() is not checked here, and a null
 * callback is skipped.
 */
class LiveQuestionViewModel$7 implements Consumer<BaseBean> {
    final HttpUtils.Callback callback;

    LiveQuestionViewModel$7(LiveQuestionViewModel viewModel, HttpUtils.Callback callback) {
        this.callback = callback;
    }

    @Override
    public void accept(BaseBean baseBean) {
        if (callback != null) {
            callback.onSuccess(baseBean);
        }
    }
}
