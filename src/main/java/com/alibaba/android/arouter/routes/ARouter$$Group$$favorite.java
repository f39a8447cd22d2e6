/*
 * Registers six FRAGMENT entries of group "favorite", one per favorite list plus a server search;
 * the group has no activity routes, so navigation to any of these paths returns a fragment
 * instance rather than starting a screen.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.netease.game.gameacademy.me.favorite_list.FavoriteCourseListFragment;
import com.netease.game.gameacademy.me.favorite_list.FavoriteMasterShareListFragment;
import com.netease.game.gameacademy.me.favorite_list.FavoriteNSHOWListFragment;
import com.netease.game.gameacademy.me.favorite_list.FavoriteNewsListFragment;
import com.netease.game.gameacademy.me.favorite_list.FavoriteSubjectListFragment;
import com.netease.game.gameacademy.me.favorite_list.SerachFavoriteFromServerFragment;

import java.util.Map;

/** ARouter's route table of group "favorite" (the code its annotation processor generates): each path the code builds, to its class. */
public class ARouter$$Group$$favorite implements IRouteGroup {
  /**
   * Keys equal the path arguments, and put replaces an entry on a repeated key, so each of the six
   * paths must stay distinct.
   */
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/favorite/FavoriteCourseFragment", RouteMeta.build(RouteType.FRAGMENT, FavoriteCourseListFragment.class, "/favorite/FavoriteCourseFragment", "favorite", null, -1, -2147483648));
    // Paths and classes name these lists differently: "FavoriteTopicFragment" resolves to
    // FavoriteSubjectListFragment and "FavoriteBSFragment" on the next line to
    // FavoriteMasterShareListFragment, so callers must use the path strings.
    atlas.put("/favorite/FavoriteTopicFragment", RouteMeta.build(RouteType.FRAGMENT, FavoriteSubjectListFragment.class, "/favorite/FavoriteTopicFragment", "favorite", null, -1, -2147483648));
    atlas.put("/favorite/FavoriteBSFragment", RouteMeta.build(RouteType.FRAGMENT, FavoriteMasterShareListFragment.class, "/favorite/FavoriteBSFragment", "favorite", null, -1, -2147483648));
    atlas.put("/favorite/FavoriteNSHOWFragment", RouteMeta.build(RouteType.FRAGMENT, FavoriteNSHOWListFragment.class, "/favorite/FavoriteNSHOWFragment", "favorite", null, -1, -2147483648));
    atlas.put("/favorite/FavoriteNewsFragment", RouteMeta.build(RouteType.FRAGMENT, FavoriteNewsListFragment.class, "/favorite/FavoriteNewsFragment", "favorite", null, -1, -2147483648));
    // "/favorite/SearchFavoriteServerFragment" is the key for SerachFavoriteFromServerFragment;
    // the class name's spelling plays no part in lookup.
    atlas.put("/favorite/SearchFavoriteServerFragment", RouteMeta.build(RouteType.FRAGMENT, SerachFavoriteFromServerFragment.class, "/favorite/SearchFavoriteServerFragment", "favorite", null, -1, -2147483648));
  }
}
