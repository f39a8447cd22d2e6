package com.netease.game.gameacademy.discover.newcomer.stu_question;

import com.netease.enterprise.platform.baseutils.sp.Configuration;
import com.netease.game.gameacademy.base.network.bean.ObjectDataBean;
import com.netease.game.gameacademy.base.network.bean.newcomer.live_question.CountBean;

import io.reactivex.functions.Consumer;

/**
 * Success handler for the new-answer count request.
 */
class QuestionAnswerViewModel$3
  implements Consumer
{
  final QuestionAnswerViewModel viewModel;

  QuestionAnswerViewModel$3(QuestionAnswerViewModel viewModel) {
    this.viewModel = viewModel;
  }
  
  @Override
  public void accept(Object result) throws Exception {
    ObjectDataBean bean = (ObjectDataBean)result;
    if (bean.isSuccess()) {
      // The check time is saved only on success. After a failure, the next refresh asks again from
      // the older time.
      Configuration.getInstance().putLong("last_check_new_answer_time", System.currentTimeMillis());
      viewModel.newAnswerCount.postValue(((CountBean)bean.getObjectData()).count);
    }
  }
}
