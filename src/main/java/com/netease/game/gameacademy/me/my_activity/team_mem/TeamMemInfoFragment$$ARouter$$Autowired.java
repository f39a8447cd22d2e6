/*
 * Fills TeamMemInfoFragment's json_info and isEdit from the fragment's arguments under "json_info"
 * and "is_edit" when ARouter injects it.
 */
package com.netease.game.gameacademy.me.my_activity.team_mem;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class TeamMemInfoFragment$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    TeamMemInfoFragment substitute = (TeamMemInfoFragment)target;
    substitute.json_info = substitute.getArguments().getString("json_info");
    // A missing "json_info" leaves null, and a missing "is_edit" gives false, the read-only mode.
    substitute.isEdit = substitute.getArguments().getBoolean("is_edit");
  }
}
