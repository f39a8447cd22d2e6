package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.netease.game.gameacademy.base.preImage.PreviewImgActivity;

import java.util.Map;

/** ARouter's route table of group "message" (the code its annotation processor generates): each path the code builds, to its class. */
public class ARouter$$Group$$message implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/message/PreViewImgActivity", RouteMeta.build(RouteType.ACTIVITY, PreviewImgActivity.class, "/message/PreViewImgActivity", "message", null, -1, -2147483648));
  }
}
