/*
 * Fills an EditTeamFragment's tid and aid from its tid and activity_id arguments when ARouter
 * injects route parameters into it.
 */
package com.netease.game.gameacademy.me.my_activity.edit_team;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class EditTeamFragment$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    EditTeamFragment substitute = (EditTeamFragment)target;
    // getLong returns 0 for a missing key, and a null arguments bundle makes these lines throw.
    substitute.tid = substitute.getArguments().getLong("tid");
    substitute.aid = substitute.getArguments().getLong("activity_id");
  }
}
