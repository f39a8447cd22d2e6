package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.facade.template.IRouteRoot;

import java.util.Map;

/** ARouter's root table for group "boxing" (generated code): ARouter's init finds it among the app's classes and loads the group on first use. */
public class ARouter$$Root$$boxing implements IRouteRoot {
  @Override
  public void loadInto(Map<String, Class<? extends IRouteGroup>> routes) {
    routes.put("boxing", ARouter$$Group$$boxing.class);
  }
}
