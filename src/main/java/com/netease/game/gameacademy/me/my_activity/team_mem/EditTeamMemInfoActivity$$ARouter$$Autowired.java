/*
 * Fills EditTeamMemInfoActivity's tid, uid and aid from the launching intent's long extras "tid",
 * "uid" and "activity_id" when ARouter injects the activity.
 */
package com.netease.game.gameacademy.me.my_activity.team_mem;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class EditTeamMemInfoActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    EditTeamMemInfoActivity substitute = (EditTeamMemInfoActivity)target;
    // Each read passes the field's current value as the default, so a missing extra leaves that
    // field as it was, 0 unless set earlier; tid 0 selects the organizer path.
    substitute.tid = substitute.getIntent().getLongExtra("tid", substitute.tid);
    substitute.uid = substitute.getIntent().getLongExtra("uid", substitute.uid);
    substitute.aid = substitute.getIntent().getLongExtra("activity_id", substitute.aid);
  }
}
