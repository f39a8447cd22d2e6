package com.netease.game.gameacademy.discover.newcomer.stu_question;

import com.netease.game.gameacademy.base.network.HttpUtils;

import io.reactivex.functions.Consumer;

/**
 * Failure handler that reports network errors to the callback. A null callback is skipped.
 */
class QuestionAnswerViewModel$6
  implements Consumer
{
  final HttpUtils.Callback callback;

  QuestionAnswerViewModel$6(QuestionAnswerViewModel viewModel, HttpUtils.Callback callback) {
    this.callback = callback;
  }
  
  @Override
  public void accept(Object throwable) throws Exception {
    //net error ，nothing to do
    if (callback != null) {
      callback.onFailure();
    }
  }
}
