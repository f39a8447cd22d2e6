/*
 * Copies the launching intent's "live_id" string extra into LiveActivity's ccid when ARouter
 * injects the activity, and also fetches ARouter's SerializationService into a field.
 */
package com.netease.game.gameacademy.discover.live;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class LiveActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    LiveActivity substitute = (LiveActivity)target;
    // ccid stays null when the extra is absent; LiveActivity.init then turns null or empty into an
    // empty string.
    substitute.ccid = substitute.getIntent().getStringExtra("live_id");
  }
}
