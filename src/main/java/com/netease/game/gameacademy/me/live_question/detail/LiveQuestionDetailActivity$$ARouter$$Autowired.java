/*
 * Copies the activity's launch extras into its fields. liveId comes from the long extra "live_id"
 * and keeps its current value when that extra is absent. liveTitle comes from the string extra
 * "live_title" and is null when absent.
 */
package com.netease.game.gameacademy.me.live_question.detail;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class LiveQuestionDetailActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    LiveQuestionDetailActivity substitute = (LiveQuestionDetailActivity)target;
    substitute.liveId = substitute.getIntent().getLongExtra("live_id", substitute.liveId);
    substitute.liveTitle = substitute.getIntent().getStringExtra("live_title");
  }
}
