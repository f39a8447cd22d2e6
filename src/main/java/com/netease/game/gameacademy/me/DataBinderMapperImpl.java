/*
 * Maps this module's Android layout resources to their data binding classes, so the data binding
 * library can build the right ViewDataBinding for an inflated view. A static SparseIntArray turns
 * each R.layout id into a local code from 1 to 56. getDataBinder switches on that code, checks the
 * root view's tag against the one string that layout expects, and constructs the matching binding
 * class. getLayoutId goes the other way, from tag string back to R.layout id through a HashMap,
 * and convertBrIdToString turns a binding variable id into its name. collectDependencies names
 * three other mappers for layouts and ids this one does not hold.
 */
package com.netease.game.gameacademy.me;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.netease.game.gameacademy.me.databinding.ActivityActDetailBindingImpl;
import com.netease.game.gameacademy.me.databinding.ActivityAvatarBindingImpl;
import com.netease.game.gameacademy.me.databinding.ActivityCacheDetailBindingImpl;
import com.netease.game.gameacademy.me.databinding.ActivityCacheIngBindingImpl;
import com.netease.game.gameacademy.me.databinding.ActivityFavoriteBindingImpl;
import com.netease.game.gameacademy.me.databinding.ActivityLiveQuestionDetailBindingImpl;
import com.netease.game.gameacademy.me.databinding.ActivityMyCacheBindingImpl;
import com.netease.game.gameacademy.me.databinding.ActivityReportBindingImpl;
import com.netease.game.gameacademy.me.databinding.ActivityStudyStatisticsBindingImpl;
import com.netease.game.gameacademy.me.databinding.FragmentAboutBindingImpl;
import com.netease.game.gameacademy.me.databinding.FragmentAuthInfoBindingImpl;
import com.netease.game.gameacademy.me.databinding.FragmentCompleteInfoBindingImpl;
import com.netease.game.gameacademy.me.databinding.FragmentEditTeamBindingImpl;
import com.netease.game.gameacademy.me.databinding.FragmentFeedbackBindingImpl;
import com.netease.game.gameacademy.me.databinding.FragmentFeedbackResultBindingImpl;
import com.netease.game.gameacademy.me.databinding.FragmentLiveQuestionBindingImpl;
import com.netease.game.gameacademy.me.databinding.FragmentLiveQuestionDetailBindingImpl;
import com.netease.game.gameacademy.me.databinding.FragmentMeBindingImpl;
import com.netease.game.gameacademy.me.databinding.FragmentMyInfoBindingImpl;
import com.netease.game.gameacademy.me.databinding.FragmentNickBindingImpl;
import com.netease.game.gameacademy.me.databinding.FragmentNotificationCenterBindingImpl;
import com.netease.game.gameacademy.me.databinding.FragmentNotificationCenterListBindingImpl;
import com.netease.game.gameacademy.me.databinding.FragmentQrcodeBindingImpl;
import com.netease.game.gameacademy.me.databinding.FragmentSettingBindingImpl;
import com.netease.game.gameacademy.me.databinding.FragmentSettingMsgNotificationBindingImpl;
import com.netease.game.gameacademy.me.databinding.FragmentSettingResolutionBindingImpl;
import com.netease.game.gameacademy.me.databinding.FragmentSettingVideoBindingImpl;
import com.netease.game.gameacademy.me.databinding.FragmentSignatureBindingImpl;
import com.netease.game.gameacademy.me.databinding.FragmentStudyDirectionBindingImpl;
import com.netease.game.gameacademy.me.databinding.FragmentStudyHistoryBindingImpl;
import com.netease.game.gameacademy.me.databinding.FragmentStudyStatisticsBindingImpl;
import com.netease.game.gameacademy.me.databinding.FragmentStudyStatisticsMonthBindingImpl;
import com.netease.game.gameacademy.me.databinding.FragmentStudyStatisticsWeekBindingImpl;
import com.netease.game.gameacademy.me.databinding.FragmentTeamInfoBindingImpl;
import com.netease.game.gameacademy.me.databinding.FragmentTnameBindingImpl;
import com.netease.game.gameacademy.me.databinding.ItemCacheDetailMoreBindingImpl;
import com.netease.game.gameacademy.me.databinding.ItemCacheIngBindingImpl;
import com.netease.game.gameacademy.me.databinding.ItemDividerBindingImpl;
import com.netease.game.gameacademy.me.databinding.ItemImgAddBindingImpl;
import com.netease.game.gameacademy.me.databinding.ItemImgSelectedBindingImpl;
import com.netease.game.gameacademy.me.databinding.ItemLiveQuestionDetailBindingImpl;
import com.netease.game.gameacademy.me.databinding.ItemMyCacheBindingImpl;
import com.netease.game.gameacademy.me.databinding.ItemNotificationActivityBroadcastBindingImpl;
import com.netease.game.gameacademy.me.databinding.ItemNotificationCenterBindingImpl;
import com.netease.game.gameacademy.me.databinding.ItemNotificationCommentLikeBindingImpl;
import com.netease.game.gameacademy.me.databinding.ItemNotificationRecommendBindingImpl;
import com.netease.game.gameacademy.me.databinding.ItemNotificationRecruitmentBindingImpl;
import com.netease.game.gameacademy.me.databinding.ItemPiecharGridBindingImpl;
import com.netease.game.gameacademy.me.databinding.ItemStudyDirectionBindingImpl;
import com.netease.game.gameacademy.me.databinding.ItemStudyMilestoneBindingImpl;
import com.netease.game.gameacademy.me.databinding.ItemStudyMilestoneStringSeperatorBindingImpl;
import com.netease.game.gameacademy.me.databinding.ItemTeamMemBindingImpl;
import com.netease.game.gameacademy.me.databinding.ItemTeamMemInfoBindingImpl;
import com.netease.game.gameacademy.me.databinding.ItemTeamSeperatorBindingImpl;
import com.netease.game.gameacademy.me.databinding.MenuActivityDetailBindingImpl;
import com.netease.game.gameacademy.me.databinding.ReportItemBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Holds no instance fields; every lookup reads static tables that are filled once when the class
 * or its nested holders are initialized, so one instance can answer any number of calls and
 * instances never differ in behavior.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local codes start at 1, not 0, because SparseIntArray.get returns 0 for a missing key and
   * getDataBinder treats 0 as "not a layout of this module". A code of 0 here would make
   * activity_act_detail look unknown and getDataBinder would return null for it.
   */
  private static final int LAYOUT_ACTIVITYACTDETAIL = 1;

  /**
   * Each code must be unique: the switch in getDataBinder uses these constants as case labels, and
   * Java rejects two equal labels at compile time, so a duplicated number shows up as a build
   * error rather than a wrong binding.
   */
  private static final int LAYOUT_ACTIVITYAVATAR = 2;

  private static final int LAYOUT_ACTIVITYCACHEDETAIL = 3;

  private static final int LAYOUT_ACTIVITYCACHEING = 4;

  private static final int LAYOUT_ACTIVITYFAVORITE = 5;

  private static final int LAYOUT_ACTIVITYLIVEQUESTIONDETAIL = 6;

  private static final int LAYOUT_ACTIVITYMYCACHE = 7;

  private static final int LAYOUT_ACTIVITYREPORT = 8;

  private static final int LAYOUT_ACTIVITYSTUDYSTATISTICS = 9;

  /**
   * Codes 1 to 9 cover activity_* layouts and fragment_* layouts start at 10; the grouping is only
   * ordering, since lookups go through INTERNAL_LAYOUT_ID_LOOKUP and never depend on ranges.
   */
  private static final int LAYOUT_FRAGMENTABOUT = 10;

  private static final int LAYOUT_FRAGMENTAUTHINFO = 11;

  private static final int LAYOUT_FRAGMENTCOMPLETEINFO = 12;

  private static final int LAYOUT_FRAGMENTEDITTEAM = 13;

  private static final int LAYOUT_FRAGMENTFEEDBACK = 14;

  private static final int LAYOUT_FRAGMENTFEEDBACKRESULT = 15;

  private static final int LAYOUT_FRAGMENTLIVEQUESTION = 16;

  private static final int LAYOUT_FRAGMENTLIVEQUESTIONDETAIL = 17;

  private static final int LAYOUT_FRAGMENTME = 18;

  private static final int LAYOUT_FRAGMENTMYINFO = 19;

  private static final int LAYOUT_FRAGMENTNICK = 20;

  private static final int LAYOUT_FRAGMENTNOTIFICATIONCENTER = 21;

  private static final int LAYOUT_FRAGMENTNOTIFICATIONCENTERLIST = 22;

  private static final int LAYOUT_FRAGMENTQRCODE = 23;

  private static final int LAYOUT_FRAGMENTSETTING = 24;

  private static final int LAYOUT_FRAGMENTSETTINGMSGNOTIFICATION = 25;

  private static final int LAYOUT_FRAGMENTSETTINGRESOLUTION = 26;

  private static final int LAYOUT_FRAGMENTSETTINGVIDEO = 27;

  private static final int LAYOUT_FRAGMENTSIGNATURE = 28;

  private static final int LAYOUT_FRAGMENTSTUDYDIRECTION = 29;

  private static final int LAYOUT_FRAGMENTSTUDYHISTORY = 30;

  private static final int LAYOUT_FRAGMENTSTUDYSTATISTICS = 31;

  private static final int LAYOUT_FRAGMENTSTUDYSTATISTICSMONTH = 32;

  private static final int LAYOUT_FRAGMENTSTUDYSTATISTICSWEEK = 33;

  private static final int LAYOUT_FRAGMENTTEAMINFO = 34;

  private static final int LAYOUT_FRAGMENTTNAME = 35;

  /**
   * item_* layouts take codes 36 to 54; a new layout added anywhere needs a fresh code, a put in
   * the static block, a case in getDataBinder and a tag entry in InnerLayoutIdLookup, or one of
   * the three lookups will miss it.
   */
  private static final int LAYOUT_ITEMCACHEDETAILMORE = 36;

  private static final int LAYOUT_ITEMCACHEING = 37;

  private static final int LAYOUT_ITEMDIVIDER = 38;

  private static final int LAYOUT_ITEMIMGADD = 39;

  private static final int LAYOUT_ITEMIMGSELECTED = 40;

  private static final int LAYOUT_ITEMLIVEQUESTIONDETAIL = 41;

  private static final int LAYOUT_ITEMMYCACHE = 42;

  private static final int LAYOUT_ITEMNOTIFICATIONACTIVITYBROADCAST = 43;

  private static final int LAYOUT_ITEMNOTIFICATIONCENTER = 44;

  private static final int LAYOUT_ITEMNOTIFICATIONCOMMENTLIKE = 45;

  private static final int LAYOUT_ITEMNOTIFICATIONRECOMMEND = 46;

  private static final int LAYOUT_ITEMNOTIFICATIONRECRUITMENT = 47;

  private static final int LAYOUT_ITEMPIECHARGRID = 48;

  private static final int LAYOUT_ITEMSTUDYDIRECTION = 49;

  private static final int LAYOUT_ITEMSTUDYMILESTONE = 50;

  private static final int LAYOUT_ITEMSTUDYMILESTONESTRINGSEPERATOR = 51;

  private static final int LAYOUT_ITEMTEAMMEM = 52;

  private static final int LAYOUT_ITEMTEAMMEMINFO = 53;

  private static final int LAYOUT_ITEMTEAMSEPERATOR = 54;

  /**
   * menu_activity_detail and report_item are ordered after the item_* names alphabetically, so
   * their codes 55 and 56 follow the last item code 54.
   */
  private static final int LAYOUT_MENUACTIVITYDETAIL = 55;

  /**
   * 56 is the highest code and also the number of layouts, which is why both lookup tables below
   * are created with an initial size of 56.
   */
  private static final int LAYOUT_REPORTITEM = 56;

  /**
   * Translates an R.layout id into the local code; a switch label must be a compile-time constant,
   * and this table lets getDataBinder switch on the fixed codes above instead of on R.layout
   * fields. The initial size of 56 only avoids regrowth while the static block fills it; more
   * entries would still fit.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(56);

  static {
    // Runs once at class initialization, before any method can read the table. Each R.layout id
    // gets exactly one code; if two puts used the same layout id, SparseIntArray would keep only
    // the later code.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_act_detail, LAYOUT_ACTIVITYACTDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_avatar, LAYOUT_ACTIVITYAVATAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_cache_detail, LAYOUT_ACTIVITYCACHEDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_cache_ing, LAYOUT_ACTIVITYCACHEING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_favorite, LAYOUT_ACTIVITYFAVORITE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_live_question_detail, LAYOUT_ACTIVITYLIVEQUESTIONDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_my_cache, LAYOUT_ACTIVITYMYCACHE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_report, LAYOUT_ACTIVITYREPORT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_study_statistics, LAYOUT_ACTIVITYSTUDYSTATISTICS);
    // fragment_about maps to 10; getDataBinder with R.layout.fragment_about therefore reaches the
    // LAYOUT_FRAGMENTABOUT case and expects the tag "layout/fragment_about_0".
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_about, LAYOUT_FRAGMENTABOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_auth_info, LAYOUT_FRAGMENTAUTHINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_complete_info, LAYOUT_FRAGMENTCOMPLETEINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_edit_team, LAYOUT_FRAGMENTEDITTEAM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_feedback, LAYOUT_FRAGMENTFEEDBACK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_feedback_result, LAYOUT_FRAGMENTFEEDBACKRESULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_live_question, LAYOUT_FRAGMENTLIVEQUESTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_live_question_detail, LAYOUT_FRAGMENTLIVEQUESTIONDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_me, LAYOUT_FRAGMENTME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_my_info, LAYOUT_FRAGMENTMYINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_nick, LAYOUT_FRAGMENTNICK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_notification_center, LAYOUT_FRAGMENTNOTIFICATIONCENTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_notification_center_list, LAYOUT_FRAGMENTNOTIFICATIONCENTERLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_qrcode, LAYOUT_FRAGMENTQRCODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_setting, LAYOUT_FRAGMENTSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_setting_msg_notification, LAYOUT_FRAGMENTSETTINGMSGNOTIFICATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_setting_resolution, LAYOUT_FRAGMENTSETTINGRESOLUTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_setting_video, LAYOUT_FRAGMENTSETTINGVIDEO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_signature, LAYOUT_FRAGMENTSIGNATURE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_study_direction, LAYOUT_FRAGMENTSTUDYDIRECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_study_history, LAYOUT_FRAGMENTSTUDYHISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_study_statistics, LAYOUT_FRAGMENTSTUDYSTATISTICS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_study_statistics_month, LAYOUT_FRAGMENTSTUDYSTATISTICSMONTH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_study_statistics_week, LAYOUT_FRAGMENTSTUDYSTATISTICSWEEK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_team_info, LAYOUT_FRAGMENTTEAMINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_tname, LAYOUT_FRAGMENTTNAME);
    // The first item_* entry; a layout inflated inside list rows goes through the same id-to-code
    // lookup as whole screens.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_cache_detail_more, LAYOUT_ITEMCACHEDETAILMORE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_cache_ing, LAYOUT_ITEMCACHEING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_divider, LAYOUT_ITEMDIVIDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_img_add, LAYOUT_ITEMIMGADD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_img_selected, LAYOUT_ITEMIMGSELECTED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_live_question_detail, LAYOUT_ITEMLIVEQUESTIONDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_my_cache, LAYOUT_ITEMMYCACHE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_notification_activity_broadcast, LAYOUT_ITEMNOTIFICATIONACTIVITYBROADCAST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_notification_center, LAYOUT_ITEMNOTIFICATIONCENTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_notification_comment_like, LAYOUT_ITEMNOTIFICATIONCOMMENTLIKE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_notification_recommend, LAYOUT_ITEMNOTIFICATIONRECOMMEND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_notification_recruitment, LAYOUT_ITEMNOTIFICATIONRECRUITMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_piechar_grid, LAYOUT_ITEMPIECHARGRID);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_study_direction, LAYOUT_ITEMSTUDYDIRECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_study_milestone, LAYOUT_ITEMSTUDYMILESTONE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_study_milestone_string_seperator, LAYOUT_ITEMSTUDYMILESTONESTRINGSEPERATOR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_team_mem, LAYOUT_ITEMTEAMMEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_team_mem_info, LAYOUT_ITEMTEAMMEMINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_team_seperator, LAYOUT_ITEMTEAMSEPERATOR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.menu_activity_detail, LAYOUT_MENUACTIVITYDETAIL);
    // After this put the table holds 56 entries, one per constant above, so every code from 1 to
    // 56 has both a key here and a case in getDataBinder.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.report_item, LAYOUT_REPORTITEM);
  }

  /**
   * Returns a new list on each call, sized 3 for the three mappers added. These mappers cover
   * layouts and variable ids defined outside this module, so a layout that makes getDataBinder
   * return null here is left to them.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    // The androidx baseAdapters mapper comes from the data binding library itself; the other two
    // are mappers of sibling modules referenced by their fully qualified names because every one
    // of these classes is named DataBinderMapperImpl.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.netease.game.gameacademy.base.DataBinderMapperImpl());
    result.add(new com.netease.live.middleground.DataBinderMapperImpl());
    return result;
  }

  /**
   * Turns a binding variable id into its name through InnerBrLookup. SparseArray.get returns null
   * for an id with no entry, so 5 gives "message" while 9 or -1 gives null; callers must handle a
   * null name.
   */
  @Override
  public String convertBrIdToString(int localId) {
    return InnerBrLookup.sKeys.get(localId);
  }

  /**
   * Builds the binding for a single inflated root view. Example: layoutId R.layout.fragment_me
   * maps to code 18, the view's tag must equal "layout/fragment_me_0", and the result is a new
   * FragmentMeBindingImpl. A layout id absent from the table returns null; a known layout with a
   * null tag throws RuntimeException, and one with any other tag throws IllegalArgumentException.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get returns 0 when layoutId is not a key, which is how layouts of other
    // modules and arbitrary ints are detected without a separate contains check.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Codes are all positive, so this guard passes only for the 56 layouts in the table; anything
    // else skips straight to the final return null without touching the view.
    if(localizedLayoutId > 0) {
      // The tag is read only after the layout is known, so a view from another module's layout is
      // never inspected here and its tag may be anything.
      final Object tag = view.getTag();
      // A known layout with no tag fails loudly instead of returning null, so the caller cannot
      // mistake it for a layout this mapper does not own.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Every case either returns a binding or throws, so no case falls through into the next;
      // there is no default branch, and a code with no case would reach return null.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYACTDETAIL: {
          // The literal's equals is called rather than the tag's, so a tag that is not a String
          // simply fails the comparison and reaches the IllegalArgumentException instead of a
          // ClassCastException.
          if ("layout/activity_act_detail_0".equals(tag)) {
            return new ActivityActDetailBindingImpl(component, view);
          }
          // The message names the expected layout and includes the tag actually found, which shows
          // whether a view was inflated from a different layout than the id passed in.
          throw new IllegalArgumentException("The tag for activity_act_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYAVATAR: {
          if ("layout/activity_avatar_0".equals(tag)) {
            return new ActivityAvatarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_avatar is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCACHEDETAIL: {
          if ("layout/activity_cache_detail_0".equals(tag)) {
            return new ActivityCacheDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_cache_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCACHEING: {
          if ("layout/activity_cache_ing_0".equals(tag)) {
            return new ActivityCacheIngBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_cache_ing is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFAVORITE: {
          if ("layout/activity_favorite_0".equals(tag)) {
            return new ActivityFavoriteBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_favorite is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLIVEQUESTIONDETAIL: {
          if ("layout/activity_live_question_detail_0".equals(tag)) {
            return new ActivityLiveQuestionDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_live_question_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMYCACHE: {
          if ("layout/activity_my_cache_0".equals(tag)) {
            return new ActivityMyCacheBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_my_cache is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYREPORT: {
          if ("layout/activity_report_0".equals(tag)) {
            return new ActivityReportBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_report is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSTUDYSTATISTICS: {
          if ("layout/activity_study_statistics_0".equals(tag)) {
            return new ActivityStudyStatisticsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_study_statistics is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTABOUT: {
          if ("layout/fragment_about_0".equals(tag)) {
            return new FragmentAboutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_about is invalid. Received: " + tag);
        }
        // The tag literal in each case must be the same string as that layout's key in
        // InnerLayoutIdLookup; changing one alone would let getLayoutId return this layout's id
        // for a tag that this case then rejects.
        case  LAYOUT_FRAGMENTAUTHINFO: {
          if ("layout/fragment_auth_info_0".equals(tag)) {
            return new FragmentAuthInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_auth_info is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCOMPLETEINFO: {
          if ("layout/fragment_complete_info_0".equals(tag)) {
            return new FragmentCompleteInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_complete_info is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTEDITTEAM: {
          if ("layout/fragment_edit_team_0".equals(tag)) {
            return new FragmentEditTeamBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_edit_team is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTFEEDBACK: {
          if ("layout/fragment_feedback_0".equals(tag)) {
            return new FragmentFeedbackBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_feedback is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTFEEDBACKRESULT: {
          if ("layout/fragment_feedback_result_0".equals(tag)) {
            return new FragmentFeedbackResultBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_feedback_result is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTLIVEQUESTION: {
          if ("layout/fragment_live_question_0".equals(tag)) {
            return new FragmentLiveQuestionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_live_question is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTLIVEQUESTIONDETAIL: {
          if ("layout/fragment_live_question_detail_0".equals(tag)) {
            return new FragmentLiveQuestionDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_live_question_detail is invalid. Received: " + tag);
        }
        // Worked example: R.layout.fragment_me gives code 18 from the table, the switch lands
        // here, and only the exact tag "layout/fragment_me_0" yields a binding;
        // "layout/fragment_my_info_0" would throw even though it is a valid tag of another layout.
        case  LAYOUT_FRAGMENTME: {
          if ("layout/fragment_me_0".equals(tag)) {
            return new FragmentMeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_me is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMYINFO: {
          if ("layout/fragment_my_info_0".equals(tag)) {
            return new FragmentMyInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_my_info is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTNICK: {
          if ("layout/fragment_nick_0".equals(tag)) {
            return new FragmentNickBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_nick is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTNOTIFICATIONCENTER: {
          if ("layout/fragment_notification_center_0".equals(tag)) {
            return new FragmentNotificationCenterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_notification_center is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTNOTIFICATIONCENTERLIST: {
          if ("layout/fragment_notification_center_list_0".equals(tag)) {
            return new FragmentNotificationCenterListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_notification_center_list is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTQRCODE: {
          if ("layout/fragment_qrcode_0".equals(tag)) {
            return new FragmentQrcodeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_qrcode is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSETTING: {
          if ("layout/fragment_setting_0".equals(tag)) {
            return new FragmentSettingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_setting is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSETTINGMSGNOTIFICATION: {
          if ("layout/fragment_setting_msg_notification_0".equals(tag)) {
            return new FragmentSettingMsgNotificationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_setting_msg_notification is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSETTINGRESOLUTION: {
          if ("layout/fragment_setting_resolution_0".equals(tag)) {
            return new FragmentSettingResolutionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_setting_resolution is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSETTINGVIDEO: {
          if ("layout/fragment_setting_video_0".equals(tag)) {
            return new FragmentSettingVideoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_setting_video is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSIGNATURE: {
          if ("layout/fragment_signature_0".equals(tag)) {
            return new FragmentSignatureBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_signature is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSTUDYDIRECTION: {
          if ("layout/fragment_study_direction_0".equals(tag)) {
            return new FragmentStudyDirectionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_study_direction is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSTUDYHISTORY: {
          if ("layout/fragment_study_history_0".equals(tag)) {
            return new FragmentStudyHistoryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_study_history is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSTUDYSTATISTICS: {
          if ("layout/fragment_study_statistics_0".equals(tag)) {
            return new FragmentStudyStatisticsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_study_statistics is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSTUDYSTATISTICSMONTH: {
          if ("layout/fragment_study_statistics_month_0".equals(tag)) {
            return new FragmentStudyStatisticsMonthBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_study_statistics_month is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSTUDYSTATISTICSWEEK: {
          if ("layout/fragment_study_statistics_week_0".equals(tag)) {
            return new FragmentStudyStatisticsWeekBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_study_statistics_week is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTEAMINFO: {
          if ("layout/fragment_team_info_0".equals(tag)) {
            return new FragmentTeamInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_team_info is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTNAME: {
          if ("layout/fragment_tname_0".equals(tag)) {
            return new FragmentTnameBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_tname is invalid. Received: " + tag);
        }
        // Item layouts follow the same check as screens; a row view whose tag names a different
        // layout throws here rather than being bound with the wrong class.
        case  LAYOUT_ITEMCACHEDETAILMORE: {
          if ("layout/item_cache_detail_more_0".equals(tag)) {
            return new ItemCacheDetailMoreBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_cache_detail_more is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCACHEING: {
          if ("layout/item_cache_ing_0".equals(tag)) {
            return new ItemCacheIngBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_cache_ing is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMDIVIDER: {
          if ("layout/item_divider_0".equals(tag)) {
            return new ItemDividerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_divider is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMIMGADD: {
          if ("layout/item_img_add_0".equals(tag)) {
            return new ItemImgAddBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_img_add is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMIMGSELECTED: {
          if ("layout/item_img_selected_0".equals(tag)) {
            return new ItemImgSelectedBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_img_selected is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMLIVEQUESTIONDETAIL: {
          if ("layout/item_live_question_detail_0".equals(tag)) {
            return new ItemLiveQuestionDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_live_question_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMYCACHE: {
          if ("layout/item_my_cache_0".equals(tag)) {
            return new ItemMyCacheBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_my_cache is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMNOTIFICATIONACTIVITYBROADCAST: {
          if ("layout/item_notification_activity_broadcast_0".equals(tag)) {
            return new ItemNotificationActivityBroadcastBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_notification_activity_broadcast is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMNOTIFICATIONCENTER: {
          if ("layout/item_notification_center_0".equals(tag)) {
            return new ItemNotificationCenterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_notification_center is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMNOTIFICATIONCOMMENTLIKE: {
          if ("layout/item_notification_comment_like_0".equals(tag)) {
            return new ItemNotificationCommentLikeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_notification_comment_like is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMNOTIFICATIONRECOMMEND: {
          if ("layout/item_notification_recommend_0".equals(tag)) {
            return new ItemNotificationRecommendBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_notification_recommend is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMNOTIFICATIONRECRUITMENT: {
          if ("layout/item_notification_recruitment_0".equals(tag)) {
            return new ItemNotificationRecruitmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_notification_recruitment is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMPIECHARGRID: {
          if ("layout/item_piechar_grid_0".equals(tag)) {
            return new ItemPiecharGridBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_piechar_grid is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSTUDYDIRECTION: {
          if ("layout/item_study_direction_0".equals(tag)) {
            return new ItemStudyDirectionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_study_direction is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSTUDYMILESTONE: {
          if ("layout/item_study_milestone_0".equals(tag)) {
            return new ItemStudyMilestoneBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_study_milestone is invalid. Received: " + tag);
        }
        // The tag and class names keep the layout's spelling "seperator"; the string must match
        // the layout resource name exactly, so correcting the spelling in one place only would
        // break the match.
        case  LAYOUT_ITEMSTUDYMILESTONESTRINGSEPERATOR: {
          if ("layout/item_study_milestone_string_seperator_0".equals(tag)) {
            return new ItemStudyMilestoneStringSeperatorBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_study_milestone_string_seperator is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMTEAMMEM: {
          if ("layout/item_team_mem_0".equals(tag)) {
            return new ItemTeamMemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_team_mem is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMTEAMMEMINFO: {
          if ("layout/item_team_mem_info_0".equals(tag)) {
            return new ItemTeamMemInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_team_mem_info is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMTEAMSEPERATOR: {
          if ("layout/item_team_seperator_0".equals(tag)) {
            return new ItemTeamSeperatorBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_team_seperator is invalid. Received: " + tag);
        }
        case  LAYOUT_MENUACTIVITYDETAIL: {
          if ("layout/menu_activity_detail_0".equals(tag)) {
            return new MenuActivityDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for menu_activity_detail is invalid. Received: " + tag);
        }
        // Last case, code 56; report_item is the only layout whose name has no activity_,
        // fragment_, item_ or menu_ prefix, and it follows the same tag rule as every other case.
        case  LAYOUT_REPORTITEM: {
          if ("layout/report_item_0".equals(tag)) {
            return new ReportItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for report_item is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the layout id has no code here; null tells the caller this mapper has no
    // binding for the layout, and no exception is thrown.
    return null;
  }

  /**
   * Reverse lookup from a view tag to its R.layout id. Example: "layout/item_divider_0" returns
   * R.layout.item_divider, while a null tag, an unknown tag or a tag of another module returns 0,
   * which callers must read as "not found".
   */
  @Override
  public int getLayoutId(String tag) {
    // Checked before the map lookup so a null tag returns 0 at once; HashMap would accept a null
    // key, but no entry uses one, so the result would be the same.
    if (tag == null) {
      return 0;
    }
    // HashMap.get returns null for a missing tag; the null check on the next line is needed
    // because unboxing a null Integer to int would throw NullPointerException.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Variant for a layout whose binding spans several root views. A null or empty array returns
   * null before any lookup; otherwise only the first view's tag is read, and no layout of this
   * module has a case here, so the result is null unless that tag is null for a known layout,
   * which throws RuntimeException.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
      int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only views[0] is checked; tags of the other views in the array are never read.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Holds the variable-id-to-name table in its own nested class, so the JVM fills it on the first
   * call to convertBrIdToString rather than when DataBinderMapperImpl itself is loaded.
   */
  private static class InnerBrLookup {
    /**
     * Sized 9 for the nine ids 0 to 8 put below; the table is static and shared by every mapper
     * instance.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(9);

    static {
      // Ids run contiguously from 0 to 8, each with one name; convertBrIdToString returns exactly
      // these strings, for example 4 gives "listener" and 8 gives "title".
      sKeys.put(0, "_all");
      sKeys.put(1, "buttonText");
      sKeys.put(2, "clickCallBack");
      sKeys.put(3, "hintText");
      sKeys.put(4, "listener");
      sKeys.put(5, "message");
      sKeys.put(6, "popupListener");
      sKeys.put(7, "settingListener");
      sKeys.put(8, "title");
    }
  }

  /**
   * Nested like InnerBrLookup so the tag table is built on the first call to getLayoutId; it holds
   * the same 56 layouts as INTERNAL_LAYOUT_ID_LOOKUP, keyed by tag string.
   */
  private static class InnerLayoutIdLookup {
    /**
     * An initial capacity of 56 rounds up to a table of 64 buckets with a resize threshold of 48
     * at the default load factor of 0.75, so filling all 56 entries causes one resize to 128
     * during initialization.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(56);

    static {
      // Keys are the same literals the getDataBinder cases compare against, so getLayoutId
      // followed by getDataBinder with the returned id accepts the same view.
      sKeys.put("layout/activity_act_detail_0", R.layout.activity_act_detail);
      sKeys.put("layout/activity_avatar_0", R.layout.activity_avatar);
      sKeys.put("layout/activity_cache_detail_0", R.layout.activity_cache_detail);
      sKeys.put("layout/activity_cache_ing_0", R.layout.activity_cache_ing);
      sKeys.put("layout/activity_favorite_0", R.layout.activity_favorite);
      sKeys.put("layout/activity_live_question_detail_0", R.layout.activity_live_question_detail);
      sKeys.put("layout/activity_my_cache_0", R.layout.activity_my_cache);
      sKeys.put("layout/activity_report_0", R.layout.activity_report);
      sKeys.put("layout/activity_study_statistics_0", R.layout.activity_study_statistics);
      sKeys.put("layout/fragment_about_0", R.layout.fragment_about);
      sKeys.put("layout/fragment_auth_info_0", R.layout.fragment_auth_info);
      sKeys.put("layout/fragment_complete_info_0", R.layout.fragment_complete_info);
      sKeys.put("layout/fragment_edit_team_0", R.layout.fragment_edit_team);
      sKeys.put("layout/fragment_feedback_0", R.layout.fragment_feedback);
      sKeys.put("layout/fragment_feedback_result_0", R.layout.fragment_feedback_result);
      sKeys.put("layout/fragment_live_question_0", R.layout.fragment_live_question);
      sKeys.put("layout/fragment_live_question_detail_0", R.layout.fragment_live_question_detail);
      sKeys.put("layout/fragment_me_0", R.layout.fragment_me);
      sKeys.put("layout/fragment_my_info_0", R.layout.fragment_my_info);
      sKeys.put("layout/fragment_nick_0", R.layout.fragment_nick);
      sKeys.put("layout/fragment_notification_center_0", R.layout.fragment_notification_center);
      sKeys.put("layout/fragment_notification_center_list_0", R.layout.fragment_notification_center_list);
      sKeys.put("layout/fragment_qrcode_0", R.layout.fragment_qrcode);
      sKeys.put("layout/fragment_setting_0", R.layout.fragment_setting);
      sKeys.put("layout/fragment_setting_msg_notification_0", R.layout.fragment_setting_msg_notification);
      sKeys.put("layout/fragment_setting_resolution_0", R.layout.fragment_setting_resolution);
      sKeys.put("layout/fragment_setting_video_0", R.layout.fragment_setting_video);
      sKeys.put("layout/fragment_signature_0", R.layout.fragment_signature);
      sKeys.put("layout/fragment_study_direction_0", R.layout.fragment_study_direction);
      sKeys.put("layout/fragment_study_history_0", R.layout.fragment_study_history);
      sKeys.put("layout/fragment_study_statistics_0", R.layout.fragment_study_statistics);
      sKeys.put("layout/fragment_study_statistics_month_0", R.layout.fragment_study_statistics_month);
      sKeys.put("layout/fragment_study_statistics_week_0", R.layout.fragment_study_statistics_week);
      sKeys.put("layout/fragment_team_info_0", R.layout.fragment_team_info);
      sKeys.put("layout/fragment_tname_0", R.layout.fragment_tname);
      sKeys.put("layout/item_cache_detail_more_0", R.layout.item_cache_detail_more);
      sKeys.put("layout/item_cache_ing_0", R.layout.item_cache_ing);
      sKeys.put("layout/item_divider_0", R.layout.item_divider);
      sKeys.put("layout/item_img_add_0", R.layout.item_img_add);
      sKeys.put("layout/item_img_selected_0", R.layout.item_img_selected);
      sKeys.put("layout/item_live_question_detail_0", R.layout.item_live_question_detail);
      sKeys.put("layout/item_my_cache_0", R.layout.item_my_cache);
      sKeys.put("layout/item_notification_activity_broadcast_0", R.layout.item_notification_activity_broadcast);
      sKeys.put("layout/item_notification_center_0", R.layout.item_notification_center);
      sKeys.put("layout/item_notification_comment_like_0", R.layout.item_notification_comment_like);
      sKeys.put("layout/item_notification_recommend_0", R.layout.item_notification_recommend);
      sKeys.put("layout/item_notification_recruitment_0", R.layout.item_notification_recruitment);
      sKeys.put("layout/item_piechar_grid_0", R.layout.item_piechar_grid);
      sKeys.put("layout/item_study_direction_0", R.layout.item_study_direction);
      sKeys.put("layout/item_study_milestone_0", R.layout.item_study_milestone);
      sKeys.put("layout/item_study_milestone_string_seperator_0", R.layout.item_study_milestone_string_seperator);
      sKeys.put("layout/item_team_mem_0", R.layout.item_team_mem);
      sKeys.put("layout/item_team_mem_info_0", R.layout.item_team_mem_info);
      sKeys.put("layout/item_team_seperator_0", R.layout.item_team_seperator);
      sKeys.put("layout/menu_activity_detail_0", R.layout.menu_activity_detail);
      // Round trip for the last layout: "layout/report_item_0" gives R.layout.report_item here,
      // INTERNAL_LAYOUT_ID_LOOKUP turns that id into 56, and getDataBinder then builds
      // ReportItemBindingImpl for a view carrying that tag.
      sKeys.put("layout/report_item_0", R.layout.report_item);
    }
  }
}
