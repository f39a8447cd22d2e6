/*
 * Fills the fragment's resType from its arguments bundle under the key "resource_type" whenever
 * ARouter injects into it, and also fetches the router's SerializationService.
 */
package com.netease.game.gameacademy.course.search;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class GlobalSearchResultListFragment$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    GlobalSearchResultListFragment substitute = (GlobalSearchResultListFragment)target;
    // Bundle.getInt returns 0 when the key is absent, so a missing argument gives the combined
    // type 0; the fragment must already have an arguments bundle.
    substitute.resType = substitute.getArguments().getInt("resource_type");
  }
}
