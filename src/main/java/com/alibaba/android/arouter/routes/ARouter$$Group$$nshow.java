package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.netease.game.gameacademy.nshow.NSHOWFragment;
import com.netease.game.gameacademy.nshow.details.NShowDetailsActivity;

import java.util.Map;

/** ARouter's route table of group "nshow" (the code its annotation processor generates): each path the code builds, to its class. */
public class ARouter$$Group$$nshow implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/nshow/NSHOWFragment", RouteMeta.build(RouteType.FRAGMENT, NSHOWFragment.class, "/nshow/NSHOWFragment", "nshow", null, -1, -2147483648));
    atlas.put("/nshow/details", RouteMeta.build(RouteType.ACTIVITY, NShowDetailsActivity.class, "/nshow/details", "nshow", null, -1, -2147483648));
  }
}
