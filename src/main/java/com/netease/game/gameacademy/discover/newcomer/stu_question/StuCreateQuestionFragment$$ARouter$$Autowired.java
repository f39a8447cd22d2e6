/*
 * Sets a StuCreateQuestionFragment's resId from its arguments when inject is called with that
 * fragment.
 */
package com.netease.game.gameacademy.discover.newcomer.stu_question;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class StuCreateQuestionFragment$$ARouter$$Autowired
  implements ISyringe
{
  private SerializationService serializationService;
  
  @Override
  public void inject(Object target)
  {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    StuCreateQuestionFragment fragment = (StuCreateQuestionFragment)target;
    // getArguments() must not be null here; a missing "resource_id" key gives 0.
    fragment.resId = fragment.getArguments().getLong("resource_id");
  }
}
