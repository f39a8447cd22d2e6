/*
 * Copies the launching Intent's extras into LoginPhoneBindActivity's public fields: a boolean
 * under key "1", which keeps the field's current value when absent, and strings under "2", "3" and
 * "email", which become null when absent.
 */
package com.netease.game.gameacademy.login;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class LoginPhoneBindActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    LoginPhoneBindActivity substitute = (LoginPhoneBindActivity)target;
    substitute.autoBindCorp = substitute.getIntent().getBooleanExtra("1", substitute.autoBindCorp);

    substitute.corpMail = substitute.getIntent().getStringExtra("2");

    substitute.corpPassword = substitute.getIntent().getStringExtra("3");

    substitute.email = substitute.getIntent().getStringExtra("email");

  }
}
