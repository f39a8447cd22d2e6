package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.netease.game.gameacademy.discover.DiscoverFragment;

import java.util.Map;

/** ARouter's route table of group "find" (the code its annotation processor generates): each path the code builds, to its class. */
public class ARouter$$Group$$find implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/find/FindFragment", RouteMeta.build(RouteType.FRAGMENT, DiscoverFragment.class, "/find/FindFragment", "find", null, -1, -2147483648));
  }
}
