package com.netease.game.gameacademy.discover.newcomer.stu_question;

import com.netease.game.gameacademy.base.network.HttpUtils;
import com.netease.game.gameacademy.base.network.bean.ObjectDataBean;

import io.reactivex.functions.Consumer;

/**
 * Success handler that passes only the object data to the callback.
 */
class QuestionAnswerViewModel$7
  implements Consumer
{
  final HttpUtils.Callback callback;

  QuestionAnswerViewModel$7(QuestionAnswerViewModel viewModel, HttpUtils.Callback callback) {
    this.callback = callback;
  }
  
  @Override
  public void accept(Object result) throws Exception {
    ObjectDataBean bean = (ObjectDataBean)result;
    if (bean.isSuccess()) {
      // A success with null data calls neither onSuccess nor onFailure.
      if ((bean.getObjectData() != null) && (callback != null)) {
        callback.onSuccess(bean.getObjectData());
      }
    } else if (callback != null) {
      callback.onFailure();
    }
  }
}
