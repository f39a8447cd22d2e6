/*
 * Copies the "feedback_result" boolean from a FeedbackResultFragment's arguments into its public
 * isSuccess field when ARouter injects it, after fetching ARouter's SerializationService. A
 * missing key reads as false.
 */
package com.netease.game.gameacademy.me.settings.feedback;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class FeedbackResultFragment$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    FeedbackResultFragment substitute = (FeedbackResultFragment)target;
    substitute.isSuccess = substitute.getArguments().getBoolean("feedback_result");
  }
}
