/*
 * Fills the question detail fragment's questionId from the "question_id" long in its arguments
 * when the router injects the fragment.
 */
package com.netease.game.gameacademy.discover.newcomer.stu_question;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class StuQuestionDetailFragment$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    StuQuestionDetailFragment substitute = (StuQuestionDetailFragment)target;
    // getArguments() has to be non-null here, and Bundle.getLong gives 0 when the key is absent.
    substitute.questionId = substitute.getArguments().getLong("question_id");
  }
}
