/*
 * Works as ARouter's injector for NShowDetailsActivity. When inject is called, it fetches the
 * serialization service and copies the "nShow_id" long extra into the activity's id field. If the
 * extra is absent, the current id is kept.
 */
package com.netease.game.gameacademy.nshow.details;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class NShowDetailsActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    NShowDetailsActivity substitute = (NShowDetailsActivity)target;
    substitute.id = substitute.getIntent().getLongExtra("nShow_id", substitute.id);
  }
}
