package com.netease.game.gameacademy.me.live_question.detail;

import com.netease.game.gameacademy.base.network.bean.ArrayDataBean;
import com.netease.game.gameacademy.base.network.bean.newcomer.live_question.LiveQuestionDataBean;

import io.reactivex.functions.Consumer;

/**
 * Success handler that replaces the contents of displayQuestions with the response, then sorts and
 * notifies. An unsuccessful response changes nothing.
 */
class LiveQuestionViewModel$5 implements Consumer<ArrayDataBean<LiveQuestionDataBean>> {
    final LiveQuestionViewModel viewModel;


    LiveQuestionViewModel$5(LiveQuestionViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void accept(ArrayDataBean<LiveQuestionDataBean> questionDataBeanArrayDataBean) {
        if (questionDataBeanArrayDataBean.isSuccess()) {
            viewModel.displayQuestions.clear();
            if (questionDataBeanArrayDataBean.getDataList() != null) {
                viewModel.displayQuestions.addAll(questionDataBeanArrayDataBean.getDataList());
            }
            questionDataBeanArrayDataBean.hasMore();
            viewModel.sortQuestions();
        }
    }
}
