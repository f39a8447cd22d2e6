/*
 * Registers the seventeen destinations of group "course": seven ACTIVITY entries, started through
 * an intent when navigated to, nine FRAGMENT entries, returned by navigation as new instances, and
 * one PROVIDER entry. Every entry carries a null parameter-type map, -1 priority and
 * Integer.MIN_VALUE extra, which are the @Route defaults. Keys equal their path arguments and all
 * begin with "/course/", matching the group argument, which is how ARouter picks this table for a
 * path.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.netease.game.gameacademy.course.CourseFragment;
import com.netease.game.gameacademy.course.CourseServiceImpl;
import com.netease.game.gameacademy.course.cache.CacheVideoActivity;
import com.netease.game.gameacademy.course.course.CourseListActivity;
import com.netease.game.gameacademy.course.course.CourseListDataFragment;
import com.netease.game.gameacademy.course.course.CourseListFragment;
import com.netease.game.gameacademy.course.details.CourseDetailsActivity;
import com.netease.game.gameacademy.course.details.DocumentDetailFragment;
import com.netease.game.gameacademy.course.details.GraphicCourseFragment;
import com.netease.game.gameacademy.course.details.NewsDetailActivity;
import com.netease.game.gameacademy.course.details.SubjectDetailsActivity;
import com.netease.game.gameacademy.course.details.VideoCourseFragment;
import com.netease.game.gameacademy.course.details.VideoRelateFragment;
import com.netease.game.gameacademy.course.recommend.RecommendActivity;
import com.netease.game.gameacademy.course.search.GlobalSearchResultListFragment;
import com.netease.game.gameacademy.course.search.SearchActivity;
import com.netease.game.gameacademy.course.search.SearchKeywordHistoryFragment;

import java.util.Map;

/** ARouter's route table of group "course" (the code its annotation processor generates): each path the code builds, to its class. */
public class ARouter$$Group$$course implements IRouteGroup {
  /**
   * ARouter passes its shared route map here when a "/course/" path is first resolved; put
   * replaces on a repeated key, so each path must stay distinct across every group that fills the
   * same map.
   */
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/course/CourseFragment", RouteMeta.build(RouteType.FRAGMENT, CourseFragment.class, "/course/CourseFragment", "course", null, -1, -2147483648));
    atlas.put("/course/CourseListActivity", RouteMeta.build(RouteType.ACTIVITY, CourseListActivity.class, "/course/CourseListActivity", "course", null, -1, -2147483648));
    atlas.put("/course/CourseListFragment", RouteMeta.build(RouteType.FRAGMENT, CourseListFragment.class, "/course/CourseListFragment", "course", null, -1, -2147483648));
    atlas.put("/course/CourseListDataFragment", RouteMeta.build(RouteType.FRAGMENT, CourseListDataFragment.class, "/course/CourseListDataFragment", "course", null, -1, -2147483648));
    // The path says CourseDetailActivity while the class is CourseDetailsActivity; callers
    // navigate by the path string, so the class can be renamed freely but the path cannot change
    // without updating every caller.
    atlas.put("/course/CourseDetailActivity", RouteMeta.build(RouteType.ACTIVITY, CourseDetailsActivity.class, "/course/CourseDetailActivity", "course", null, -1, -2147483648));
    atlas.put("/course/GraphicCourseFragment", RouteMeta.build(RouteType.FRAGMENT, GraphicCourseFragment.class, "/course/GraphicCourseFragment", "course", null, -1, -2147483648));
    atlas.put("/course/VideoCourseFragment", RouteMeta.build(RouteType.FRAGMENT, VideoCourseFragment.class, "/course/VideoCourseFragment", "course", null, -1, -2147483648));
    atlas.put("/course/DocumentDetailFragment", RouteMeta.build(RouteType.FRAGMENT, DocumentDetailFragment.class, "/course/DocumentDetailFragment", "course", null, -1, -2147483648));
    atlas.put("/course/VideoRelateFragment", RouteMeta.build(RouteType.FRAGMENT, VideoRelateFragment.class, "/course/VideoRelateFragment", "course", null, -1, -2147483648));
    // Same rule as the course detail entry: the path ends in SubjectDetailActivity, the class is
    // SubjectDetailsActivity, and only the path text takes part in lookup.
    atlas.put("/course/SubjectDetailActivity", RouteMeta.build(RouteType.ACTIVITY, SubjectDetailsActivity.class, "/course/SubjectDetailActivity", "course", null, -1, -2147483648));
    atlas.put("/course/NewsDetailActivity", RouteMeta.build(RouteType.ACTIVITY, NewsDetailActivity.class, "/course/NewsDetailActivity", "course", null, -1, -2147483648));
    atlas.put("/course/RecommendActivity", RouteMeta.build(RouteType.ACTIVITY, RecommendActivity.class, "/course/RecommendActivity", "course", null, -1, -2147483648));
    atlas.put("/course/CacheVideoActivity", RouteMeta.build(RouteType.ACTIVITY, CacheVideoActivity.class, "/course/CacheVideoActivity", "course", null, -1, -2147483648));
    atlas.put("/course/SearchActivity", RouteMeta.build(RouteType.ACTIVITY, SearchActivity.class, "/course/SearchActivity", "course", null, -1, -2147483648));
    // "/course/SearchCourseFragment" resolves to GlobalSearchResultListFragment and
    // "/course/SearchHistoryFragment" on the next line to SearchKeywordHistoryFragment, so code
    // that knows only the class names must still go through these paths.
    atlas.put("/course/SearchCourseFragment", RouteMeta.build(RouteType.FRAGMENT, GlobalSearchResultListFragment.class, "/course/SearchCourseFragment", "course", null, -1, -2147483648));
    atlas.put("/course/SearchHistoryFragment", RouteMeta.build(RouteType.FRAGMENT, SearchKeywordHistoryFragment.class, "/course/SearchHistoryFragment", "course", null, -1, -2147483648));
    // A PROVIDER entry is not a screen: navigating to this path yields a CourseServiceImpl that
    // ARouter creates once, initialises, caches and hands back on later requests.
    atlas.put("/course/CourseService", RouteMeta.build(RouteType.PROVIDER, CourseServiceImpl.class, "/course/CourseService", "course", null, -1, -2147483648));
  }
}
