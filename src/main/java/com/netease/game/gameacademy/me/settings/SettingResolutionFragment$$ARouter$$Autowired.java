/*
 * Copies the "resolution_title" string from a SettingResolutionFragment's arguments bundle into
 * its public title field when ARouter injects it, after first fetching ARouter's
 * SerializationService.
 */
package com.netease.game.gameacademy.me.settings;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class SettingResolutionFragment$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    SettingResolutionFragment substitute = (SettingResolutionFragment)target;
    substitute.title = substitute.getArguments().getString("resolution_title");
  }
}
