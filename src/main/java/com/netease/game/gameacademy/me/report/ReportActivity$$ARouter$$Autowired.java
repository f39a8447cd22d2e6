/*
 * Copies the extras of the intent that started a ReportActivity into its fields when ARouter calls
 * inject with that activity. The long and int extras fall back to the field's current value when
 * they are absent, while the two string extras become null when absent.
 */
package com.netease.game.gameacademy.me.report;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class ReportActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ReportActivity substitute = (ReportActivity)target;
    // Because the fallback is the field itself, a missing reportId stays 0, which equals
    // ReportActivity.DEFAULT_VALUE and makes submitReport send nothing.
    substitute.reportId = substitute.getIntent().getLongExtra("reportId", substitute.reportId);
    substitute.reportType = substitute.getIntent().getIntExtra("reportType", substitute.reportType);
    substitute.commentCreatTime = substitute.getIntent().getStringExtra("commentCreatTime");
    substitute.commentUpdateTime = substitute.getIntent().getStringExtra("commentUpdateTime");
  }
}
