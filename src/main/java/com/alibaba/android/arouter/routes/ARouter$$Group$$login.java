/*
 * Registers the five ACTIVITY entries of group "login", each started through an intent when its
 * path is navigated to.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.netease.game.gameacademy.login.LoginAgreementActivity;
import com.netease.game.gameacademy.login.LoginEmailActivity;
import com.netease.game.gameacademy.login.LoginPhoneActivity;
import com.netease.game.gameacademy.login.LoginPhoneBindActivity;
import com.netease.game.gameacademy.login.VerCodeActivity;

import java.util.Map;

/** ARouter's route table of group "login" (the code its annotation processor generates): each path the code builds, to its class. */
public class ARouter$$Group$$login implements IRouteGroup {
  /**
   * Every entry here uses the same defaults: null parameter-type map, -1 priority and
   * Integer.MIN_VALUE extra.
   */
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // Path tails here are short keys that differ from the class names, such as "/login/verCode"
    // for VerCodeActivity and "/login/phoneBinding" for LoginPhoneBindActivity.
    atlas.put("/login/phoneLogin", RouteMeta.build(RouteType.ACTIVITY, LoginPhoneActivity.class, "/login/phoneLogin", "login", null, -1, -2147483648));
    atlas.put("/login/verCode", RouteMeta.build(RouteType.ACTIVITY, VerCodeActivity.class, "/login/verCode", "login", null, -1, -2147483648));
    atlas.put("/login/emailLogin", RouteMeta.build(RouteType.ACTIVITY, LoginEmailActivity.class, "/login/emailLogin", "login", null, -1, -2147483648));
    atlas.put("/login/phoneBinding", RouteMeta.build(RouteType.ACTIVITY, LoginPhoneBindActivity.class, "/login/phoneBinding", "login", null, -1, -2147483648));
    // "/login/AGREEMENT" is upper case, so a lookup with "/login/agreement" would not match this
    // key.
    atlas.put("/login/AGREEMENT", RouteMeta.build(RouteType.ACTIVITY, LoginAgreementActivity.class, "/login/AGREEMENT", "login", null, -1, -2147483648));
  }
}
