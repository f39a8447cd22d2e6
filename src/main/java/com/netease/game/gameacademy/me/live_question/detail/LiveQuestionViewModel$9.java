package com.netease.game.gameacademy.me.live_question.detail;

import com.netease.game.gameacademy.base.network.HttpUtils;
import com.netease.game.gameacademy.base.network.bean.ObjectDataBean;
import com.netease.game.gameacademy.base.network.bean.newcomer.live_question.LiveQuestionDataBean;

import io.reactivex.functions.Consumer;

/**
 * Passes only getObjectData() to the callback, not the wrapper. There is no isSuccess() check
 * before forwarding, and a null callback is skipped.
 */
class LiveQuestionViewModel$9 implements Consumer<ObjectDataBean<LiveQuestionDataBean>> {
    final HttpUtils.Callback callback;

    LiveQuestionViewModel$9(LiveQuestionViewModel viewModel, HttpUtils.Callback callback) {
        this.callback = callback;
    }

    @Override
    public void accept(ObjectDataBean<LiveQuestionDataBean> liveQuestionBeanObjectDataBean) {
        if (callback != null) {
            callback.onSuccess(liveQuestionBeanObjectDataBean.getObjectData());
        }
    }
}
