/*
 * Copies the long stored under "task_id" in a TaskDetailFragment's arguments bundle into its
 * taskID field when inject is called with that fragment, so taskID holds the value only after
 * inject has run.
 */
package com.netease.game.gameacademy.discover.newcomer.task;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class TaskDetailFragment$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    TaskDetailFragment substitute = (TaskDetailFragment)target;
    // Reads the arguments bundle directly, so the fragment must have been created with arguments.
    substitute.taskID = substitute.getArguments().getLong("task_id");
  }
}
