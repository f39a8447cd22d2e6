/*
 * Fills the list fragment's resId and marginEmptyTop from the "resource_id" long and the
 * "question_margin_empty" int in its arguments.
 */
package com.netease.game.gameacademy.discover.newcomer.stu_question;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class StuQuestionListFragment$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    StuQuestionListFragment substitute = (StuQuestionListFragment)target;
    substitute.resId = substitute.getArguments().getLong("resource_id");
    // An absent key reads as 0, which means no extra top margin for the empty view and resId <= 0
    // handling in the list.
    substitute.marginEmptyTop = substitute.getArguments().getInt("question_margin_empty");
  }
}
