/*
 * ARouter injector that copies launch extras into a LoadAttachFileActivity: inject casts the
 * target and reads "attach_id", "is_task", "task_id" and "plan_id" from its intent.
 */
package com.netease.game.gameacademy.discover.newcomer;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class LoadAttachFileActivity$$ARouter$$Autowired implements ISyringe {
    private SerializationService serializationService;

    @Override
    public void inject(Object target) {
        serializationService = ARouter.getInstance().navigation(SerializationService.class);
        LoadAttachFileActivity substitute = (LoadAttachFileActivity)target;
        // Each read passes the field's current value as the default, so an absent extra leaves the
        // field unchanged; for example, with no "plan_id" extra planId stays 0.
        substitute.attachId = substitute.getIntent().getLongExtra("attach_id", substitute.attachId);
        substitute.isTask = substitute.getIntent().getBooleanExtra("is_task", substitute.isTask);
        substitute.taskId = substitute.getIntent().getLongExtra("task_id", substitute.taskId);
        substitute.planId = substitute.getIntent().getIntExtra("plan_id", substitute.planId);

    }
}
