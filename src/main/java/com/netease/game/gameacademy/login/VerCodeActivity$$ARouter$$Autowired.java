/*
 * Copies Intent extras into VerCodeActivity's fields when ARouter injects the activity, so init
 * can read them.
 */
package com.netease.game.gameacademy.login;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class VerCodeActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    // The cast throws ClassCastException if the target is not a VerCodeActivity.
    VerCodeActivity substitute = (VerCodeActivity)target;
    substitute.phoneNumber = substitute.getIntent().getStringExtra("phoneNumber");
    // Boolean extras fall back to the field's current value when absent, while string extras
    // become null. needBindPhone is read from the key isLogin, autoBindCorp from key "1", and
    // corpMail and corpPassword from keys "2" and "3".
    substitute.needBindPhone = substitute.getIntent().getBooleanExtra("isLogin", substitute.needBindPhone);
    substitute.mAreaCode = substitute.getIntent().getStringExtra("areaCode");
    substitute.autoBindCorp = substitute.getIntent().getBooleanExtra("1", substitute.autoBindCorp);
    substitute.corpMail = substitute.getIntent().getStringExtra("2");
    substitute.corpPassword = substitute.getIntent().getStringExtra("3");
    substitute.email = substitute.getIntent().getStringExtra("email");
  }
}
