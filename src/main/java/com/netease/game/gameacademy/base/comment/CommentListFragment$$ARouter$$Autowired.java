/*
 * Reads "resource_id" and "resource_type" from a CommentListFragment's arguments into resID and
 * type, where absent keys give 0. The arguments bundle must be set, since getArguments() is
 * dereferenced without a check.
 */
package com.netease.game.gameacademy.base.comment;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class CommentListFragment$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    CommentListFragment substitute = (CommentListFragment)target;
    substitute.resID = substitute.getArguments().getLong("resource_id");
    substitute.type = substitute.getArguments().getInt("resource_type");
  }
}
