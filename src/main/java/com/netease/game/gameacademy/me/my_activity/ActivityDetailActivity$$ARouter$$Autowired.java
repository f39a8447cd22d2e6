/*
 * Sets ActivityDetailActivity's activityID from its launching intent when ARouter calls inject
 * with that activity.
 */
package com.netease.game.gameacademy.me.my_activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class ActivityDetailActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ActivityDetailActivity substitute = (ActivityDetailActivity)target;
    // The field's current value is the fallback, so a missing activity_id extra leaves activityID
    // unchanged.
    substitute.activityID = substitute.getIntent().getLongExtra("activity_id", substitute.activityID);
  }
}
