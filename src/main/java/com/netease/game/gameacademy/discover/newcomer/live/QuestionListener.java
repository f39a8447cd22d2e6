package com.netease.game.gameacademy.discover.newcomer.live;

import com.netease.game.gameacademy.base.network.bean.ObjectDataBean;
import com.netease.game.gameacademy.base.network.bean.newcomer.live_question.LiveQuestionDataBean;

/**
 * Hears the result of posting a live question; null when the request failed.
 */
public interface QuestionListener {
    void onQuestionResult(ObjectDataBean<LiveQuestionDataBean> dataBean);
}
