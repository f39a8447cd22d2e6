package com.netease.game.gameacademy.discover.newcomer.stu_question;

import com.netease.game.gameacademy.base.network.HttpUtils;
import com.netease.game.gameacademy.base.network.bean.ArrayDataBean;

import io.reactivex.functions.Consumer;

/**
 * Success handler that passes only the data list to the callback.
 */
class QuestionAnswerViewModel$9
  implements Consumer
{
  final HttpUtils.Callback callback;

  QuestionAnswerViewModel$9(QuestionAnswerViewModel viewModel, HttpUtils.Callback callback) {
    this.callback = callback;
  }
  
  @Override
  public void accept(Object result) throws Exception {
    ArrayDataBean arrayDataBean = (ArrayDataBean)result;
    if (arrayDataBean.isSuccess()) {
      // A success with a null list calls neither callback, so the receiver's previous state stays
      // as it was.
      if ((arrayDataBean.getDataList() != null) && (callback != null)) {
        callback.onSuccess(arrayDataBean.getDataList());
      }
    } else if (callback != null) {
      callback.onFailure();
    }
  }
}
