package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.netease.game.gameacademy.base.boxing.BoxingServiceImpl;

import java.util.Map;

/** ARouter's route table of group "boxing" (the code its annotation processor generates): each path the code builds, to its class. */
public class ARouter$$Group$$boxing implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/boxing/BoxingService", RouteMeta.build(RouteType.PROVIDER, BoxingServiceImpl.class, "/boxing/BoxingService", "boxing", null, -1, -2147483648));
  }
}
