/*
 * Fills the list activity's resId from the "resource_id" long extra of its launch intent.
 */
package com.netease.game.gameacademy.discover.newcomer.stu_question;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class StuQuestionListActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    StuQuestionListActivity substitute = (StuQuestionListActivity)target;
    // The field's current value is the fallback, so an absent extra leaves resId unchanged, which
    // is 0 unless it was set earlier.
    substitute.resId = substitute.getIntent().getLongExtra("resource_id", substitute.resId);
  }
}
