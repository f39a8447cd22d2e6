/*
 * Fills the activity's resType from the launching intent's "resource_type" int extra during
 * ARouter injection, keeping the field's current value when the extra is missing, and fetches the
 * SerializationService.
 */
package com.netease.game.gameacademy.course.search;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class SearchActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    SearchActivity substitute = (SearchActivity)target;
    substitute.resType = substitute.getIntent().getIntExtra("resource_type", substitute.resType);
  }
}
