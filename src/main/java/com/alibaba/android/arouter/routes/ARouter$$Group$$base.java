/*
 * Fills the map it is given with the seven destinations of group "base": five ACTIVITY entries,
 * which navigation starts through an intent, and two FRAGMENT entries, which navigation returns as
 * new instances.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.netease.game.gameacademy.base.splash.BootPageActivity;
import com.netease.game.gameacademy.base.comment.CommentDetailActivity;
import com.netease.game.gameacademy.base.comment.CommentListActivity;
import com.netease.game.gameacademy.base.comment.CommentListFragment;
import com.netease.game.gameacademy.base.web.CookieWebActivity;
import com.netease.game.gameacademy.base.web.WebActivity;
import com.netease.game.gameacademy.base.widget.viewpager.TopTabViewPagerFragment;

import java.util.Map;

/** ARouter's route table of group "base" (the code its annotation processor generates): each path the code builds, to its class. */
public class ARouter$$Group$$base implements IRouteGroup {
  /**
   * ARouter passes its shared route map here when a "/base/" path is first resolved; each key
   * equals the entry's path argument, so a caller must pass that exact string, case included.
   */
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // Every entry here carries a null parameter-type map, -1 priority and Integer.MIN_VALUE extra,
    // which are the @Route defaults.
    atlas.put("/base/webViewActivity", RouteMeta.build(RouteType.ACTIVITY, WebActivity.class, "/base/webViewActivity", "base", null, -1, -2147483648));
    atlas.put("/base/bootPage", RouteMeta.build(RouteType.ACTIVITY, BootPageActivity.class, "/base/bootPage", "base", null, -1, -2147483648));
    atlas.put("/base/CommentListActivity", RouteMeta.build(RouteType.ACTIVITY, CommentListActivity.class, "/base/CommentListActivity", "base", null, -1, -2147483648));
    atlas.put("/base/CommentListFragment", RouteMeta.build(RouteType.FRAGMENT, CommentListFragment.class, "/base/CommentListFragment", "base", null, -1, -2147483648));
    atlas.put("/base/CommentDetailActivity", RouteMeta.build(RouteType.ACTIVITY, CommentDetailActivity.class, "/base/CommentDetailActivity", "base", null, -1, -2147483648));
    atlas.put("/base/CookieWebActivity", RouteMeta.build(RouteType.ACTIVITY, CookieWebActivity.class, "/base/CookieWebActivity", "base", null, -1, -2147483648));
    // The path "/base/TOPTABFragment" does not follow its class name TopTabViewPagerFragment, so a
    // search for callers by class name will not find the places that navigate here.
    atlas.put("/base/TOPTABFragment", RouteMeta.build(RouteType.FRAGMENT, TopTabViewPagerFragment.class, "/base/TOPTABFragment", "base", null, -1, -2147483648));
  }
}
