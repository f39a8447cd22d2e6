package com.netease.game.gameacademy.discover.newcomer.stu_question;

import com.netease.game.gameacademy.base.network.HttpUtils;
import com.netease.game.gameacademy.base.network.bean.BaseBean;

import io.reactivex.functions.Consumer;

/**
 * Success handler that passes the whole bean to the callback. A null callback is allowed.
 */
class QuestionAnswerViewModel$5
  implements Consumer
{
  final HttpUtils.Callback callback;

  QuestionAnswerViewModel$5(QuestionAnswerViewModel viewModel, HttpUtils.Callback callback) {
    this.callback = callback;
  }
  
  @Override
  public void accept(Object result) throws Exception {
    BaseBean bean = (BaseBean)result;
    if (bean.isSuccess()) {
      if (callback != null) {
        callback.onSuccess(bean);
      }
    } else if (callback != null) {
      callback.onFailure();
    }
  }
}
