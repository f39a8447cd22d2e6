/*
 * Copies the tid and activity_id extras of an EditTeamActivity's launching intent into its tid and
 * aid fields.
 */
package com.netease.game.gameacademy.me.my_activity.edit_team;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class EditTeamActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    EditTeamActivity substitute = (EditTeamActivity)target;
    // Each field's current value serves as the default, so a missing extra leaves it unchanged (0
    // on a fresh instance).
    substitute.tid = substitute.getIntent().getLongExtra("tid", substitute.tid);
    substitute.aid = substitute.getIntent().getLongExtra("activity_id", substitute.aid);
  }
}
