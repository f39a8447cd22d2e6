/*
 * Copies the "isBindEmail" intent extra into LoginEmailActivity.isBinding, falling back to the
 * field's current value when the extra is absent; it also looks up the serialization service
 * through ARouter.
 */
package com.netease.game.gameacademy.login;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class LoginEmailActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    LoginEmailActivity substitute = (LoginEmailActivity)target;
    substitute.isBinding = substitute.getIntent().getBooleanExtra("isBindEmail", substitute.isBinding);
  }
}
