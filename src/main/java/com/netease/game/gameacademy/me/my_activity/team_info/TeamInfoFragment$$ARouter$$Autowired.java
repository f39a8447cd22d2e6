/*
 * Copies the "tid" long from the fragment's argument bundle into TeamInfoFragment.tid when ARouter
 * injects the fragment.
 */
package com.netease.game.gameacademy.me.my_activity.team_info;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class TeamInfoFragment$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    TeamInfoFragment substitute = (TeamInfoFragment)target;
    // A bundle without the key yields 0 from getLong, so tid is then 0.
    substitute.tid = substitute.getArguments().getLong("tid");
  }
}
