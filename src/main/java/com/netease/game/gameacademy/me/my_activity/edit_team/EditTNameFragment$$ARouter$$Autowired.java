/*
 * Fills an EditTNameFragment's tid from its arguments bundle when ARouter injects route parameters
 * into it.
 */
package com.netease.game.gameacademy.me.my_activity.edit_team;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class EditTNameFragment$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    EditTNameFragment substitute = (EditTNameFragment)target;
    // getLong gives 0 when the key is absent, and a fragment with no arguments bundle makes
    // getArguments() return null so this line throws.
    substitute.tid = substitute.getArguments().getLong("tid");
  }
}
