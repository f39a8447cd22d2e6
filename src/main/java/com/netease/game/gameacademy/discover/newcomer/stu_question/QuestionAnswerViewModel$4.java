package com.netease.game.gameacademy.discover.newcomer.stu_question;

import io.reactivex.functions.Consumer;

/**
 * Error handler for the count request. Nothing is posted, so newAnswerCount keeps its last value.
 */
class QuestionAnswerViewModel$4
  implements Consumer {
  QuestionAnswerViewModel$4(QuestionAnswerViewModel viewModel) {
  }
  
  @Override
  public void accept(Object throwable) throws Exception
  {
    //net error ，nothing to do
  }
}
