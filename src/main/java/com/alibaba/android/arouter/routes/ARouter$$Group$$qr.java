package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.netease.game.gameacademy.base.qr.ScannerActivity;

import java.util.Map;

/** ARouter's route table of group "qr" (the code its annotation processor generates): each path the code builds, to its class. */
public class ARouter$$Group$$qr implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/qr/ScannerActivity", RouteMeta.build(RouteType.ACTIVITY, ScannerActivity.class, "/qr/ScannerActivity", "qr", null, -1, -2147483648));
  }
}
