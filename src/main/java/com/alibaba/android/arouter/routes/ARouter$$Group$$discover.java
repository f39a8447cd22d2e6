/*
 * Registers the seventeen destinations of group "discover": nine ACTIVITY entries, which
 * navigation starts through an intent, and eight FRAGMENT entries, which navigation returns as new
 * instances. Every entry carries a null parameter-type map, -1 priority and Integer.MIN_VALUE
 * extra, and a group argument equal to the first path segment, "discover", which is how ARouter
 * picks this table for a path.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.netease.game.gameacademy.discover.job.JobActivity;
import com.netease.game.gameacademy.discover.live.LiveActivity;
import com.netease.game.gameacademy.discover.newcomer.LoadAttachFileActivity;
import com.netease.game.gameacademy.discover.newcomer.live.LiveStreamingDetailActivity;
import com.netease.game.gameacademy.discover.newcomer.live.LiveStreamingDetailFragment;
import com.netease.game.gameacademy.discover.newcomer.stu_question.StuCreateQuestionFragment;
import com.netease.game.gameacademy.discover.newcomer.stu_question.StuQuestionActivity;
import com.netease.game.gameacademy.discover.newcomer.stu_question.StuQuestionDetailFragment;
import com.netease.game.gameacademy.discover.newcomer.stu_question.StuQuestionListFragment;
import com.netease.game.gameacademy.discover.newcomer.task.TaskDetailActivity;
import com.netease.game.gameacademy.discover.newcomer.task.TaskDetailFragment;
import com.netease.game.gameacademy.discover.newcomer.teacher.qa.QAPeplyActivity;
import com.netease.game.gameacademy.discover.newcomer.teacher.qa.QAReplyFragment;
import com.netease.game.gameacademy.discover.newcomer.teacher.score.ScoreDetailFragment;
import com.netease.game.gameacademy.discover.newcomer.teacher.score.ScoreListActivity;
import com.netease.game.gameacademy.discover.newcomer.teacher.score.ScoreListFragment;
import com.netease.game.gameacademy.discover.newcommerchange.NewComerActivity;

import java.util.Map;

/** ARouter's route table of group "discover" (the code its annotation processor generates): each path the code builds, to its class. */
public class ARouter$$Group$$discover implements IRouteGroup {
  /**
   * Only adds to the map and reads nothing from it, so repeated calls rewrite the same seventeen
   * keys with equal values; a new path added here replaces any entry the map already holds under
   * that key.
   */
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/discover/JobActivity", RouteMeta.build(RouteType.ACTIVITY, JobActivity.class, "/discover/JobActivity", "discover", null, -1, -2147483648));
    atlas.put("/discover/LiveActivity", RouteMeta.build(RouteType.ACTIVITY, LiveActivity.class, "/discover/LiveActivity", "discover", null, -1, -2147483648));
    atlas.put("/discover/NewComerActivity", RouteMeta.build(RouteType.ACTIVITY, NewComerActivity.class, "/discover/NewComerActivity", "discover", null, -1, -2147483648));
    atlas.put("/discover/LoadAttachFileActivity", RouteMeta.build(RouteType.ACTIVITY, LoadAttachFileActivity.class, "/discover/LoadAttachFileActivity", "discover", null, -1, -2147483648));
    // LiveStreamingDetail has an activity key here and a fragment key on the next line; the route
    // type stored in each entry decides whether navigation starts a screen or returns a fragment.
    atlas.put("/discover/LiveStreamingDetailActivity", RouteMeta.build(RouteType.ACTIVITY, LiveStreamingDetailActivity.class, "/discover/LiveStreamingDetailActivity", "discover", null, -1, -2147483648));
    atlas.put("/discover/LiveStreamingDetailFragment", RouteMeta.build(RouteType.FRAGMENT, LiveStreamingDetailFragment.class, "/discover/LiveStreamingDetailFragment", "discover", null, -1, -2147483648));
    atlas.put("/discover/TaskDetailActivity", RouteMeta.build(RouteType.ACTIVITY, TaskDetailActivity.class, "/discover/TaskDetailActivity", "discover", null, -1, -2147483648));
    atlas.put("/discover/TaskDetailFragment", RouteMeta.build(RouteType.FRAGMENT, TaskDetailFragment.class, "/discover/TaskDetailFragment", "discover", null, -1, -2147483648));
    // "/discover/QuestionDetailActivity" resolves to StuQuestionActivity and
    // "/discover/QuestionDetailFragment" to StuQuestionDetailFragment, so the path, not the class
    // name, is what callers must pass.
    atlas.put("/discover/QuestionDetailActivity", RouteMeta.build(RouteType.ACTIVITY, StuQuestionActivity.class, "/discover/QuestionDetailActivity", "discover", null, -1, -2147483648));
    atlas.put("/discover/QuestionDetailFragment", RouteMeta.build(RouteType.FRAGMENT, StuQuestionDetailFragment.class, "/discover/QuestionDetailFragment", "discover", null, -1, -2147483648));
    // "/discover/CreateQuestionFragment" maps to StuCreateQuestionFragment, without the class
    // prefix in the path.
    atlas.put("/discover/CreateQuestionFragment", RouteMeta.build(RouteType.FRAGMENT, StuCreateQuestionFragment.class, "/discover/CreateQuestionFragment", "discover", null, -1, -2147483648));
    atlas.put("/discover/StuQuestionListFragment", RouteMeta.build(RouteType.FRAGMENT, StuQuestionListFragment.class, "/discover/StuQuestionListFragment", "discover", null, -1, -2147483648));
    // This path and the next differ in their middle word ("QAPeply" against "QAReply") exactly as
    // their classes do; a caller must copy each path as written, since a lookup with the other
    // spelling finds the other entry or none.
    atlas.put("/discover/QAPeplyActivity", RouteMeta.build(RouteType.ACTIVITY, QAPeplyActivity.class, "/discover/QAPeplyActivity", "discover", null, -1, -2147483648));
    atlas.put("/discover/QAReplyFragment", RouteMeta.build(RouteType.FRAGMENT, QAReplyFragment.class, "/discover/QAReplyFragment", "discover", null, -1, -2147483648));
    // Score has an activity key and a list-fragment key here, plus ScoreDetailFragment at the end,
    // which has no activity key of its own.
    atlas.put("/discover/ScoreListActivity", RouteMeta.build(RouteType.ACTIVITY, ScoreListActivity.class, "/discover/ScoreListActivity", "discover", null, -1, -2147483648));
    atlas.put("/discover/ScoreListFragment", RouteMeta.build(RouteType.FRAGMENT, ScoreListFragment.class, "/discover/ScoreListFragment", "discover", null, -1, -2147483648));
    atlas.put("/discover/ScoreDetailFragment", RouteMeta.build(RouteType.FRAGMENT, ScoreDetailFragment.class, "/discover/ScoreDetailFragment", "discover", null, -1, -2147483648));
  }
}
