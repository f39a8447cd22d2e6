/*
 * Copies launch extras into the public fields of a CommentListActivity: "resource_id" into resID,
 * "resource_type" into type and "comment_name" into commentActivityName. A missing extra leaves
 * the field's current value as the default.
 */
package com.netease.game.gameacademy.base.comment;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class CommentListActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    CommentListActivity substitute = (CommentListActivity)target;
    substitute.resID = substitute.getIntent().getLongExtra("resource_id", substitute.resID);
    substitute.type = substitute.getIntent().getIntExtra("resource_type", substitute.type);
    // getExtras() is null when no extras were given, so it is checked before the string is read.
    substitute.commentActivityName = substitute.getIntent().getExtras() == null ? substitute.commentActivityName : substitute.getIntent().getExtras().getString("comment_name", substitute.commentActivityName);
  }
}
