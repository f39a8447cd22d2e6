/*
 * Maps Android layout resources to their data-binding classes. A static table turns each R.layout
 * id into a local id from 1 to 59, and getDataBinder sends each local id to one of two switch
 * methods using (id-1)/50; the chosen case checks the root view's tag string and then constructs
 * the matching binding. getLayoutId goes the other way, from a tag string to its R.layout id,
 * through a map built on first use. convertBrIdToString resolves BR ids through a one-entry table,
 * and collectDependencies adds the base adapters mapper. The constants, both lookup tables and the
 * switch cases must agree, or a layout resolves in only one direction.
 */
package com.netease.live.middleground;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.text.TextUtils2;

import com.netease.live.middleground.databinding.ActivityBaseBindingImpl;
import com.netease.live.middleground.databinding.ActivityCallBindingImpl;
import com.netease.live.middleground.databinding.ActivityPosterBindingImpl;
import com.netease.live.middleground.databinding.ActivityPreLiveBindingImpl;
import com.netease.live.middleground.databinding.ActivityTestPlayerBindingImpl;
import com.netease.live.middleground.databinding.ActivityYunxinLiveBindingImpl;
import com.netease.live.middleground.databinding.DialogAnnouncementBindingImpl;
import com.netease.live.middleground.databinding.FragmentVideoBindingImpl;
import com.netease.live.middleground.databinding.ItemAnchorIntroBindingImpl;
import com.netease.live.middleground.databinding.ItemAskQuestionsBindingImpl;
import com.netease.live.middleground.databinding.ItemDanmuColorBindingImpl;
import com.netease.live.middleground.databinding.ItemDanmuLocationVerticalBindingImpl;
import com.netease.live.middleground.databinding.ItemDanmuScreeningBindingImpl;
import com.netease.live.middleground.databinding.ItemInteractBindingImpl;
import com.netease.live.middleground.databinding.ItemListAnnouncementBindingImpl;
import com.netease.live.middleground.databinding.ItemListDanmuTitleBindingImpl;
import com.netease.live.middleground.databinding.ItemQuickDanmuBindingImpl;
import com.netease.live.middleground.databinding.ItemRoleBindingImpl;
import com.netease.live.middleground.databinding.ItemSystemDanmuBindingImpl;
import com.netease.live.middleground.databinding.LayoutAuthDialogBindingImpl;
import com.netease.live.middleground.databinding.LayoutDanmuBindingImpl;
import com.netease.live.middleground.databinding.LayoutDanmuColorLandscapeBindingImpl;
import com.netease.live.middleground.databinding.LayoutDanmuColorPortraitBindingImpl;
import com.netease.live.middleground.databinding.LayoutDanmuScreeningLandscapeBindingImpl;
import com.netease.live.middleground.databinding.LayoutDanmuSeekBarBindingImpl;
import com.netease.live.middleground.databinding.LayoutDanmuSettingLandscapeBindingImpl;
import com.netease.live.middleground.databinding.LayoutDanmuSettingPortraitBindingImpl;
import com.netease.live.middleground.databinding.LayoutDanmuSetttingCheckboxBindingImpl;
import com.netease.live.middleground.databinding.LayoutHandsUpBindingImpl;
import com.netease.live.middleground.databinding.LayoutHandsUpDialogLandscapeBindingImpl;
import com.netease.live.middleground.databinding.LayoutHandsUpDialogPortraitBindingImpl;
import com.netease.live.middleground.databinding.LayoutInputComponentBindingImpl;
import com.netease.live.middleground.databinding.LayoutInputComponentLandscapeBindingImpl;
import com.netease.live.middleground.databinding.LayoutInteractFragmentBindingImpl;
import com.netease.live.middleground.databinding.LayoutLianmaiInviteLandscapeBindingImpl;
import com.netease.live.middleground.databinding.LayoutLianmaiInvitePortraitBindingImpl;
import com.netease.live.middleground.databinding.LayoutLianmaiStateBindingImpl;
import com.netease.live.middleground.databinding.LayoutListDanmuClickBindingImpl;
import com.netease.live.middleground.databinding.LayoutListQuestionClickBindingImpl;
import com.netease.live.middleground.databinding.LayoutLiveAnnouncementBindingImpl;
import com.netease.live.middleground.databinding.LayoutLiveAnnouncementTextBindingImpl;
import com.netease.live.middleground.databinding.LayoutLiveExpandTextBindingImpl;
import com.netease.live.middleground.databinding.LayoutLiveInfoBindingImpl;
import com.netease.live.middleground.databinding.LayoutLiveLandscapeShareBindingImpl;
import com.netease.live.middleground.databinding.LayoutLivePageBindingImpl;
import com.netease.live.middleground.databinding.LayoutLiveShareDialogBindingImpl;
import com.netease.live.middleground.databinding.LayoutQuestionFragmentBindingImpl;
import com.netease.live.middleground.databinding.LayoutQuestionInputBindingImpl;
import com.netease.live.middleground.databinding.LayoutQuickDanmuLandscapeBindingImpl;
import com.netease.live.middleground.databinding.LayoutQuickDanmuPortraitBindingImpl;
import com.netease.live.middleground.databinding.LayoutRoleLandscapeBindingImpl;
import com.netease.live.middleground.databinding.LayoutRolePortraitBindingImpl;
import com.netease.live.middleground.databinding.LayoutScreeningDialogBindingImpl;
import com.netease.live.middleground.databinding.LayoutSearchingBindingImpl;
import com.netease.live.middleground.databinding.LayoutToastBindingImpl;
import com.netease.live.middleground.databinding.LayoutVerifyPasswordDialogBindingImpl;
import com.netease.live.middleground.databinding.LayoutYunxinPlayerProBindingImpl;
import com.netease.live.middleground.databinding.LiveShareItemBindingImpl;
import com.netease.live.middleground.databinding.LiveShareLandscapeItemBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local ids run without gaps from 1 to 59, one per layout. They start at 1 because
   * SparseIntArray.get returns 0 for an absent key, and getDataBinder treats any result not above
   * 0 as an unknown layout. A 0 here would make that layout look unknown. Each value also picks
   * its dispatch method: (id-1)/50 is 0 for ids 1 to 50 and 1 for ids 51 to 59.
   */
  private static final int LAYOUT_ACTIVITYBASE = 1;

  private static final int LAYOUT_ACTIVITYCALL = 2;

  private static final int LAYOUT_ACTIVITYPOSTER = 3;

  private static final int LAYOUT_ACTIVITYPRELIVE = 4;

  private static final int LAYOUT_ACTIVITYTESTPLAYER = 5;

  private static final int LAYOUT_ACTIVITYYUNXINLIVE = 6;

  private static final int LAYOUT_DIALOGANNOUNCEMENT = 7;

  private static final int LAYOUT_FRAGMENTVIDEO = 8;

  private static final int LAYOUT_ITEMANCHORINTRO = 9;

  private static final int LAYOUT_ITEMASKQUESTIONS = 10;

  /**
   * Example of the full path: R.layout.item_danmu_color maps to 11 in INTERNAL_LAYOUT_ID_LOOKUP,
   * (11-1)/50 = 0 selects internalGetViewDataBinding0, and its case 11 expects the tag
   * "layout/item_danmu_color_0".
   */
  private static final int LAYOUT_ITEMDANMUCOLOR = 11;

  private static final int LAYOUT_ITEMDANMULOCATIONVERTICAL = 12;

  private static final int LAYOUT_ITEMDANMUSCREENING = 13;

  private static final int LAYOUT_ITEMINTERACT = 14;

  private static final int LAYOUT_ITEMLISTANNOUNCEMENT = 15;

  private static final int LAYOUT_ITEMLISTDANMUTITLE = 16;

  private static final int LAYOUT_ITEMQUICKDANMU = 17;

  private static final int LAYOUT_ITEMROLE = 18;

  private static final int LAYOUT_ITEMSYSTEMDANMU = 19;

  private static final int LAYOUT_LAYOUTAUTHDIALOG = 20;

  private static final int LAYOUT_LAYOUTDANMU = 21;

  private static final int LAYOUT_LAYOUTDANMUCOLORLANDSCAPE = 22;

  private static final int LAYOUT_LAYOUTDANMUCOLORPORTRAIT = 23;

  private static final int LAYOUT_LAYOUTDANMUSCREENINGLANDSCAPE = 24;

  private static final int LAYOUT_LAYOUTDANMUSEEKBAR = 25;

  private static final int LAYOUT_LAYOUTDANMUSETTINGLANDSCAPE = 26;

  private static final int LAYOUT_LAYOUTDANMUSETTINGPORTRAIT = 27;

  private static final int LAYOUT_LAYOUTDANMUSETTTINGCHECKBOX = 28;

  private static final int LAYOUT_LAYOUTHANDSUP = 29;

  private static final int LAYOUT_LAYOUTHANDSUPDIALOGLANDSCAPE = 30;

  private static final int LAYOUT_LAYOUTHANDSUPDIALOGPORTRAIT = 31;

  private static final int LAYOUT_LAYOUTINPUTCOMPONENT = 32;

  private static final int LAYOUT_LAYOUTINPUTCOMPONENTLANDSCAPE = 33;

  private static final int LAYOUT_LAYOUTINTERACTFRAGMENT = 34;

  private static final int LAYOUT_LAYOUTLIANMAIINVITELANDSCAPE = 35;

  private static final int LAYOUT_LAYOUTLIANMAIINVITEPORTRAIT = 36;

  private static final int LAYOUT_LAYOUTLIANMAISTATE = 37;

  private static final int LAYOUT_LAYOUTLISTDANMUCLICK = 38;

  private static final int LAYOUT_LAYOUTLISTQUESTIONCLICK = 39;

  private static final int LAYOUT_LAYOUTLIVEANNOUNCEMENT = 40;

  private static final int LAYOUT_LAYOUTLIVEANNOUNCEMENTTEXT = 41;

  private static final int LAYOUT_LAYOUTLIVEEXPANDTEXT = 42;

  private static final int LAYOUT_LAYOUTLIVEINFO = 43;

  private static final int LAYOUT_LAYOUTLIVELANDSCAPESHARE = 44;

  private static final int LAYOUT_LAYOUTLIVEPAGE = 45;

  private static final int LAYOUT_LAYOUTLIVESHAREDIALOG = 46;

  private static final int LAYOUT_LAYOUTQUESTIONFRAGMENT = 47;

  private static final int LAYOUT_LAYOUTQUESTIONINPUT = 48;

  private static final int LAYOUT_LAYOUTQUICKDANMULANDSCAPE = 49;

  /**
   * 50 is the last id that internalGetViewDataBinding0 handles, because (50-1)/50 = 0. The next
   * constant starts the second group.
   */
  private static final int LAYOUT_LAYOUTQUICKDANMUPORTRAIT = 50;

  /**
   * 51 is the first id sent to internalGetViewDataBinding1, because (51-1)/50 = 1. Renumbering
   * anything at or below this value moves layouts between the two methods, so the cases must move
   * with them.
   */
  private static final int LAYOUT_LAYOUTROLELANDSCAPE = 51;

  private static final int LAYOUT_LAYOUTROLEPORTRAIT = 52;

  private static final int LAYOUT_LAYOUTSCREENINGDIALOG = 53;

  private static final int LAYOUT_LAYOUTSEARCHING = 54;

  private static final int LAYOUT_LAYOUTTOAST = 55;

  private static final int LAYOUT_LAYOUTVERIFYPASSWORDDIALOG = 56;

  private static final int LAYOUT_LAYOUTYUNXINPLAYERPRO = 57;

  private static final int LAYOUT_LIVESHAREITEM = 58;

  /**
   * 59 is the highest local id. Both lookup tables are sized for 59 entries, one per constant.
   */
  private static final int LAYOUT_LIVESHARELANDSCAPEITEM = 59;

  /**
   * Keys are R.layout resource ids and values are the local constants above. The initial capacity
   * of 59 matches the number of entries the static block puts in.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(59);

  static {
    // Runs once, when the class is initialized, so the table is complete before any getDataBinder
    // call. A layout left out of this block makes getDataBinder return null for it, even if a
    // switch case for it exists below.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_base, LAYOUT_ACTIVITYBASE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_call, LAYOUT_ACTIVITYCALL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_poster, LAYOUT_ACTIVITYPOSTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_pre_live, LAYOUT_ACTIVITYPRELIVE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_test_player, LAYOUT_ACTIVITYTESTPLAYER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_yunxin_live, LAYOUT_ACTIVITYYUNXINLIVE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_announcement, LAYOUT_DIALOGANNOUNCEMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_video, LAYOUT_FRAGMENTVIDEO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_anchor_intro, LAYOUT_ITEMANCHORINTRO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_ask_questions, LAYOUT_ITEMASKQUESTIONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_danmu_color, LAYOUT_ITEMDANMUCOLOR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_danmu_location_vertical, LAYOUT_ITEMDANMULOCATIONVERTICAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_danmu_screening, LAYOUT_ITEMDANMUSCREENING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_interact, LAYOUT_ITEMINTERACT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_list_announcement, LAYOUT_ITEMLISTANNOUNCEMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_list_danmu_title, LAYOUT_ITEMLISTDANMUTITLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_quick_danmu, LAYOUT_ITEMQUICKDANMU);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_role, LAYOUT_ITEMROLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_system_danmu, LAYOUT_ITEMSYSTEMDANMU);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_auth_dialog, LAYOUT_LAYOUTAUTHDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_danmu, LAYOUT_LAYOUTDANMU);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_danmu_color_landscape, LAYOUT_LAYOUTDANMUCOLORLANDSCAPE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_danmu_color_portrait, LAYOUT_LAYOUTDANMUCOLORPORTRAIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_danmu_screening_landscape, LAYOUT_LAYOUTDANMUSCREENINGLANDSCAPE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_danmu_seek_bar, LAYOUT_LAYOUTDANMUSEEKBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_danmu_setting_landscape, LAYOUT_LAYOUTDANMUSETTINGLANDSCAPE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_danmu_setting_portrait, LAYOUT_LAYOUTDANMUSETTINGPORTRAIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_danmu_settting_checkbox, LAYOUT_LAYOUTDANMUSETTTINGCHECKBOX);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_hands_up, LAYOUT_LAYOUTHANDSUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_hands_up_dialog_landscape, LAYOUT_LAYOUTHANDSUPDIALOGLANDSCAPE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_hands_up_dialog_portrait, LAYOUT_LAYOUTHANDSUPDIALOGPORTRAIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_input_component, LAYOUT_LAYOUTINPUTCOMPONENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_input_component_landscape, LAYOUT_LAYOUTINPUTCOMPONENTLANDSCAPE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_interact_fragment, LAYOUT_LAYOUTINTERACTFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_lianmai_invite_landscape, LAYOUT_LAYOUTLIANMAIINVITELANDSCAPE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_lianmai_invite_portrait, LAYOUT_LAYOUTLIANMAIINVITEPORTRAIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_lianmai_state, LAYOUT_LAYOUTLIANMAISTATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_list_danmu_click, LAYOUT_LAYOUTLISTDANMUCLICK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_list_question_click, LAYOUT_LAYOUTLISTQUESTIONCLICK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_live_announcement, LAYOUT_LAYOUTLIVEANNOUNCEMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_live_announcement_text, LAYOUT_LAYOUTLIVEANNOUNCEMENTTEXT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_live_expand_text, LAYOUT_LAYOUTLIVEEXPANDTEXT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_live_info, LAYOUT_LAYOUTLIVEINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_live_landscape_share, LAYOUT_LAYOUTLIVELANDSCAPESHARE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_live_page, LAYOUT_LAYOUTLIVEPAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_live_share_dialog, LAYOUT_LAYOUTLIVESHAREDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_question_fragment, LAYOUT_LAYOUTQUESTIONFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_question_input, LAYOUT_LAYOUTQUESTIONINPUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_quick_danmu_landscape, LAYOUT_LAYOUTQUICKDANMULANDSCAPE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_quick_danmu_portrait, LAYOUT_LAYOUTQUICKDANMUPORTRAIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_role_landscape, LAYOUT_LAYOUTROLELANDSCAPE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_role_portrait, LAYOUT_LAYOUTROLEPORTRAIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_screening_dialog, LAYOUT_LAYOUTSCREENINGDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_searching, LAYOUT_LAYOUTSEARCHING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_toast, LAYOUT_LAYOUTTOAST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_verify_password_dialog, LAYOUT_LAYOUTVERIFYPASSWORDDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_yunxin_player_pro, LAYOUT_LAYOUTYUNXINPLAYERPRO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.live_share_item, LAYOUT_LIVESHAREITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.live_share_landscape_item, LAYOUT_LIVESHARELANDSCAPEITEM);
  }

  /**
   * Builds the binding for a single root view. It converts layoutId to a local id, rejects a view
   * without a tag, and then delegates to the method that holds the case for that id. The result is
   * null when the layout is not in the table.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // An unknown resource id comes back as 0 from the SparseIntArray. The check below then skips
    // straight to returning null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The view is dereferenced only after the id is known to be in the table, so a null view
      // with an unknown layoutId returns null instead of throwing.
      final Object tag = view.getTag();
      // A missing tag fails here with a RuntimeException, before any case runs. The case methods
      // therefore never receive a null tag and only report tags that are present but wrong.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Worked values: id 1 gives 0/50 = 0, id 50 gives 49/50 = 0, id 51 gives 50/50 = 1, and id
      // 59 gives 58/50 = 1. Without the minus one, id 50 would go to the second method, which has
      // no case for it, and getDataBinder would return null. Any result other than 0 or 1 matches
      // no case and also falls through to null.
      switch((localizedLayoutId-1)/50) {
        case 0: {
          return internalGetViewDataBinding0(component, view, localizedLayoutId, tag);
        }
        case 1: {
          return internalGetViewDataBinding1(component, view, localizedLayoutId, tag);
        }
      }
    }
    // Reached for an unknown layoutId, or for a known one whose case method returned null.
    return null;
  }

  /**
   * Handles local ids 1 through 50. Each case compares the tag with the exact string
   * "layout/<name>_0" for its layout and, on a match, constructs that layout's binding class with
   * the component and view. On a mismatch it throws IllegalArgumentException, so a view whose tag
   * names a different layout is rejected and never bound to the wrong binding class.
   */
  private final ViewDataBinding internalGetViewDataBinding0(DataBindingComponent component,
      View view, int localizedLayoutId, Object tag) {
    switch(localizedLayoutId) {
      // Example: layoutId R.layout.activity_base gives local id 1 and bucket (1-1)/50 = 0, so the
      // call lands in this case. The view's tag must then read exactly "layout/activity_base_0".
      case  LAYOUT_ACTIVITYBASE: {
        // The equals call is made on the string literal, so a tag that is not a String simply
        // fails the match and reaches the throw below, rather than causing a cast error.
        if ("layout/activity_base_0".equals(tag)) {
          return new ActivityBaseBindingImpl(component, view);
        }
        // The message is produced by TextUtils2.concatObject from the fixed text and the received
        // tag, so the offending tag value appears in the exception. The same pattern repeats in
        // every case below.
        throw new IllegalArgumentException(TextUtils2.concatObject("The tag for activity_base is invalid. Received: ", tag));
      }
      case  LAYOUT_ACTIVITYCALL: {
        if ("layout/activity_call_0".equals(tag)) {
          return new ActivityCallBindingImpl(component, view);
        }
        throw new IllegalArgumentException(TextUtils2.concatObject("The tag for activity_call is invalid. Received: ", tag));
      }
      case  LAYOUT_ACTIVITYPOSTER: {
        if ("layout/activity_poster_0".equals(tag)) {
          return new ActivityPosterBindingImpl(component, view);
        }
        throw new IllegalArgumentException(TextUtils2.concatObject("The tag for activity_poster is invalid. Received: ", tag));
      }
      case  LAYOUT_ACTIVITYPRELIVE: {
        if ("layout/activity_pre_live_0".equals(tag)) {
          return new ActivityPreLiveBindingImpl(component, view);
        }
        throw new IllegalArgumentException(TextUtils2.concatObject("The tag for activity_pre_live is invalid. Received: ", tag));
      }
      case  LAYOUT_ACTIVITYTESTPLAYER: {
        if ("layout/activity_test_player_0".equals(tag)) {
          return new ActivityTestPlayerBindingImpl(component, view);
        }
        throw new IllegalArgumentException(TextUtils2.concatObject("The tag for activity_test_player is invalid. Received: ", tag));
      }
      case  LAYOUT_ACTIVITYYUNXINLIVE: {
        if ("layout/activity_yunxin_live_0".equals(tag)) {
          return new ActivityYunxinLiveBindingImpl(component, view);
        }
        throw new IllegalArgumentException(TextUtils2.concatObject("The tag for activity_yunxin_live is invalid. Received: ", tag));
      }
      case  LAYOUT_DIALOGANNOUNCEMENT: {
        if ("layout/dialog_announcement_0".equals(tag)) {
          return new DialogAnnouncementBindingImpl(component, view);
        }
        throw new IllegalArgumentException(TextUtils2.concatObject("The tag for dialog_announcement is invalid. Received: ", tag));
      }
      // Each tag string in these cases also appears as a key in InnerLayoutIdLookup. That shared
      // spelling is what lets getLayoutId and this check agree on the same layout.
      case  LAYOUT_FRAGMENTVIDEO: {
        if ("layout/fragment_video_0".equals(tag)) {
          return new FragmentVideoBindingImpl(component, view);
        }
        throw new IllegalArgumentException(TextUtils2.concatObject("The tag for fragment_video is invalid. Received: ", tag));
      }
      case  LAYOUT_ITEMANCHORINTRO: {
        if ("layout/item_anchor_intro_0".equals(tag)) {
          return new ItemAnchorIntroBindingImpl(component, view);
        }
        throw new IllegalArgumentException(TextUtils2.concatObject("The tag for item_anchor_intro is invalid. Received: ", tag));
      }
      case  LAYOUT_ITEMASKQUESTIONS: {
        if ("layout/item_ask_questions_0".equals(tag)) {
          return new ItemAskQuestionsBindingImpl(component, view);
        }
        throw new IllegalArgumentException(TextUtils2.concatObject("The tag for item_ask_questions is invalid. Received: ", tag));
      }
      case  LAYOUT_ITEMDANMUCOLOR: {
        if ("layout/item_danmu_color_0".equals(tag)) {
          return new ItemDanmuColorBindingImpl(component, view);
        }
        throw new IllegalArgumentException(TextUtils2.concatObject("The tag for item_danmu_color is invalid. Received: ", tag));
      }
      case  LAYOUT_ITEMDANMULOCATIONVERTICAL: {
        if ("layout/item_danmu_location_vertical_0".equals(tag)) {
          return new ItemDanmuLocationVerticalBindingImpl(component, view);
        }
        throw new IllegalArgumentException(TextUtils2.concatObject("The tag for item_danmu_location_vertical is invalid. Received: ", tag));
      }
      case  LAYOUT_ITEMDANMUSCREENING: {
        if ("layout/item_danmu_screening_0".equals(tag)) {
          return new ItemDanmuScreeningBindingImpl(component, view);
        }
        throw new IllegalArgumentException(TextUtils2.concatObject("The tag for item_danmu_screening is invalid. Received: ", tag));
      }
      case  LAYOUT_ITEMINTERACT: {
        if ("layout/item_interact_0".equals(tag)) {
          return new ItemInteractBindingImpl(component, view);
        }
        throw new IllegalArgumentException(TextUtils2.concatObject("The tag for item_interact is invalid. Received: ", tag));
      }
      case  LAYOUT_ITEMLISTANNOUNCEMENT: {
        if ("layout/item_list_announcement_0".equals(tag)) {
          return new ItemListAnnouncementBindingImpl(component, view);
        }
        throw new IllegalArgumentException(TextUtils2.concatObject("The tag for item_list_announcement is invalid. Received: ", tag));
      }
      case  LAYOUT_ITEMLISTDANMUTITLE: {
        if ("layout/item_list_danmu_title_0".equals(tag)) {
          return new ItemListDanmuTitleBindingImpl(component, view);
        }
        throw new IllegalArgumentException(TextUtils2.concatObject("The tag for item_list_danmu_title is invalid. Received: ", tag));
      }
      case  LAYOUT_ITEMQUICKDANMU: {
        if ("layout/item_quick_danmu_0".equals(tag)) {
          return new ItemQuickDanmuBindingImpl(component, view);
        }
        throw new IllegalArgumentException(TextUtils2.concatObject("The tag for item_quick_danmu is invalid. Received: ", tag));
      }
      // Example: local id 18 gives (18-1)/50 = 0. Only the tag "layout/item_role_0" succeeds here;
      // a tag for another layout throws, even though both are valid entries elsewhere in the
      // table.
      case  LAYOUT_ITEMROLE: {
        if ("layout/item_role_0".equals(tag)) {
          return new ItemRoleBindingImpl(component, view);
        }
        throw new IllegalArgumentException(TextUtils2.concatObject("The tag for item_role is invalid. Received: ", tag));
      }
      case  LAYOUT_ITEMSYSTEMDANMU: {
        if ("layout/item_system_danmu_0".equals(tag)) {
          return new ItemSystemDanmuBindingImpl(component, view);
        }
        throw new IllegalArgumentException(TextUtils2.concatObject("The tag for item_system_danmu is invalid. Received: ", tag));
      }
      case  LAYOUT_LAYOUTAUTHDIALOG: {
        if ("layout/layout_auth_dialog_0".equals(tag)) {
          return new LayoutAuthDialogBindingImpl(component, view);
        }
        throw new IllegalArgumentException(TextUtils2.concatObject("The tag for layout_auth_dialog is invalid. Received: ", tag));
      }
      case  LAYOUT_LAYOUTDANMU: {
        if ("layout/layout_danmu_0".equals(tag)) {
          return new LayoutDanmuBindingImpl(component, view);
        }
        throw new IllegalArgumentException(TextUtils2.concatObject("The tag for layout_danmu is invalid. Received: ", tag));
      }
      case  LAYOUT_LAYOUTDANMUCOLORLANDSCAPE: {
        if ("layout/layout_danmu_color_landscape_0".equals(tag)) {
          return new LayoutDanmuColorLandscapeBindingImpl(component, view);
        }
        throw new IllegalArgumentException(TextUtils2.concatObject("The tag for layout_danmu_color_landscape is invalid. Received: ", tag));
      }
      case  LAYOUT_LAYOUTDANMUCOLORPORTRAIT: {
        if ("layout/layout_danmu_color_portrait_0".equals(tag)) {
          return new LayoutDanmuColorPortraitBindingImpl(component, view);
        }
        throw new IllegalArgumentException(TextUtils2.concatObject("The tag for layout_danmu_color_portrait is invalid. Received: ", tag));
      }
      case  LAYOUT_LAYOUTDANMUSCREENINGLANDSCAPE: {
        if ("layout/layout_danmu_screening_landscape_0".equals(tag)) {
          return new LayoutDanmuScreeningLandscapeBindingImpl(component, view);
        }
        throw new IllegalArgumentException(TextUtils2.concatObject("The tag for layout_danmu_screening_landscape is invalid. Received: ", tag));
      }
      case  LAYOUT_LAYOUTDANMUSEEKBAR: {
        if ("layout/layout_danmu_seek_bar_0".equals(tag)) {
          return new LayoutDanmuSeekBarBindingImpl(component, view);
        }
        throw new IllegalArgumentException(TextUtils2.concatObject("The tag for layout_danmu_seek_bar is invalid. Received: ", tag));
      }
      case  LAYOUT_LAYOUTDANMUSETTINGLANDSCAPE: {
        if ("layout/layout_danmu_setting_landscape_0".equals(tag)) {
          return new LayoutDanmuSettingLandscapeBindingImpl(component, view);
        }
        throw new IllegalArgumentException(TextUtils2.concatObject("The tag for layout_danmu_setting_landscape is invalid. Received: ", tag));
      }
      case  LAYOUT_LAYOUTDANMUSETTINGPORTRAIT: {
        if ("layout/layout_danmu_setting_portrait_0".equals(tag)) {
          return new LayoutDanmuSettingPortraitBindingImpl(component, view);
        }
        throw new IllegalArgumentException(TextUtils2.concatObject("The tag for layout_danmu_setting_portrait is invalid. Received: ", tag));
      }
      // The name here is spelled with a triple t in the constant, the resource id, the tag string
      // and the class name. All four must keep that identical spelling for the lookup and the tag
      // match to meet.
      case  LAYOUT_LAYOUTDANMUSETTTINGCHECKBOX: {
        if ("layout/layout_danmu_settting_checkbox_0".equals(tag)) {
          return new LayoutDanmuSetttingCheckboxBindingImpl(component, view);
        }
        throw new IllegalArgumentException(TextUtils2.concatObject("The tag for layout_danmu_settting_checkbox is invalid. Received: ", tag));
      }
      case  LAYOUT_LAYOUTHANDSUP: {
        if ("layout/layout_hands_up_0".equals(tag)) {
          return new LayoutHandsUpBindingImpl(component, view);
        }
        throw new IllegalArgumentException(TextUtils2.concatObject("The tag for layout_hands_up is invalid. Received: ", tag));
      }
      // The landscape and portrait variants of a layout have separate local ids, tags and binding
      // classes. A view tagged for one variant is rejected by the case for the other.
      case  LAYOUT_LAYOUTHANDSUPDIALOGLANDSCAPE: {
        if ("layout/layout_hands_up_dialog_landscape_0".equals(tag)) {
          return new LayoutHandsUpDialogLandscapeBindingImpl(component, view);
        }
        throw new IllegalArgumentException(TextUtils2.concatObject("The tag for layout_hands_up_dialog_landscape is invalid. Received: ", tag));
      }
      case  LAYOUT_LAYOUTHANDSUPDIALOGPORTRAIT: {
        if ("layout/layout_hands_up_dialog_portrait_0".equals(tag)) {
          return new LayoutHandsUpDialogPortraitBindingImpl(component, view);
        }
        throw new IllegalArgumentException(TextUtils2.concatObject("The tag for layout_hands_up_dialog_portrait is invalid. Received: ", tag));
      }
      case  LAYOUT_LAYOUTINPUTCOMPONENT: {
        if ("layout/layout_input_component_0".equals(tag)) {
          return new LayoutInputComponentBindingImpl(component, view);
        }
        throw new IllegalArgumentException(TextUtils2.concatObject("The tag for layout_input_component is invalid. Received: ", tag));
      }
      case  LAYOUT_LAYOUTINPUTCOMPONENTLANDSCAPE: {
        if ("layout/layout_input_component_landscape_0".equals(tag)) {
          return new LayoutInputComponentLandscapeBindingImpl(component, view);
        }
        throw new IllegalArgumentException(TextUtils2.concatObject("The tag for layout_input_component_landscape is invalid. Received: ", tag));
      }
      case  LAYOUT_LAYOUTINTERACTFRAGMENT: {
        if ("layout/layout_interact_fragment_0".equals(tag)) {
          return new LayoutInteractFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException(TextUtils2.concatObject("The tag for layout_interact_fragment is invalid. Received: ", tag));
      }
      case  LAYOUT_LAYOUTLIANMAIINVITELANDSCAPE: {
        if ("layout/layout_lianmai_invite_landscape_0".equals(tag)) {
          return new LayoutLianmaiInviteLandscapeBindingImpl(component, view);
        }
        throw new IllegalArgumentException(TextUtils2.concatObject("The tag for layout_lianmai_invite_landscape is invalid. Received: ", tag));
      }
      case  LAYOUT_LAYOUTLIANMAIINVITEPORTRAIT: {
        if ("layout/layout_lianmai_invite_portrait_0".equals(tag)) {
          return new LayoutLianmaiInvitePortraitBindingImpl(component, view);
        }
        throw new IllegalArgumentException(TextUtils2.concatObject("The tag for layout_lianmai_invite_portrait is invalid. Received: ", tag));
      }
      case  LAYOUT_LAYOUTLIANMAISTATE: {
        if ("layout/layout_lianmai_state_0".equals(tag)) {
          return new LayoutLianmaiStateBindingImpl(component, view);
        }
        throw new IllegalArgumentException(TextUtils2.concatObject("The tag for layout_lianmai_state is invalid. Received: ", tag));
      }
      case  LAYOUT_LAYOUTLISTDANMUCLICK: {
        if ("layout/layout_list_danmu_click_0".equals(tag)) {
          return new LayoutListDanmuClickBindingImpl(component, view);
        }
        throw new IllegalArgumentException(TextUtils2.concatObject("The tag for layout_list_danmu_click is invalid. Received: ", tag));
      }
      case  LAYOUT_LAYOUTLISTQUESTIONCLICK: {
        if ("layout/layout_list_question_click_0".equals(tag)) {
          return new LayoutListQuestionClickBindingImpl(component, view);
        }
        throw new IllegalArgumentException(TextUtils2.concatObject("The tag for layout_list_question_click is invalid. Received: ", tag));
      }
      // Only the exact string with the _0 suffix is accepted. Any other tag, even one naming this
      // same layout with a different suffix, reaches the throw.
      case  LAYOUT_LAYOUTLIVEANNOUNCEMENT: {
        if ("layout/layout_live_announcement_0".equals(tag)) {
          return new LayoutLiveAnnouncementBindingImpl(component, view);
        }
        throw new IllegalArgumentException(TextUtils2.concatObject("The tag for layout_live_announcement is invalid. Received: ", tag));
      }
      case  LAYOUT_LAYOUTLIVEANNOUNCEMENTTEXT: {
        if ("layout/layout_live_announcement_text_0".equals(tag)) {
          return new LayoutLiveAnnouncementTextBindingImpl(component, view);
        }
        throw new IllegalArgumentException(TextUtils2.concatObject("The tag for layout_live_announcement_text is invalid. Received: ", tag));
      }
      case  LAYOUT_LAYOUTLIVEEXPANDTEXT: {
        if ("layout/layout_live_expand_text_0".equals(tag)) {
          return new LayoutLiveExpandTextBindingImpl(component, view);
        }
        throw new IllegalArgumentException(TextUtils2.concatObject("The tag for layout_live_expand_text is invalid. Received: ", tag));
      }
      case  LAYOUT_LAYOUTLIVEINFO: {
        if ("layout/layout_live_info_0".equals(tag)) {
          return new LayoutLiveInfoBindingImpl(component, view);
        }
        throw new IllegalArgumentException(TextUtils2.concatObject("The tag for layout_live_info is invalid. Received: ", tag));
      }
      case  LAYOUT_LAYOUTLIVELANDSCAPESHARE: {
        if ("layout/layout_live_landscape_share_0".equals(tag)) {
          return new LayoutLiveLandscapeShareBindingImpl(component, view);
        }
        throw new IllegalArgumentException(TextUtils2.concatObject("The tag for layout_live_landscape_share is invalid. Received: ", tag));
      }
      // Example: R.layout.layout_live_page maps to 45 and (45-1)/50 = 0, so the call arrives here.
      // A view carrying this layout's tag but passed with another layoutId would meet a different
      // case and throw.
      case  LAYOUT_LAYOUTLIVEPAGE: {
        if ("layout/layout_live_page_0".equals(tag)) {
          return new LayoutLivePageBindingImpl(component, view);
        }
        throw new IllegalArgumentException(TextUtils2.concatObject("The tag for layout_live_page is invalid. Received: ", tag));
      }
      case  LAYOUT_LAYOUTLIVESHAREDIALOG: {
        if ("layout/layout_live_share_dialog_0".equals(tag)) {
          return new LayoutLiveShareDialogBindingImpl(component, view);
        }
        throw new IllegalArgumentException(TextUtils2.concatObject("The tag for layout_live_share_dialog is invalid. Received: ", tag));
      }
      case  LAYOUT_LAYOUTQUESTIONFRAGMENT: {
        if ("layout/layout_question_fragment_0".equals(tag)) {
          return new LayoutQuestionFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException(TextUtils2.concatObject("The tag for layout_question_fragment is invalid. Received: ", tag));
      }
      case  LAYOUT_LAYOUTQUESTIONINPUT: {
        if ("layout/layout_question_input_0".equals(tag)) {
          return new LayoutQuestionInputBindingImpl(component, view);
        }
        throw new IllegalArgumentException(TextUtils2.concatObject("The tag for layout_question_input is invalid. Received: ", tag));
      }
      case  LAYOUT_LAYOUTQUICKDANMULANDSCAPE: {
        if ("layout/layout_quick_danmu_landscape_0".equals(tag)) {
          return new LayoutQuickDanmuLandscapeBindingImpl(component, view);
        }
        throw new IllegalArgumentException(TextUtils2.concatObject("The tag for layout_quick_danmu_landscape is invalid. Received: ", tag));
      }
      // This is the last case of the first group, id 50. A new case added to this method must use
      // an id from 1 to 50, or getDataBinder will never route to it.
      case  LAYOUT_LAYOUTQUICKDANMUPORTRAIT: {
        if ("layout/layout_quick_danmu_portrait_0".equals(tag)) {
          return new LayoutQuickDanmuPortraitBindingImpl(component, view);
        }
        throw new IllegalArgumentException(TextUtils2.concatObject("The tag for layout_quick_danmu_portrait is invalid. Received: ", tag));
      }
    }
    // Reached only for an id with no case above. getDataBinder passes only ids 1 to 50 here, and
    // every one of those either returns a binding or throws.
    return null;
  }

  /**
   * Handles local ids 51 through 59 with the same pattern as the first method: an exact tag match
   * constructs the binding, and anything else throws IllegalArgumentException with the received
   * tag. Ids from 60 to 100 would also be routed here by (id-1)/50 = 1, but only after being given
   * a case in this switch.
   */
  private final ViewDataBinding internalGetViewDataBinding1(DataBindingComponent component,
      View view, int localizedLayoutId, Object tag) {
    switch(localizedLayoutId) {
      // Example: R.layout.layout_role_landscape maps to 51 and (51-1)/50 = 1, which is the first
      // id this method receives. The tag must then be exactly "layout/layout_role_landscape_0".
      case  LAYOUT_LAYOUTROLELANDSCAPE: {
        if ("layout/layout_role_landscape_0".equals(tag)) {
          return new LayoutRoleLandscapeBindingImpl(component, view);
        }
        throw new IllegalArgumentException(TextUtils2.concatObject("The tag for layout_role_landscape is invalid. Received: ", tag));
      }
      case  LAYOUT_LAYOUTROLEPORTRAIT: {
        if ("layout/layout_role_portrait_0".equals(tag)) {
          return new LayoutRolePortraitBindingImpl(component, view);
        }
        throw new IllegalArgumentException(TextUtils2.concatObject("The tag for layout_role_portrait is invalid. Received: ", tag));
      }
      case  LAYOUT_LAYOUTSCREENINGDIALOG: {
        if ("layout/layout_screening_dialog_0".equals(tag)) {
          return new LayoutScreeningDialogBindingImpl(component, view);
        }
        throw new IllegalArgumentException(TextUtils2.concatObject("The tag for layout_screening_dialog is invalid. Received: ", tag));
      }
      case  LAYOUT_LAYOUTSEARCHING: {
        if ("layout/layout_searching_0".equals(tag)) {
          return new LayoutSearchingBindingImpl(component, view);
        }
        throw new IllegalArgumentException(TextUtils2.concatObject("The tag for layout_searching is invalid. Received: ", tag));
      }
      // Example: local id 55 gives (55-1)/50 = 1. Success needs the tag "layout/layout_toast_0"; a
      // null tag never gets this far, because getDataBinder has already thrown.
      case  LAYOUT_LAYOUTTOAST: {
        if ("layout/layout_toast_0".equals(tag)) {
          return new LayoutToastBindingImpl(component, view);
        }
        throw new IllegalArgumentException(TextUtils2.concatObject("The tag for layout_toast is invalid. Received: ", tag));
      }
      case  LAYOUT_LAYOUTVERIFYPASSWORDDIALOG: {
        if ("layout/layout_verify_password_dialog_0".equals(tag)) {
          return new LayoutVerifyPasswordDialogBindingImpl(component, view);
        }
        throw new IllegalArgumentException(TextUtils2.concatObject("The tag for layout_verify_password_dialog is invalid. Received: ", tag));
      }
      case  LAYOUT_LAYOUTYUNXINPLAYERPRO: {
        if ("layout/layout_yunxin_player_pro_0".equals(tag)) {
          return new LayoutYunxinPlayerProBindingImpl(component, view);
        }
        throw new IllegalArgumentException(TextUtils2.concatObject("The tag for layout_yunxin_player_pro is invalid. Received: ", tag));
      }
      case  LAYOUT_LIVESHAREITEM: {
        if ("layout/live_share_item_0".equals(tag)) {
          return new LiveShareItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException(TextUtils2.concatObject("The tag for live_share_item is invalid. Received: ", tag));
      }
      // Example: id 59 is the highest constant, and (59-1)/50 = 1 places it in this method. It is
      // the last entry both here and in the two lookup tables.
      case  LAYOUT_LIVESHARELANDSCAPEITEM: {
        if ("layout/live_share_landscape_item_0".equals(tag)) {
          return new LiveShareLandscapeItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException(TextUtils2.concatObject("The tag for live_share_landscape_item is invalid. Received: ", tag));
      }
    }
    // Reached only for an id with no case in this switch. For ids 51 to 59 every case either
    // returns or throws, so getDataBinder sees null here only for ids it should not have sent.
    return null;
  }

  /**
   * Variant for a binding whose root is several views. Only the first view's tag is read, and no
   * case table is consulted, so this method returns null on every path that does not throw.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
      int layoutId) {
    // A null or empty array returns null before the lookup, so views[0] is never read from an
    // empty array.
    if(views == null || views.length == 0) {
      return null;
    }
    // The same resource-to-local-id lookup as the single-view method. An unknown id gives 0 and
    // skips the tag check.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view of the array is examined. A missing tag on it still throws for a known
      // layout, matching the single-view method's behaviour.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // No layout in this table gets a binding from several root views. Known and unknown ids alike
    // end here with null once the tag check passes.
    return null;
  }

  /**
   * The reverse of the tag check in the case methods: it turns a tag string such as
   * "layout/item_role_0" into R.layout.item_role, which INTERNAL_LAYOUT_ID_LOOKUP then maps to 18.
   * A null or unrecognised tag gives 0.
   */
  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0 without touching the map or triggering its initialization.
    if (tag == null) {
      return 0;
    }
    // The first access to InnerLayoutIdLookup runs its static block, so the map is filled before
    // this get completes. A missing key comes back as null.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The null test comes before unboxing, because unboxing a null Integer would throw a
    // NullPointerException. A missing key becomes 0, the same value used for a null tag.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Only BR id 0 is known and yields "_all". SparseArray.get returns null for any other id, and
   * that null is passed straight back to the caller.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Returns a new list on each call, holding one new instance of the androidx base adapters
   * mapper, so lookups can reach layouts that mapper knows about. The capacity of 1 matches that
   * single entry.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holder class for the BR id names. Its table is filled when the class is first used, which
   * happens on the first convertBrIdToString call, not when the outer class loads.
   */
  private static class InnerBrLookup {
    /**
     * One entry, so the initial capacity is 1.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      sKeys.put(0, "_all");
    }
  }

  /**
   * Holder class mapping tag strings to R.layout ids, the inverse of the tag checks in the switch
   * cases. It is initialized on the first getLayoutId call with a non-null tag. Keys must match
   * the case literals character for character, or getLayoutId and getDataBinder will disagree
   * about a layout.
   */
  private static class InnerLayoutIdLookup {
    /**
     * Holds 59 entries, one per layout constant, in the same order as INTERNAL_LAYOUT_ID_LOOKUP.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(59);

    static {
      // Each key has the form "layout/<name>_0", where <name> matches the R.layout field it maps
      // to. A new layout needs an entry here as well as a constant, a lookup entry and a switch
      // case.
      sKeys.put("layout/activity_base_0", com.netease.live.middleground.R.layout.activity_base);
      sKeys.put("layout/activity_call_0", com.netease.live.middleground.R.layout.activity_call);
      sKeys.put("layout/activity_poster_0", com.netease.live.middleground.R.layout.activity_poster);
      sKeys.put("layout/activity_pre_live_0", com.netease.live.middleground.R.layout.activity_pre_live);
      sKeys.put("layout/activity_test_player_0", com.netease.live.middleground.R.layout.activity_test_player);
      sKeys.put("layout/activity_yunxin_live_0", com.netease.live.middleground.R.layout.activity_yunxin_live);
      sKeys.put("layout/dialog_announcement_0", com.netease.live.middleground.R.layout.dialog_announcement);
      sKeys.put("layout/fragment_video_0", com.netease.live.middleground.R.layout.fragment_video);
      sKeys.put("layout/item_anchor_intro_0", com.netease.live.middleground.R.layout.item_anchor_intro);
      sKeys.put("layout/item_ask_questions_0", com.netease.live.middleground.R.layout.item_ask_questions);
      sKeys.put("layout/item_danmu_color_0", com.netease.live.middleground.R.layout.item_danmu_color);
      sKeys.put("layout/item_danmu_location_vertical_0", com.netease.live.middleground.R.layout.item_danmu_location_vertical);
      sKeys.put("layout/item_danmu_screening_0", com.netease.live.middleground.R.layout.item_danmu_screening);
      sKeys.put("layout/item_interact_0", com.netease.live.middleground.R.layout.item_interact);
      sKeys.put("layout/item_list_announcement_0", com.netease.live.middleground.R.layout.item_list_announcement);
      sKeys.put("layout/item_list_danmu_title_0", com.netease.live.middleground.R.layout.item_list_danmu_title);
      sKeys.put("layout/item_quick_danmu_0", com.netease.live.middleground.R.layout.item_quick_danmu);
      sKeys.put("layout/item_role_0", com.netease.live.middleground.R.layout.item_role);
      sKeys.put("layout/item_system_danmu_0", com.netease.live.middleground.R.layout.item_system_danmu);
      sKeys.put("layout/layout_auth_dialog_0", com.netease.live.middleground.R.layout.layout_auth_dialog);
      sKeys.put("layout/layout_danmu_0", com.netease.live.middleground.R.layout.layout_danmu);
      sKeys.put("layout/layout_danmu_color_landscape_0", com.netease.live.middleground.R.layout.layout_danmu_color_landscape);
      sKeys.put("layout/layout_danmu_color_portrait_0", com.netease.live.middleground.R.layout.layout_danmu_color_portrait);
      sKeys.put("layout/layout_danmu_screening_landscape_0", com.netease.live.middleground.R.layout.layout_danmu_screening_landscape);
      sKeys.put("layout/layout_danmu_seek_bar_0", com.netease.live.middleground.R.layout.layout_danmu_seek_bar);
      sKeys.put("layout/layout_danmu_setting_landscape_0", com.netease.live.middleground.R.layout.layout_danmu_setting_landscape);
      sKeys.put("layout/layout_danmu_setting_portrait_0", com.netease.live.middleground.R.layout.layout_danmu_setting_portrait);
      sKeys.put("layout/layout_danmu_settting_checkbox_0", com.netease.live.middleground.R.layout.layout_danmu_settting_checkbox);
      sKeys.put("layout/layout_hands_up_0", com.netease.live.middleground.R.layout.layout_hands_up);
      sKeys.put("layout/layout_hands_up_dialog_landscape_0", com.netease.live.middleground.R.layout.layout_hands_up_dialog_landscape);
      sKeys.put("layout/layout_hands_up_dialog_portrait_0", com.netease.live.middleground.R.layout.layout_hands_up_dialog_portrait);
      sKeys.put("layout/layout_input_component_0", com.netease.live.middleground.R.layout.layout_input_component);
      sKeys.put("layout/layout_input_component_landscape_0", com.netease.live.middleground.R.layout.layout_input_component_landscape);
      sKeys.put("layout/layout_interact_fragment_0", com.netease.live.middleground.R.layout.layout_interact_fragment);
      sKeys.put("layout/layout_lianmai_invite_landscape_0", com.netease.live.middleground.R.layout.layout_lianmai_invite_landscape);
      sKeys.put("layout/layout_lianmai_invite_portrait_0", com.netease.live.middleground.R.layout.layout_lianmai_invite_portrait);
      sKeys.put("layout/layout_lianmai_state_0", com.netease.live.middleground.R.layout.layout_lianmai_state);
      sKeys.put("layout/layout_list_danmu_click_0", com.netease.live.middleground.R.layout.layout_list_danmu_click);
      sKeys.put("layout/layout_list_question_click_0", com.netease.live.middleground.R.layout.layout_list_question_click);
      sKeys.put("layout/layout_live_announcement_0", com.netease.live.middleground.R.layout.layout_live_announcement);
      sKeys.put("layout/layout_live_announcement_text_0", com.netease.live.middleground.R.layout.layout_live_announcement_text);
      sKeys.put("layout/layout_live_expand_text_0", com.netease.live.middleground.R.layout.layout_live_expand_text);
      sKeys.put("layout/layout_live_info_0", com.netease.live.middleground.R.layout.layout_live_info);
      sKeys.put("layout/layout_live_landscape_share_0", com.netease.live.middleground.R.layout.layout_live_landscape_share);
      sKeys.put("layout/layout_live_page_0", com.netease.live.middleground.R.layout.layout_live_page);
      sKeys.put("layout/layout_live_share_dialog_0", com.netease.live.middleground.R.layout.layout_live_share_dialog);
      sKeys.put("layout/layout_question_fragment_0", com.netease.live.middleground.R.layout.layout_question_fragment);
      sKeys.put("layout/layout_question_input_0", com.netease.live.middleground.R.layout.layout_question_input);
      sKeys.put("layout/layout_quick_danmu_landscape_0", com.netease.live.middleground.R.layout.layout_quick_danmu_landscape);
      sKeys.put("layout/layout_quick_danmu_portrait_0", com.netease.live.middleground.R.layout.layout_quick_danmu_portrait);
      sKeys.put("layout/layout_role_landscape_0", com.netease.live.middleground.R.layout.layout_role_landscape);
      sKeys.put("layout/layout_role_portrait_0", com.netease.live.middleground.R.layout.layout_role_portrait);
      sKeys.put("layout/layout_screening_dialog_0", com.netease.live.middleground.R.layout.layout_screening_dialog);
      sKeys.put("layout/layout_searching_0", com.netease.live.middleground.R.layout.layout_searching);
      sKeys.put("layout/layout_toast_0", com.netease.live.middleground.R.layout.layout_toast);
      sKeys.put("layout/layout_verify_password_dialog_0", com.netease.live.middleground.R.layout.layout_verify_password_dialog);
      sKeys.put("layout/layout_yunxin_player_pro_0", com.netease.live.middleground.R.layout.layout_yunxin_player_pro);
      sKeys.put("layout/live_share_item_0", com.netease.live.middleground.R.layout.live_share_item);
      sKeys.put("layout/live_share_landscape_item_0", com.netease.live.middleground.R.layout.live_share_landscape_item);
    }
  }
}
