/*
 * Registers the forty destinations of group "me": fifteen ACTIVITY entries, started through an
 * intent when their path is navigated to, and twenty-five FRAGMENT entries, which navigation
 * returns as new instances. Several names appear in both forms, such as About, LiveQuestionDetail
 * and CompleteInfo, each as its own key. Every entry uses a null parameter-type map, -1 priority
 * and Integer.MIN_VALUE extra, so adding a screen means another put whose key equals its path
 * argument and whose group argument is "me".
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.netease.game.gameacademy.me.cache.CacheDetailActivity;
import com.netease.game.gameacademy.me.cache.CachingActivity;
import com.netease.game.gameacademy.me.cache.MyCacheActivity;
import com.netease.game.gameacademy.me.about.AboutActivity;
import com.netease.game.gameacademy.me.about.AboutFragment;
import com.netease.game.gameacademy.me.live_question.MyLiveListFragment;
import com.netease.game.gameacademy.me.live_question.detail.LiveQuestionDetailActivity;
import com.netease.game.gameacademy.me.live_question.detail.LiveQuestionDetailFragment;
import com.netease.game.gameacademy.me.my_activity.ActivityDetailActivity;
import com.netease.game.gameacademy.me.my_activity.ActivityListFragment;
import com.netease.game.gameacademy.me.my_activity.edit_team.EditTNameFragment;
import com.netease.game.gameacademy.me.my_activity.edit_team.EditTeamActivity;
import com.netease.game.gameacademy.me.my_activity.edit_team.EditTeamFragment;
import com.netease.game.gameacademy.me.my_activity.team_info.TeamInfoFragment;
import com.netease.game.gameacademy.me.my_activity.team_mem.EditTeamMemInfoActivity;
import com.netease.game.gameacademy.me.my_activity.team_mem.TeamMemInfoFragment;
import com.netease.game.gameacademy.me.my_info.AvatarActivity;
import com.netease.game.gameacademy.me.my_info.MyInfoFragment;
import com.netease.game.gameacademy.me.my_info.NickFragment;
import com.netease.game.gameacademy.me.my_info.SignatureFragment;
import com.netease.game.gameacademy.me.my_info.auth.InfoAuthFragment;
import com.netease.game.gameacademy.me.my_info.complete_info.CompleteInfoActivity;
import com.netease.game.gameacademy.me.my_info.complete_info.CompleteInfoFragment;
import com.netease.game.gameacademy.me.report.ReportActivity;
import com.netease.game.gameacademy.me.settings.MsgNotificationSettingFragment;
import com.netease.game.gameacademy.me.settings.SettingActivity;
import com.netease.game.gameacademy.me.settings.SettingFragment;
import com.netease.game.gameacademy.me.settings.SettingResolutionFragment;
import com.netease.game.gameacademy.me.settings.VideoSettingFragment;
import com.netease.game.gameacademy.me.settings.feedback.FeedbackActivity;
import com.netease.game.gameacademy.me.settings.feedback.FeedbackFragment;
import com.netease.game.gameacademy.me.settings.feedback.FeedbackResultFragment;
import com.netease.game.gameacademy.me.study_direction.StudyDirectionFragment;
import com.netease.game.gameacademy.me.MeFragment;
import com.netease.game.gameacademy.me.notification_center.NotificationCenterActivity;
import com.netease.game.gameacademy.me.study_history.StudyHistoryActivity;
import com.netease.game.gameacademy.me.study_history.StudyHistoryListFragment;
import com.netease.game.gameacademy.me.study_statistics.StudyStasticsMonthFragment;
import com.netease.game.gameacademy.me.study_statistics.StudyStasticsWeekFragment;
import com.netease.game.gameacademy.me.study_statistics.StudyStatisticsFragment;

import java.util.Map;

/** ARouter's route table of group "me" (the code its annotation processor generates): each path the code builds, to its class. */
public class ARouter$$Group$$me implements IRouteGroup {
  /**
   * ARouter hands its shared route map to this method when a "/me/" path is first resolved; the
   * method only adds entries, so a second call rewrites the same forty keys with equal values.
   */
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // AboutActivity here and AboutFragment near the end are separate keys with their own route
    // types, so asking for one path never yields the other class.
    atlas.put("/me/AboutActivity", RouteMeta.build(RouteType.ACTIVITY, AboutActivity.class, "/me/AboutActivity", "me", null, -1, -2147483648));
    atlas.put("/me/MyInfoFragment", RouteMeta.build(RouteType.FRAGMENT, MyInfoFragment.class, "/me/MyInfoFragment", "me", null, -1, -2147483648));
    atlas.put("/me/AvatarActivity", RouteMeta.build(RouteType.ACTIVITY, AvatarActivity.class, "/me/AvatarActivity", "me", null, -1, -2147483648));
    atlas.put("/me/NickFragment", RouteMeta.build(RouteType.FRAGMENT, NickFragment.class, "/me/NickFragment", "me", null, -1, -2147483648));
    atlas.put("/me/SignatureFragment", RouteMeta.build(RouteType.FRAGMENT, SignatureFragment.class, "/me/SignatureFragment", "me", null, -1, -2147483648));
    // "/me/AuthFragment" resolves to InfoAuthFragment; callers pass the path text, so the class
    // can be renamed without touching them but the path cannot.
    atlas.put("/me/AuthFragment", RouteMeta.build(RouteType.FRAGMENT, InfoAuthFragment.class, "/me/AuthFragment", "me", null, -1, -2147483648));
    atlas.put("/me/StudyDirectionFragment", RouteMeta.build(RouteType.FRAGMENT, StudyDirectionFragment.class, "/me/StudyDirectionFragment", "me", null, -1, -2147483648));
    atlas.put("/me/StudyHistoryActivity", RouteMeta.build(RouteType.ACTIVITY, StudyHistoryActivity.class, "/me/StudyHistoryActivity", "me", null, -1, -2147483648));
    // "/me/StudyHistoryFragment" resolves to StudyHistoryListFragment, while the activity entry
    // above has a path matching its class.
    atlas.put("/me/StudyHistoryFragment", RouteMeta.build(RouteType.FRAGMENT, StudyHistoryListFragment.class, "/me/StudyHistoryFragment", "me", null, -1, -2147483648));
    // The three statistics paths spell "Statics", while their classes spell "Statistics",
    // "Stastics" and "Stastics"; only the path text takes part in lookup, so a caller must copy it
    // exactly.
    atlas.put("/me/StudyStaticsFragment", RouteMeta.build(RouteType.FRAGMENT, StudyStatisticsFragment.class, "/me/StudyStaticsFragment", "me", null, -1, -2147483648));
    atlas.put("/me/StudyStaticsWeekFragment", RouteMeta.build(RouteType.FRAGMENT, StudyStasticsWeekFragment.class, "/me/StudyStaticsWeekFragment", "me", null, -1, -2147483648));
    atlas.put("/me/StudyStaticsMonthFragment", RouteMeta.build(RouteType.FRAGMENT, StudyStasticsMonthFragment.class, "/me/StudyStaticsMonthFragment", "me", null, -1, -2147483648));
    atlas.put("/me/MyCacheActivity", RouteMeta.build(RouteType.ACTIVITY, MyCacheActivity.class, "/me/MyCacheActivity", "me", null, -1, -2147483648));
    // "/me/CacheingActivity" is the key for CachingActivity; a caller that builds the path from
    // the class spelling would not find it.
    atlas.put("/me/CacheingActivity", RouteMeta.build(RouteType.ACTIVITY, CachingActivity.class, "/me/CacheingActivity", "me", null, -1, -2147483648));
    atlas.put("/me/CacheDetailActivity", RouteMeta.build(RouteType.ACTIVITY, CacheDetailActivity.class, "/me/CacheDetailActivity", "me", null, -1, -2147483648));
    atlas.put("/me/SettingActivity", RouteMeta.build(RouteType.ACTIVITY, SettingActivity.class, "/me/SettingActivity", "me", null, -1, -2147483648));
    atlas.put("/me/SettingFragment", RouteMeta.build(RouteType.FRAGMENT, SettingFragment.class, "/me/SettingFragment", "me", null, -1, -2147483648));
    // The video and message-notification settings paths put "Setting" first although their
    // classes, VideoSettingFragment and MsgNotificationSettingFragment, do not; only the
    // resolution path matches its class.
    atlas.put("/me/SettingVideoFragment", RouteMeta.build(RouteType.FRAGMENT, VideoSettingFragment.class, "/me/SettingVideoFragment", "me", null, -1, -2147483648));
    atlas.put("/me/SettingResolutionFragment", RouteMeta.build(RouteType.FRAGMENT, SettingResolutionFragment.class, "/me/SettingResolutionFragment", "me", null, -1, -2147483648));
    atlas.put("/me/SettingMsgNotificationFragment", RouteMeta.build(RouteType.FRAGMENT, MsgNotificationSettingFragment.class, "/me/SettingMsgNotificationFragment", "me", null, -1, -2147483648));
    // Feedback has one activity key and two fragment keys, FeedbackFragment and
    // FeedbackResultFragment, each requested by its own path.
    atlas.put("/me/FeedbackActivity", RouteMeta.build(RouteType.ACTIVITY, FeedbackActivity.class, "/me/FeedbackActivity", "me", null, -1, -2147483648));
    atlas.put("/me/FeedbackFragment", RouteMeta.build(RouteType.FRAGMENT, FeedbackFragment.class, "/me/FeedbackFragment", "me", null, -1, -2147483648));
    atlas.put("/me/FeedbackResultFragment", RouteMeta.build(RouteType.FRAGMENT, FeedbackResultFragment.class, "/me/FeedbackResultFragment", "me", null, -1, -2147483648));
    // "/me/reportActivity" starts its tail in lower case, unlike the other paths of this group, so
    // a lookup with "/me/ReportActivity" would miss it.
    atlas.put("/me/reportActivity", RouteMeta.build(RouteType.ACTIVITY, ReportActivity.class, "/me/reportActivity", "me", null, -1, -2147483648));
    atlas.put("/me/MyLiveListFragment", RouteMeta.build(RouteType.FRAGMENT, MyLiveListFragment.class, "/me/MyLiveListFragment", "me", null, -1, -2147483648));
    // LiveQuestionDetail has an activity key here and a fragment key on the next line; the route
    // type stored in each entry decides whether navigation starts a screen or returns a fragment.
    atlas.put("/me/LiveQuestionDetailActivity", RouteMeta.build(RouteType.ACTIVITY, LiveQuestionDetailActivity.class, "/me/LiveQuestionDetailActivity", "me", null, -1, -2147483648));
    atlas.put("/me/LiveQuestionDetailFragment", RouteMeta.build(RouteType.FRAGMENT, LiveQuestionDetailFragment.class, "/me/LiveQuestionDetailFragment", "me", null, -1, -2147483648));
    atlas.put("/me/ActivityListFragment", RouteMeta.build(RouteType.FRAGMENT, ActivityListFragment.class, "/me/ActivityListFragment", "me", null, -1, -2147483648));
    atlas.put("/me/ActivityDetailActivity", RouteMeta.build(RouteType.ACTIVITY, ActivityDetailActivity.class, "/me/ActivityDetailActivity", "me", null, -1, -2147483648));
    atlas.put("/me/TeamInfoFragment", RouteMeta.build(RouteType.FRAGMENT, TeamInfoFragment.class, "/me/TeamInfoFragment", "me", null, -1, -2147483648));
    atlas.put("/me/TeamMemInfoFragment", RouteMeta.build(RouteType.FRAGMENT, TeamMemInfoFragment.class, "/me/TeamMemInfoFragment", "me", null, -1, -2147483648));
    // EditTeamActivity and EditTeamFragment are separate keys, one started as a screen and one
    // returned as a fragment instance.
    atlas.put("/me/EditTeamActivity", RouteMeta.build(RouteType.ACTIVITY, EditTeamActivity.class, "/me/EditTeamActivity", "me", null, -1, -2147483648));
    atlas.put("/me/EditTeamFragment", RouteMeta.build(RouteType.FRAGMENT, EditTeamFragment.class, "/me/EditTeamFragment", "me", null, -1, -2147483648));
    // "/me/EditTeamNameFragment" resolves to EditTNameFragment and "/me/EditTeamMemActivity" on
    // the next line to EditTeamMemInfoActivity; the path, not the class name, is what callers
    // pass.
    atlas.put("/me/EditTeamNameFragment", RouteMeta.build(RouteType.FRAGMENT, EditTNameFragment.class, "/me/EditTeamNameFragment", "me", null, -1, -2147483648));
    atlas.put("/me/EditTeamMemActivity", RouteMeta.build(RouteType.ACTIVITY, EditTeamMemInfoActivity.class, "/me/EditTeamMemActivity", "me", null, -1, -2147483648));
    atlas.put("/me/AboutFragment", RouteMeta.build(RouteType.FRAGMENT, AboutFragment.class, "/me/AboutFragment", "me", null, -1, -2147483648));
    // CompleteInfo also has an activity key and a fragment key, each resolving to its own class.
    atlas.put("/me/CompleteInfoActivity", RouteMeta.build(RouteType.ACTIVITY, CompleteInfoActivity.class, "/me/CompleteInfoActivity", "me", null, -1, -2147483648));
    atlas.put("/me/CompleteInfoFragment", RouteMeta.build(RouteType.FRAGMENT, CompleteInfoFragment.class, "/me/CompleteInfoFragment", "me", null, -1, -2147483648));
    // NotificationCenterActivity has only an activity key in this table, with no fragment path
    // beside it.
    atlas.put("/me/NotificationCenterActivity", RouteMeta.build(RouteType.ACTIVITY, NotificationCenterActivity.class, "/me/NotificationCenterActivity", "me", null, -1, -2147483648));
    // The order of these puts has no effect on lookup, because no key repeats within this method.
    atlas.put("/me/MeFragment", RouteMeta.build(RouteType.FRAGMENT, MeFragment.class, "/me/MeFragment", "me", null, -1, -2147483648));
  }
}
