/*
 * Wraps one LiveQuestionDataBean so QuestionBinder can bind it as a list row; the bean is fixed at
 * construction and read only through getQuestionBean.
 */
package com.netease.game.gameacademy.discover.newcomer.live;

import com.netease.game.gameacademy.base.network.bean.newcomer.live_question.LiveQuestionDataBean;

public class QuestionData {
    private LiveQuestionDataBean questionBean;
    public QuestionData(LiveQuestionDataBean questionBean) {
        this.questionBean = questionBean;
    }

    public LiveQuestionDataBean getQuestionBean() {
        return questionBean;
    }
}
