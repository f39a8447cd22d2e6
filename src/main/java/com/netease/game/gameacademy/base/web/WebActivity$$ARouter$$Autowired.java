/*
 * Copies the launching Intent's extras into the matching fields of a WebActivity, each under its
 * own "web_..." key. Each lookup passes the field's current value as the default, so a missing key
 * leaves the field as it was. For example, resId stays -1 when "web_id" is absent.
 */
package com.netease.game.gameacademy.base.web;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class WebActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    WebActivity substitute = (WebActivity)target;
    // Primitive reads go straight to the Intent, whose getters return the supplied default when
    // the key is absent. String reads first check getExtras() for null, because getString is
    // called on the returned Bundle.
    substitute.isNeedToken = substitute.getIntent().getBooleanExtra("web_is_need_token", substitute.isNeedToken);
    substitute.redirectUrl = substitute.getIntent().getExtras() == null ? substitute.redirectUrl : substitute.getIntent().getExtras().getString("web_redirect_url", substitute.redirectUrl);
    substitute.publish = substitute.getIntent().getBooleanExtra("web_publish", substitute.publish);
    substitute.url = substitute.getIntent().getExtras() == null ? substitute.url : substitute.getIntent().getExtras().getString("web_url", substitute.url);
    substitute.resId = substitute.getIntent().getLongExtra("web_id", substitute.resId);
    substitute.resType = substitute.getIntent().getIntExtra("web_type", substitute.resType);
    substitute.title = substitute.getIntent().getExtras() == null ? substitute.title : substitute.getIntent().getExtras().getString("web_title", substitute.title);
    substitute.desc = substitute.getIntent().getExtras() == null ? substitute.desc : substitute.getIntent().getExtras().getString("web_desc", substitute.desc);
    substitute.imageUrl = substitute.getIntent().getExtras() == null ? substitute.imageUrl : substitute.getIntent().getExtras().getString("web_image", substitute.imageUrl);
    substitute.targetUrl = substitute.getIntent().getExtras() == null ? substitute.targetUrl : substitute.getIntent().getExtras().getString("web_target", substitute.targetUrl);
    substitute.doNotShowMore = substitute.getIntent().getBooleanExtra("web_more", substitute.doNotShowMore);
  }
}
