/*
 * Copies the "student_id" int extra from the target activity's launching intent into its
 * mStudentId field; inject must be given a CommunicationHistoryActivity, or the cast fails.
 */
package com.netease.game.gameacademy.discover.newcomer.communication;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class CommunicationHistoryActivity$$ARouter$$Autowired implements ISyringe {
    private SerializationService serializationService;

    @Override
    public void inject(Object target) {
        serializationService = ARouter.getInstance().navigation(SerializationService.class);
        CommunicationHistoryActivity substitute = (CommunicationHistoryActivity)target;
        // The field's current value is the fallback, so a missing extra leaves mStudentId
        // unchanged.
        substitute.mStudentId = substitute.getIntent().getIntExtra("student_id", substitute.mStudentId);
    }
}
