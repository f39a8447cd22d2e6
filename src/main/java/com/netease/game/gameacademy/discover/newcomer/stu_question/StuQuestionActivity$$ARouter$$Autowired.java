/*
 * Copies the fragment path, the question id and the resource id from the launching intent into a
 * StuQuestionActivity when inject is called with it.
 */
package com.netease.game.gameacademy.discover.newcomer.stu_question;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class StuQuestionActivity$$ARouter$$Autowired
  implements ISyringe
{
  private SerializationService serializationService;
  
  @Override
  public void inject(Object target)
  {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    StuQuestionActivity activity = (StuQuestionActivity)target;
    activity.fragmentPath = activity.getIntent().getStringExtra("key_fragment_path");
    // An absent numeric extra keeps the field's current value, 0 unless set earlier; an absent
    // path leaves fragmentPath null.
    activity.questionId = activity.getIntent().getLongExtra("question_id", activity.questionId);
    activity.resId = activity.getIntent().getLongExtra("resource_id", activity.resId);
  }
}
