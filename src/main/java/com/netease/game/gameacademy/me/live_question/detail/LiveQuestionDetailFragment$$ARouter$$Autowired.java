/*
 * Sets the fragment's type from the "live_question_type" argument. getInt yields 0 when the key is
 * missing, and getArguments must be non-null here.
 */
package com.netease.game.gameacademy.me.live_question.detail;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class LiveQuestionDetailFragment$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    LiveQuestionDetailFragment substitute = (LiveQuestionDetailFragment)target;
    substitute.type = substitute.getArguments().getInt("live_question_type");
  }
}
