/*
 * Fills TaskDetailActivity.taskID from the launching Intent's "task_id" long extra. The field's
 * current value is used as the default when the extra is missing.
 */
package com.netease.game.gameacademy.discover.newcomer.task;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class TaskDetailActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    TaskDetailActivity substitute = (TaskDetailActivity)target;
    // A missing extra leaves taskID unchanged, which is 0 if nothing else set it.
    substitute.taskID = substitute.getIntent().getLongExtra("task_id", substitute.taskID);
  }
}
