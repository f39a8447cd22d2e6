/*
 * Resolves data binding objects for this module's 66 layouts: given a layout resource id and an
 * inflated root view, it picks the matching generated binding class and constructs it. A layout id
 * first goes through layoutIdToIndex to a dense index from 1 to 66, and that index selects one
 * switch case in getDataBinder. The case then checks that the view's tag is the exact string
 * recorded for that layout before it builds the binding. getLayoutId runs the other way, turning
 * such a tag string back into a layout id through InnerLayoutIdLookup, and convertBrIdToString
 * names the six bindable ids held in InnerBrLookup. The index table, the switch cases and the tag
 * table must list the same layouts under matching numbers and strings, and collectDependencies
 * hands the androidx data binding runtime two further mappers to consult alongside this one.
 */
package com.netease.game.gameacademy.base;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.text.TextUtils2;

import com.netease.game.gameacademy.base.databinding.ActivityBaseBindingImpl;
import com.netease.game.gameacademy.base.databinding.ActivityBaseTitlebarBindingImpl;
import com.netease.game.gameacademy.base.databinding.ActivityBootPageBindingImpl;
import com.netease.game.gameacademy.base.databinding.ActivityCommentDetailBindingImpl;
import com.netease.game.gameacademy.base.databinding.ActivityCookieWebBindingImpl;
import com.netease.game.gameacademy.base.databinding.ActivityHomeBindingImpl;
import com.netease.game.gameacademy.base.databinding.ActivityPermissionBindingImpl;
import com.netease.game.gameacademy.base.databinding.ActivityPreviewImgBindingImpl;
import com.netease.game.gameacademy.base.databinding.ActivityScannerBindingImpl;
import com.netease.game.gameacademy.base.databinding.ActivitySplashBindingImpl;
import com.netease.game.gameacademy.base.databinding.ActivityWebBindingImpl;
import com.netease.game.gameacademy.base.databinding.BannerViewBindingImpl;
import com.netease.game.gameacademy.base.databinding.BaseActionSheetBindingImpl;
import com.netease.game.gameacademy.base.databinding.BaseDialogCommentBindingImpl;
import com.netease.game.gameacademy.base.databinding.BaseDialogCommonBindingImpl;
import com.netease.game.gameacademy.base.databinding.BaseDialogMultiBindingImpl;
import com.netease.game.gameacademy.base.databinding.BaseDialogMultiItemBindingImpl;
import com.netease.game.gameacademy.base.databinding.BaseDialogSingleBindingImpl;
import com.netease.game.gameacademy.base.databinding.BasePopupShareBindingImpl;
import com.netease.game.gameacademy.base.databinding.BasePopupShareItemBindingImpl;
import com.netease.game.gameacademy.base.databinding.CommentDetailParentViewBindingImpl;
import com.netease.game.gameacademy.base.databinding.DetailAttachViewBindingImpl;
import com.netease.game.gameacademy.base.databinding.DialogNewVersionBindingImpl;
import com.netease.game.gameacademy.base.databinding.FragmentBaseListBindingImpl;
import com.netease.game.gameacademy.base.databinding.FragmentBaseLoadmoreListBindingImpl;
import com.netease.game.gameacademy.base.databinding.FragmentBaseStatusBindingImpl;
import com.netease.game.gameacademy.base.databinding.FragmentCommentListBindingImpl;
import com.netease.game.gameacademy.base.databinding.FragmentToptabViewpagerBindingImpl;
import com.netease.game.gameacademy.base.databinding.ItemActivityLargeBindingImpl;
import com.netease.game.gameacademy.base.databinding.ItemActivityPreviewBindingImpl;
import com.netease.game.gameacademy.base.databinding.ItemBaseBindingImpl;
import com.netease.game.gameacademy.base.databinding.ItemBaseNoImgBindingImpl;
import com.netease.game.gameacademy.base.databinding.ItemCommentBindingImpl;
import com.netease.game.gameacademy.base.databinding.ItemCommentGroupTitleBindingImpl;
import com.netease.game.gameacademy.base.databinding.ItemCourseListBindingImpl;
import com.netease.game.gameacademy.base.databinding.ItemFilterSeperatorBindingImpl;
import com.netease.game.gameacademy.base.databinding.ItemFilterTagsBindingImpl;
import com.netease.game.gameacademy.base.databinding.ItemLiveTitleBindingImpl;
import com.netease.game.gameacademy.base.databinding.ItemLoadFooterBindingImpl;
import com.netease.game.gameacademy.base.databinding.ItemNewCommmerResBindingImpl;
import com.netease.game.gameacademy.base.databinding.ItemNewVersionFeatureBindingImpl;
import com.netease.game.gameacademy.base.databinding.ItemNewsBindingImpl;
import com.netease.game.gameacademy.base.databinding.ItemNoMoreDataBindingImpl;
import com.netease.game.gameacademy.base.databinding.ItemRelatreSubjectBindingImpl;
import com.netease.game.gameacademy.base.databinding.ItemSearchMoreBindingImpl;
import com.netease.game.gameacademy.base.databinding.ItemStatusBindingImpl;
import com.netease.game.gameacademy.base.databinding.ItemStringMoreSeperatorBindingImpl;
import com.netease.game.gameacademy.base.databinding.ItemStringSeperator20BindingImpl;
import com.netease.game.gameacademy.base.databinding.ItemStringSeperatorBindingImpl;
import com.netease.game.gameacademy.base.databinding.ItemVideoRvSelectBindingImpl;
import com.netease.game.gameacademy.base.databinding.ItemVideoRvSharpnessBindingImpl;
import com.netease.game.gameacademy.base.databinding.ItemVideoSelectBindingImpl;
import com.netease.game.gameacademy.base.databinding.ItemVideoSpeedBindingImpl;
import com.netease.game.gameacademy.base.databinding.LayoutArgeementsBindingImpl;
import com.netease.game.gameacademy.base.databinding.LayoutDanmuInputDialogBindingImpl;
import com.netease.game.gameacademy.base.databinding.LayoutEmptyBindingImpl;
import com.netease.game.gameacademy.base.databinding.LayoutExpandTextBindingImpl;
import com.netease.game.gameacademy.base.databinding.LayoutNewProtocolDialogBindingImpl;
import com.netease.game.gameacademy.base.databinding.LayoutNewVersionDialogBindingImpl;
import com.netease.game.gameacademy.base.databinding.LoadingLayoutBindingImpl;
import com.netease.game.gameacademy.base.databinding.PopFilterWindowBindingImpl;
import com.netease.game.gameacademy.base.databinding.VideoSpeedDialogBindingImpl;
import com.netease.game.gameacademy.base.databinding.WidgetCheckBoxQuestionBindingImpl;
import com.netease.game.gameacademy.base.databinding.WidgetCoutableEdittextBindingImpl;
import com.netease.game.gameacademy.base.databinding.WidgetEditQuestionBindingImpl;
import com.netease.game.gameacademy.base.databinding.WidgetRadioBtnQuestionBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Extends the androidx DataBinderMapper. All state is static and is filled only by static
 * initializers, so every instance shares the same three tables and nothing in this class writes to
 * them afterwards.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Maps each R.layout id to a dense index from 1 to 66, which is the number the switch in
     * getDataBinder keys on. The capacity of 66 equals the number of entries, so the array need
     * not grow while the static block runs. SparseIntArray.get returns 0 for an absent key, which
     * is why the indexes start at 1: a result of 0 means the layout is not handled by this mapper.
     */
    private static final SparseIntArray layoutIdToIndex = new SparseIntArray(66);

    static {
        // Index 1 is the lowest one used. If a layout were given index 0 here, the > 0 test in
        // getDataBinder would treat it as unknown and return null without building anything.
        layoutIdToIndex.put(R.layout.activity_base, 1);
        layoutIdToIndex.put(R.layout.activity_base_titlebar, 2);
        layoutIdToIndex.put(R.layout.activity_boot_page, 3);
        layoutIdToIndex.put(R.layout.activity_comment_detail, 4);
        layoutIdToIndex.put(R.layout.activity_cookie_web, 5);
        layoutIdToIndex.put(R.layout.activity_home, 6);
        layoutIdToIndex.put(R.layout.activity_permission, 7);
        layoutIdToIndex.put(R.layout.activity_preview_img, 8);
        layoutIdToIndex.put(R.layout.activity_scanner, 9);
        layoutIdToIndex.put(R.layout.activity_splash, 10);
        layoutIdToIndex.put(R.layout.activity_web, 11);
        layoutIdToIndex.put(R.layout.banner_view, 12);
        layoutIdToIndex.put(R.layout.base_action_sheet, 13);
        layoutIdToIndex.put(R.layout.base_dialog_comment, 14);
        layoutIdToIndex.put(R.layout.base_dialog_common, 15);
        layoutIdToIndex.put(R.layout.base_dialog_multi, 16);
        layoutIdToIndex.put(R.layout.base_dialog_multi_item, 17);
        layoutIdToIndex.put(R.layout.base_dialog_single, 18);
        layoutIdToIndex.put(R.layout.base_popup_share, 19);
        layoutIdToIndex.put(R.layout.base_popup_share_item, 20);
        layoutIdToIndex.put(R.layout.comment_detail_parent_view, 21);
        layoutIdToIndex.put(R.layout.detail_attach_view, 22);
        layoutIdToIndex.put(R.layout.dialog_new_version, 23);
        layoutIdToIndex.put(R.layout.fragment_base_list, 24);
        layoutIdToIndex.put(R.layout.fragment_base_loadmore_list, 25);
        layoutIdToIndex.put(R.layout.fragment_base_status, 26);
        layoutIdToIndex.put(R.layout.fragment_comment_list, 27);
        layoutIdToIndex.put(R.layout.fragment_toptab_viewpager, 28);
        // Each number here must equal the case label of the branch that builds that layout's
        // binding. For example, item_activity_large is 29 here, and case 29 is the branch that
        // constructs ItemActivityLargeBindingImpl; swapping two numbers would send a view to a
        // case whose tag check then fails.
        layoutIdToIndex.put(R.layout.item_activity_large, 29);
        layoutIdToIndex.put(R.layout.item_activity_preview, 30);
        layoutIdToIndex.put(R.layout.item_base, 31);
        layoutIdToIndex.put(R.layout.item_base_no_img, 32);
        layoutIdToIndex.put(R.layout.item_comment, 33);
        layoutIdToIndex.put(R.layout.item_comment_group_title, 34);
        layoutIdToIndex.put(R.layout.item_course_list, 35);
        layoutIdToIndex.put(R.layout.item_filter_seperator, 36);
        layoutIdToIndex.put(R.layout.item_filter_tags, 37);
        layoutIdToIndex.put(R.layout.item_live_title, 38);
        layoutIdToIndex.put(R.layout.item_load_footer, 39);
        layoutIdToIndex.put(R.layout.item_new_commmer_res, 40);
        layoutIdToIndex.put(R.layout.item_new_version_feature, 41);
        layoutIdToIndex.put(R.layout.item_news, 42);
        layoutIdToIndex.put(R.layout.item_no_more_data, 43);
        layoutIdToIndex.put(R.layout.item_relatre_subject, 44);
        layoutIdToIndex.put(R.layout.item_search_more, 45);
        layoutIdToIndex.put(R.layout.item_status, 46);
        layoutIdToIndex.put(R.layout.item_string_more_seperator, 47);
        // item_string_seperator gets 48 and item_string_seperator_20 gets 49. They are separate
        // resource ids, so their similar names cannot collide as keys in this table.
        layoutIdToIndex.put(R.layout.item_string_seperator, 48);
        layoutIdToIndex.put(R.layout.item_string_seperator_20, 49);
        layoutIdToIndex.put(R.layout.item_video_rv_select, 50);
        layoutIdToIndex.put(R.layout.item_video_rv_sharpness, 51);
        layoutIdToIndex.put(R.layout.item_video_select, 52);
        layoutIdToIndex.put(R.layout.item_video_speed, 53);
        layoutIdToIndex.put(R.layout.layout_argeements, 54);
        layoutIdToIndex.put(R.layout.layout_danmu_input_dialog, 55);
        layoutIdToIndex.put(R.layout.layout_empty, 56);
        layoutIdToIndex.put(R.layout.layout_expand_text, 57);
        layoutIdToIndex.put(R.layout.layout_new_protocol_dialog, 58);
        layoutIdToIndex.put(R.layout.layout_new_version_dialog, 59);
        layoutIdToIndex.put(R.layout.loading_layout, 60);
        layoutIdToIndex.put(R.layout.pop_filter_window, 61);
        layoutIdToIndex.put(R.layout.video_speed_dialog, 62);
        layoutIdToIndex.put(R.layout.widget_check_box_question, 63);
        layoutIdToIndex.put(R.layout.widget_coutable_edittext, 64);
        layoutIdToIndex.put(R.layout.widget_edit_question, 65);
        // 66 is the highest index; it matches the initial capacity above and the last case label
        // in getDataBinder. Adding a layout takes a new index 67 here, a case 67 in the switch, a
        // tag entry in InnerLayoutIdLookup and an import for its binding class.
        layoutIdToIndex.put(R.layout.widget_radio_btn_question, 66);
    }

    /**
     * Lists the mappers this one depends on, in a fixed order with the androidx base adapters
     * mapper first. Every call builds a new list that holds newly created mapper instances, so the
     * result is never shared between calls.
     */
    @Override
    public List<DataBinderMapper> collectDependencies() {
        // The capacity of 2 matches the two mappers added below, so the list never grows.
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new com.netease.live.middleground.DataBinderMapperImpl());
        return result;
    }

    /**
     * Turns a bindable property id into its name through InnerBrLookup. For example, 4 gives
     * "message" and 0 gives "_all", while any id outside 0 to 5 gives null, because
     * SparseArray.get returns null for a missing key.
     */
    @Override
    public String convertBrIdToString(int localId) {
        // The first access here initializes the nested InnerBrLookup class and runs its static
        // block. Java initializes a nested class on its first use, not when the outer class loads.
        return InnerBrLookup.brIdToName.get(localId);
    }

    /**
     * Builds the binding for a layout that has a single root view. The layout id is first reduced
     * to an index, and an id unknown to this mapper returns null without the tag ever being read.
     * For a known id the root view's tag must be non-null and equal that same layout's tag string,
     * otherwise an exception is thrown instead of null being returned. Example: R.layout.item_news
     * maps to 42, and a view tagged "layout/item_news_0" then yields a new ItemNewsBindingImpl.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        // Stays null only when the layout id is unknown. Every index the table can produce, 1 to
        // 66, has a case, and each case either assigns a binding or throws.
        ViewDataBinding binding = null;
        // A value of 0 here means the id is absent from layoutIdToIndex, since SparseIntArray.get
        // defaults to 0. No entry maps to 0 or below, so > 0 exactly separates known layouts from
        // unknown ones.
        int localizedLayoutId = layoutIdToIndex.get(layoutId);
        if (localizedLayoutId > 0) {
            // The tag is read only after the layout is known to this mapper. The cases compare it
            // with String.equals on the literal, so a tag object of another type or a string that
            // differs in case never matches.
            final Object tag = view.getTag();
            // A known layout whose root view carries no tag stops here with a RuntimeException,
            // before any binding class is constructed.
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            // Every case follows the same pattern. An exact tag match constructs the binding from
            // bindingComponent and view, and anything else throws IllegalArgumentException whose
            // message comes from a fixed prefix naming the expected layout plus the received tag,
            // joined by TextUtils2.concatObject.
            switch(localizedLayoutId) {
                case 1: {
                    // Index 1 requires exactly "layout/activity_base_0". A view tagged
                    // "layout/activity_base_titlebar_0" shares that prefix but still fails here,
                    // because equals compares the whole string.
                    if ("layout/activity_base_0".equals(tag)) {
                        binding = new ActivityBaseBindingImpl(bindingComponent, view);
                    }
                    else {
                        // Throwing here, rather than returning null, keeps a view whose tag
                        // disagrees with the requested layout id from being bound with the wrong
                        // class.
                        throw new IllegalArgumentException(TextUtils2.concatObject("The tag for activity_base is invalid. Received: ", tag));
                    }
                    // The break is needed after the assignment. Without it, control would fall
                    // into case 2, compare "layout/activity_base_0" against
                    // "layout/activity_base_titlebar_0" and throw even though a binding had just
                    // been built.
                    break;
                }
                case 2: {
                    // The reverse of case 1: a view tagged "layout/activity_base_0" reaching index
                    // 2 fails this check and throws, so the layout id and the tag must name the
                    // same layout.
                    if ("layout/activity_base_titlebar_0".equals(tag)) {
                        binding = new ActivityBaseTitlebarBindingImpl(bindingComponent, view);
                    }
                    else {
                        throw new IllegalArgumentException(TextUtils2.concatObject("The tag for activity_base_titlebar is invalid. Received: ", tag));
                    }
                    break;
                }
                case 3: {
                    if ("layout/activity_boot_page_0".equals(tag)) {
                        binding = new ActivityBootPageBindingImpl(bindingComponent, view);
                    }
                    else {
                        throw new IllegalArgumentException(TextUtils2.concatObject("The tag for activity_boot_page is invalid. Received: ", tag));
                    }
                    break;
                }
                case 4: {
                    if ("layout/activity_comment_detail_0".equals(tag)) {
                        binding = new ActivityCommentDetailBindingImpl(bindingComponent, view);
                    }
                    else {
                        throw new IllegalArgumentException(TextUtils2.concatObject("The tag for activity_comment_detail is invalid. Received: ", tag));
                    }
                    break;
                }
                case 5: {
                    if ("layout/activity_cookie_web_0".equals(tag)) {
                        binding = new ActivityCookieWebBindingImpl(bindingComponent, view);
                    }
                    else {
                        throw new IllegalArgumentException(TextUtils2.concatObject("The tag for activity_cookie_web is invalid. Received: ", tag));
                    }
                    break;
                }
                case 6: {
                    // Index 6: the ActivityHomeBindingImpl is created only when both
                    // R.layout.activity_home was passed and the root view's tag is
                    // "layout/activity_home_0".
                    if ("layout/activity_home_0".equals(tag)) {
                        binding = new ActivityHomeBindingImpl(bindingComponent, view);
                    }
                    else {
                        throw new IllegalArgumentException(TextUtils2.concatObject("The tag for activity_home is invalid. Received: ", tag));
                    }
                    break;
                }
                case 7: {
                    if ("layout/activity_permission_0".equals(tag)) {
                        binding = new ActivityPermissionBindingImpl(bindingComponent, view);
                    }
                    else {
                        throw new IllegalArgumentException(TextUtils2.concatObject("The tag for activity_permission is invalid. Received: ", tag));
                    }
                    break;
                }
                case 8: {
                    if ("layout/activity_preview_img_0".equals(tag)) {
                        binding = new ActivityPreviewImgBindingImpl(bindingComponent, view);
                    }
                    else {
                        throw new IllegalArgumentException(TextUtils2.concatObject("The tag for activity_preview_img is invalid. Received: ", tag));
                    }
                    break;
                }
                case 9: {
                    if ("layout/activity_scanner_0".equals(tag)) {
                        binding = new ActivityScannerBindingImpl(bindingComponent, view);
                    }
                    else {
                        throw new IllegalArgumentException(TextUtils2.concatObject("The tag for activity_scanner is invalid. Received: ", tag));
                    }
                    break;
                }
                case 10: {
                    if ("layout/activity_splash_0".equals(tag)) {
                        binding = new ActivitySplashBindingImpl(bindingComponent, view);
                    }
                    else {
                        throw new IllegalArgumentException(TextUtils2.concatObject("The tag for activity_splash is invalid. Received: ", tag));
                    }
                    break;
                }
                case 11: {
                    if ("layout/activity_web_0".equals(tag)) {
                        binding = new ActivityWebBindingImpl(bindingComponent, view);
                    }
                    else {
                        throw new IllegalArgumentException(TextUtils2.concatObject("The tag for activity_web is invalid. Received: ", tag));
                    }
                    break;
                }
                case 12: {
                    // Index 12. A tag of "layout/banner_view", without the _0 suffix, does not
                    // match and ends in the exception below.
                    if ("layout/banner_view_0".equals(tag)) {
                        binding = new BannerViewBindingImpl(bindingComponent, view);
                    }
                    else {
                        throw new IllegalArgumentException(TextUtils2.concatObject("The tag for banner_view is invalid. Received: ", tag));
                    }
                    break;
                }
                case 13: {
                    if ("layout/base_action_sheet_0".equals(tag)) {
                        binding = new BaseActionSheetBindingImpl(bindingComponent, view);
                    }
                    else {
                        throw new IllegalArgumentException(TextUtils2.concatObject("The tag for base_action_sheet is invalid. Received: ", tag));
                    }
                    break;
                }
                case 14: {
                    if ("layout/base_dialog_comment_0".equals(tag)) {
                        binding = new BaseDialogCommentBindingImpl(bindingComponent, view);
                    }
                    else {
                        throw new IllegalArgumentException(TextUtils2.concatObject("The tag for base_dialog_comment is invalid. Received: ", tag));
                    }
                    break;
                }
                case 15: {
                    if ("layout/base_dialog_common_0".equals(tag)) {
                        binding = new BaseDialogCommonBindingImpl(bindingComponent, view);
                    }
                    else {
                        throw new IllegalArgumentException(TextUtils2.concatObject("The tag for base_dialog_common is invalid. Received: ", tag));
                    }
                    break;
                }
                case 16: {
                    // base_dialog_multi is index 16 and base_dialog_multi_item is index 17. Each
                    // checks its own full tag, so the item layout's tag passed with the dialog's
                    // layout id throws here.
                    if ("layout/base_dialog_multi_0".equals(tag)) {
                        binding = new BaseDialogMultiBindingImpl(bindingComponent, view);
                    }
                    else {
                        throw new IllegalArgumentException(TextUtils2.concatObject("The tag for base_dialog_multi is invalid. Received: ", tag));
                    }
                    break;
                }
                case 17: {
                    // Index 17 accepts only the _item tag; "layout/base_dialog_multi_0" at this
                    // index reaches the else branch.
                    if ("layout/base_dialog_multi_item_0".equals(tag)) {
                        binding = new BaseDialogMultiItemBindingImpl(bindingComponent, view);
                    }
                    else {
                        throw new IllegalArgumentException(TextUtils2.concatObject("The tag for base_dialog_multi_item is invalid. Received: ", tag));
                    }
                    break;
                }
                case 18: {
                    if ("layout/base_dialog_single_0".equals(tag)) {
                        binding = new BaseDialogSingleBindingImpl(bindingComponent, view);
                    }
                    else {
                        throw new IllegalArgumentException(TextUtils2.concatObject("The tag for base_dialog_single is invalid. Received: ", tag));
                    }
                    break;
                }
                case 19: {
                    // base_popup_share (19) and base_popup_share_item (20) follow the same pattern
                    // as 16 and 17: the shorter name's tag is not accepted by the longer name's
                    // case, and the reverse also fails.
                    if ("layout/base_popup_share_0".equals(tag)) {
                        binding = new BasePopupShareBindingImpl(bindingComponent, view);
                    }
                    else {
                        throw new IllegalArgumentException(TextUtils2.concatObject("The tag for base_popup_share is invalid. Received: ", tag));
                    }
                    break;
                }
                case 20: {
                    if ("layout/base_popup_share_item_0".equals(tag)) {
                        binding = new BasePopupShareItemBindingImpl(bindingComponent, view);
                    }
                    else {
                        throw new IllegalArgumentException(TextUtils2.concatObject("The tag for base_popup_share_item is invalid. Received: ", tag));
                    }
                    break;
                }
                case 21: {
                    if ("layout/comment_detail_parent_view_0".equals(tag)) {
                        binding = new CommentDetailParentViewBindingImpl(bindingComponent, view);
                    }
                    else {
                        throw new IllegalArgumentException(TextUtils2.concatObject("The tag for comment_detail_parent_view is invalid. Received: ", tag));
                    }
                    break;
                }
                case 22: {
                    if ("layout/detail_attach_view_0".equals(tag)) {
                        binding = new DetailAttachViewBindingImpl(bindingComponent, view);
                    }
                    else {
                        throw new IllegalArgumentException(TextUtils2.concatObject("The tag for detail_attach_view is invalid. Received: ", tag));
                    }
                    break;
                }
                case 23: {
                    if ("layout/dialog_new_version_0".equals(tag)) {
                        binding = new DialogNewVersionBindingImpl(bindingComponent, view);
                    }
                    else {
                        throw new IllegalArgumentException(TextUtils2.concatObject("The tag for dialog_new_version is invalid. Received: ", tag));
                    }
                    break;
                }
                case 24: {
                    // Index 24 builds FragmentBaseListBindingImpl only for the tag
                    // "layout/fragment_base_list_0".
                    if ("layout/fragment_base_list_0".equals(tag)) {
                        binding = new FragmentBaseListBindingImpl(bindingComponent, view);
                    }
                    else {
                        throw new IllegalArgumentException(TextUtils2.concatObject("The tag for fragment_base_list is invalid. Received: ", tag));
                    }
                    break;
                }
                case 25: {
                    // If index 25 is reached with a view tagged "layout/fragment_base_list_0", the
                    // check fails and IllegalArgumentException is thrown. The list binding for
                    // index 24 is not built as a fallback.
                    if ("layout/fragment_base_loadmore_list_0".equals(tag)) {
                        binding = new FragmentBaseLoadmoreListBindingImpl(bindingComponent, view);
                    }
                    else {
                        throw new IllegalArgumentException(TextUtils2.concatObject("The tag for fragment_base_loadmore_list is invalid. Received: ", tag));
                    }
                    break;
                }
                case 26: {
                    if ("layout/fragment_base_status_0".equals(tag)) {
                        binding = new FragmentBaseStatusBindingImpl(bindingComponent, view);
                    }
                    else {
                        throw new IllegalArgumentException(TextUtils2.concatObject("The tag for fragment_base_status is invalid. Received: ", tag));
                    }
                    break;
                }
                case 27: {
                    if ("layout/fragment_comment_list_0".equals(tag)) {
                        binding = new FragmentCommentListBindingImpl(bindingComponent, view);
                    }
                    else {
                        throw new IllegalArgumentException(TextUtils2.concatObject("The tag for fragment_comment_list is invalid. Received: ", tag));
                    }
                    break;
                }
                case 28: {
                    if ("layout/fragment_toptab_viewpager_0".equals(tag)) {
                        binding = new FragmentToptabViewpagerBindingImpl(bindingComponent, view);
                    }
                    else {
                        throw new IllegalArgumentException(TextUtils2.concatObject("The tag for fragment_toptab_viewpager is invalid. Received: ", tag));
                    }
                    break;
                }
                case 29: {
                    if ("layout/item_activity_large_0".equals(tag)) {
                        binding = new ItemActivityLargeBindingImpl(bindingComponent, view);
                    }
                    else {
                        throw new IllegalArgumentException(TextUtils2.concatObject("The tag for item_activity_large is invalid. Received: ", tag));
                    }
                    break;
                }
                case 30: {
                    if ("layout/item_activity_preview_0".equals(tag)) {
                        binding = new ItemActivityPreviewBindingImpl(bindingComponent, view);
                    }
                    else {
                        throw new IllegalArgumentException(TextUtils2.concatObject("The tag for item_activity_preview is invalid. Received: ", tag));
                    }
                    break;
                }
                case 31: {
                    // item_base (31) and item_base_no_img (32) are separate layouts with separate
                    // binding classes, and neither case accepts the other's tag.
                    if ("layout/item_base_0".equals(tag)) {
                        binding = new ItemBaseBindingImpl(bindingComponent, view);
                    }
                    else {
                        throw new IllegalArgumentException(TextUtils2.concatObject("The tag for item_base is invalid. Received: ", tag));
                    }
                    break;
                }
                case 32: {
                    if ("layout/item_base_no_img_0".equals(tag)) {
                        binding = new ItemBaseNoImgBindingImpl(bindingComponent, view);
                    }
                    else {
                        throw new IllegalArgumentException(TextUtils2.concatObject("The tag for item_base_no_img is invalid. Received: ", tag));
                    }
                    break;
                }
                case 33: {
                    // Index 33 and index 34 (item_comment_group_title) share the item_comment
                    // prefix. Only the exact "layout/item_comment_0" leads to
                    // ItemCommentBindingImpl.
                    if ("layout/item_comment_0".equals(tag)) {
                        binding = new ItemCommentBindingImpl(bindingComponent, view);
                    }
                    else {
                        throw new IllegalArgumentException(TextUtils2.concatObject("The tag for item_comment is invalid. Received: ", tag));
                    }
                    break;
                }
                case 34: {
                    if ("layout/item_comment_group_title_0".equals(tag)) {
                        binding = new ItemCommentGroupTitleBindingImpl(bindingComponent, view);
                    }
                    else {
                        throw new IllegalArgumentException(TextUtils2.concatObject("The tag for item_comment_group_title is invalid. Received: ", tag));
                    }
                    break;
                }
                case 35: {
                    if ("layout/item_course_list_0".equals(tag)) {
                        binding = new ItemCourseListBindingImpl(bindingComponent, view);
                    }
                    else {
                        throw new IllegalArgumentException(TextUtils2.concatObject("The tag for item_course_list is invalid. Received: ", tag));
                    }
                    break;
                }
                case 36: {
                    if ("layout/item_filter_seperator_0".equals(tag)) {
                        binding = new ItemFilterSeperatorBindingImpl(bindingComponent, view);
                    }
                    else {
                        throw new IllegalArgumentException(TextUtils2.concatObject("The tag for item_filter_seperator is invalid. Received: ", tag));
                    }
                    break;
                }
                case 37: {
                    if ("layout/item_filter_tags_0".equals(tag)) {
                        binding = new ItemFilterTagsBindingImpl(bindingComponent, view);
                    }
                    else {
                        throw new IllegalArgumentException(TextUtils2.concatObject("The tag for item_filter_tags is invalid. Received: ", tag));
                    }
                    break;
                }
                case 38: {
                    if ("layout/item_live_title_0".equals(tag)) {
                        binding = new ItemLiveTitleBindingImpl(bindingComponent, view);
                    }
                    else {
                        throw new IllegalArgumentException(TextUtils2.concatObject("The tag for item_live_title is invalid. Received: ", tag));
                    }
                    break;
                }
                case 39: {
                    if ("layout/item_load_footer_0".equals(tag)) {
                        binding = new ItemLoadFooterBindingImpl(bindingComponent, view);
                    }
                    else {
                        throw new IllegalArgumentException(TextUtils2.concatObject("The tag for item_load_footer is invalid. Received: ", tag));
                    }
                    break;
                }
                case 40: {
                    if ("layout/item_new_commmer_res_0".equals(tag)) {
                        binding = new ItemNewCommmerResBindingImpl(bindingComponent, view);
                    }
                    else {
                        throw new IllegalArgumentException(TextUtils2.concatObject("The tag for item_new_commmer_res is invalid. Received: ", tag));
                    }
                    break;
                }
                case 41: {
                    if ("layout/item_new_version_feature_0".equals(tag)) {
                        binding = new ItemNewVersionFeatureBindingImpl(bindingComponent, view);
                    }
                    else {
                        throw new IllegalArgumentException(TextUtils2.concatObject("The tag for item_new_version_feature is invalid. Received: ", tag));
                    }
                    break;
                }
                case 42: {
                    if ("layout/item_news_0".equals(tag)) {
                        binding = new ItemNewsBindingImpl(bindingComponent, view);
                    }
                    else {
                        throw new IllegalArgumentException(TextUtils2.concatObject("The tag for item_news is invalid. Received: ", tag));
                    }
                    break;
                }
                case 43: {
                    if ("layout/item_no_more_data_0".equals(tag)) {
                        binding = new ItemNoMoreDataBindingImpl(bindingComponent, view);
                    }
                    else {
                        throw new IllegalArgumentException(TextUtils2.concatObject("The tag for item_no_more_data is invalid. Received: ", tag));
                    }
                    break;
                }
                case 44: {
                    if ("layout/item_relatre_subject_0".equals(tag)) {
                        binding = new ItemRelatreSubjectBindingImpl(bindingComponent, view);
                    }
                    else {
                        throw new IllegalArgumentException(TextUtils2.concatObject("The tag for item_relatre_subject is invalid. Received: ", tag));
                    }
                    break;
                }
                case 45: {
                    if ("layout/item_search_more_0".equals(tag)) {
                        binding = new ItemSearchMoreBindingImpl(bindingComponent, view);
                    }
                    else {
                        throw new IllegalArgumentException(TextUtils2.concatObject("The tag for item_search_more is invalid. Received: ", tag));
                    }
                    break;
                }
                case 46: {
                    // Index 46 yields ItemStatusBindingImpl. Its throw branch has the same shape
                    // as every other case, with item_status named in the message prefix.
                    if ("layout/item_status_0".equals(tag)) {
                        binding = new ItemStatusBindingImpl(bindingComponent, view);
                    }
                    else {
                        throw new IllegalArgumentException(TextUtils2.concatObject("The tag for item_status is invalid. Received: ", tag));
                    }
                    break;
                }
                case 47: {
                    // item_string_more_seperator (47) is checked separately from
                    // item_string_seperator (48), even though both names end the same way.
                    if ("layout/item_string_more_seperator_0".equals(tag)) {
                        binding = new ItemStringMoreSeperatorBindingImpl(bindingComponent, view);
                    }
                    else {
                        throw new IllegalArgumentException(TextUtils2.concatObject("The tag for item_string_more_seperator is invalid. Received: ", tag));
                    }
                    break;
                }
                case 48: {
                    // Index 48 accepts "layout/item_string_seperator_0" only. The tag
                    // "layout/item_string_seperator_20_0" belongs to index 49 and throws if it
                    // arrives here.
                    if ("layout/item_string_seperator_0".equals(tag)) {
                        binding = new ItemStringSeperatorBindingImpl(bindingComponent, view);
                    }
                    else {
                        throw new IllegalArgumentException(TextUtils2.concatObject("The tag for item_string_seperator is invalid. Received: ", tag));
                    }
                    break;
                }
                case 49: {
                    // Index 49: the literal carries both the "_20" from the layout name and the
                    // trailing "_0", and both parts must be present for the match.
                    if ("layout/item_string_seperator_20_0".equals(tag)) {
                        binding = new ItemStringSeperator20BindingImpl(bindingComponent, view);
                    }
                    else {
                        throw new IllegalArgumentException(TextUtils2.concatObject("The tag for item_string_seperator_20 is invalid. Received: ", tag));
                    }
                    break;
                }
                case 50: {
                    // item_video_rv_select (50) and item_video_select (52) differ only by "rv_"
                    // and map to different binding classes, ItemVideoRvSelectBindingImpl and
                    // ItemVideoSelectBindingImpl.
                    if ("layout/item_video_rv_select_0".equals(tag)) {
                        binding = new ItemVideoRvSelectBindingImpl(bindingComponent, view);
                    }
                    else {
                        throw new IllegalArgumentException(TextUtils2.concatObject("The tag for item_video_rv_select is invalid. Received: ", tag));
                    }
                    break;
                }
                case 51: {
                    if ("layout/item_video_rv_sharpness_0".equals(tag)) {
                        binding = new ItemVideoRvSharpnessBindingImpl(bindingComponent, view);
                    }
                    else {
                        throw new IllegalArgumentException(TextUtils2.concatObject("The tag for item_video_rv_sharpness is invalid. Received: ", tag));
                    }
                    break;
                }
                case 52: {
                    // Index 52 accepts "layout/item_video_select_0" and rejects the index 50 tag,
                    // so a mismatched layout id and view fail loudly.
                    if ("layout/item_video_select_0".equals(tag)) {
                        binding = new ItemVideoSelectBindingImpl(bindingComponent, view);
                    }
                    else {
                        throw new IllegalArgumentException(TextUtils2.concatObject("The tag for item_video_select is invalid. Received: ", tag));
                    }
                    break;
                }
                case 53: {
                    if ("layout/item_video_speed_0".equals(tag)) {
                        binding = new ItemVideoSpeedBindingImpl(bindingComponent, view);
                    }
                    else {
                        throw new IllegalArgumentException(TextUtils2.concatObject("The tag for item_video_speed is invalid. Received: ", tag));
                    }
                    break;
                }
                case 54: {
                    if ("layout/layout_argeements_0".equals(tag)) {
                        binding = new LayoutArgeementsBindingImpl(bindingComponent, view);
                    }
                    else {
                        throw new IllegalArgumentException(TextUtils2.concatObject("The tag for layout_argeements is invalid. Received: ", tag));
                    }
                    break;
                }
                case 55: {
                    // Index 55 uses the layout name layout_danmu_input_dialog exactly as it
                    // appears in R.layout and in the tag string.
                    if ("layout/layout_danmu_input_dialog_0".equals(tag)) {
                        binding = new LayoutDanmuInputDialogBindingImpl(bindingComponent, view);
                    }
                    else {
                        throw new IllegalArgumentException(TextUtils2.concatObject("The tag for layout_danmu_input_dialog is invalid. Received: ", tag));
                    }
                    break;
                }
                case 56: {
                    if ("layout/layout_empty_0".equals(tag)) {
                        binding = new LayoutEmptyBindingImpl(bindingComponent, view);
                    }
                    else {
                        throw new IllegalArgumentException(TextUtils2.concatObject("The tag for layout_empty is invalid. Received: ", tag));
                    }
                    break;
                }
                case 57: {
                    if ("layout/layout_expand_text_0".equals(tag)) {
                        binding = new LayoutExpandTextBindingImpl(bindingComponent, view);
                    }
                    else {
                        throw new IllegalArgumentException(TextUtils2.concatObject("The tag for layout_expand_text is invalid. Received: ", tag));
                    }
                    break;
                }
                case 58: {
                    if ("layout/layout_new_protocol_dialog_0".equals(tag)) {
                        binding = new LayoutNewProtocolDialogBindingImpl(bindingComponent, view);
                    }
                    else {
                        throw new IllegalArgumentException(TextUtils2.concatObject("The tag for layout_new_protocol_dialog is invalid. Received: ", tag));
                    }
                    break;
                }
                case 59: {
                    if ("layout/layout_new_version_dialog_0".equals(tag)) {
                        binding = new LayoutNewVersionDialogBindingImpl(bindingComponent, view);
                    }
                    else {
                        throw new IllegalArgumentException(TextUtils2.concatObject("The tag for layout_new_version_dialog is invalid. Received: ", tag));
                    }
                    break;
                }
                case 60: {
                    // Index 60: "layout/loading_layout_0" builds LoadingLayoutBindingImpl, and any
                    // other tag, including a null-free but empty string, throws below.
                    if ("layout/loading_layout_0".equals(tag)) {
                        binding = new LoadingLayoutBindingImpl(bindingComponent, view);
                    }
                    else {
                        throw new IllegalArgumentException(TextUtils2.concatObject("The tag for loading_layout is invalid. Received: ", tag));
                    }
                    break;
                }
                case 61: {
                    if ("layout/pop_filter_window_0".equals(tag)) {
                        binding = new PopFilterWindowBindingImpl(bindingComponent, view);
                    }
                    else {
                        throw new IllegalArgumentException(TextUtils2.concatObject("The tag for pop_filter_window is invalid. Received: ", tag));
                    }
                    break;
                }
                case 62: {
                    if ("layout/video_speed_dialog_0".equals(tag)) {
                        binding = new VideoSpeedDialogBindingImpl(bindingComponent, view);
                    }
                    else {
                        throw new IllegalArgumentException(TextUtils2.concatObject("The tag for video_speed_dialog is invalid. Received: ", tag));
                    }
                    break;
                }
                case 63: {
                    // Indexes 63 to 66 cover the four widget_ layouts. Each one compares against
                    // its own full tag, with no shared prefix match.
                    if ("layout/widget_check_box_question_0".equals(tag)) {
                        binding = new WidgetCheckBoxQuestionBindingImpl(bindingComponent, view);
                    }
                    else {
                        throw new IllegalArgumentException(TextUtils2.concatObject("The tag for widget_check_box_question is invalid. Received: ", tag));
                    }
                    break;
                }
                case 64: {
                    if ("layout/widget_coutable_edittext_0".equals(tag)) {
                        binding = new WidgetCoutableEdittextBindingImpl(bindingComponent, view);
                    }
                    else {
                        throw new IllegalArgumentException(TextUtils2.concatObject("The tag for widget_coutable_edittext is invalid. Received: ", tag));
                    }
                    break;
                }
                case 65: {
                    if ("layout/widget_edit_question_0".equals(tag)) {
                        binding = new WidgetEditQuestionBindingImpl(bindingComponent, view);
                    }
                    else {
                        throw new IllegalArgumentException(TextUtils2.concatObject("The tag for widget_edit_question is invalid. Received: ", tag));
                    }
                    break;
                }
                case 66: {
                    // Index 66 is the last case and the highest value layoutIdToIndex holds. An
                    // index above 66 cannot come from that table, so the switch has no default
                    // branch.
                    if ("layout/widget_radio_btn_question_0".equals(tag)) {
                        binding = new WidgetRadioBtnQuestionBindingImpl(bindingComponent, view);
                    }
                    else {
                        throw new IllegalArgumentException(TextUtils2.concatObject("The tag for widget_radio_btn_question is invalid. Received: ", tag));
                    }
                    // As in every case, the break leaves the switch with binding set. This is the
                    // last case, so nothing would follow even without it.
                    break;
                }
            }
        }
        // Returns either the newly constructed binding or null for a layout id missing from
        // layoutIdToIndex. A new binding object is created on every successful call, and nothing
        // is cached.
        return binding;
    }

    /**
     * Maps a root-view tag string back to its R.layout id, the inverse of the tag checks in
     * getDataBinder. A null tag and an unknown tag both give 0, so the result alone cannot tell
     * them apart. Example: "layout/banner_view_0" gives R.layout.banner_view, which
     * layoutIdToIndex would then turn into 12.
     */
    @Override
    public int getLayoutId(String tag) {
        // Returning before the lookup means a null tag never triggers initialization of
        // InnerLayoutIdLookup; HashMap.get(null) would simply have returned null as well.
        if (tag == null) {
            return 0;
        }
        // The first call here initializes InnerLayoutIdLookup and fills its 66 entries. The lookup
        // is case-sensitive and needs the whole tag including the _0 suffix, so
        // "layout/banner_view" alone gives 0.
        Integer tmpVal = InnerLayoutIdLookup.layoutIdByTag.get(tag);
        // The null test is needed because a missing key gives a null Integer, and unboxing that
        // into the int return would throw NullPointerException.
        return tmpVal == null ? 0 : tmpVal;
    }

    /**
     * Overload for a layout whose binding spans several root views. None of this mapper's layouts
     * has a branch here, so the return value is null for every input. Apart from that, the only
     * effect is the tag check on the first view.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
        // A null or empty array returns null before views[0] is read, since reading element 0 of
        // an empty array would throw ArrayIndexOutOfBoundsException.
        if(views == null || views.length == 0) {
            return null;
        }
        // Uses the same index lookup as the single-view overload, so an id outside layoutIdToIndex
        // skips the tag check entirely.
        int localizedLayoutId = layoutIdToIndex.get(layoutId);
        if(localizedLayoutId > 0) {
            // Only the first view's tag is read; the remaining views in the array are not
            // examined.
            final Object tag = views[0].getTag();
            // For a layout listed in layoutIdToIndex, a first view with no tag raises this
            // RuntimeException even though no binding would be built either way.
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        // Reached both for unknown layouts and for known layouts whose first view has a tag, and
        // the result is null in both cases.
        return null;
    }

    /**
     * Holder for the id-to-name table used by convertBrIdToString. As a nested class, its static
     * block runs only when the table is first accessed, not when DataBinderMapperImpl itself
     * loads.
     */
    private static class InnerBrLookup {
        /**
         * Capacity 6 matches the six ids 0 to 5 put below. Keys here start at 0, unlike
         * layoutIdToIndex, because SparseArray.get signals a missing key with null rather than 0.
         */
        static final SparseArray<String> brIdToName = new SparseArray<String>(6);
        static {
            // Id 0 is an ordinary entry, so convertBrIdToString(0) returns "_all" rather than
            // null.
            brIdToName.put(0, "_all");
            brIdToName.put(1, "buttonText");
            brIdToName.put(2, "clickCallBack");
            brIdToName.put(3, "hintText");
            brIdToName.put(4, "message");
            // 5 is the highest id stored. convertBrIdToString(6), or any negative id, finds no
            // entry and returns null.
            brIdToName.put(5, "title");
        }
    }

    /**
     * Holder for the tag-to-layout table used by getLayoutId, loaded on first access in the same
     * lazy way as InnerBrLookup. Every key has the form "layout/<name>_0" and its value is the
     * R.layout id of that same name. These are the pairs that getDataBinder's cases test, so a tag
     * accepted there also resolves here to the matching layout id.
     */
    private static class InnerLayoutIdLookup {
        /**
         * An initial capacity of 66 gives a 128-slot table with a resize threshold of 96 at
         * HashMap's default load factor of 0.75, so the 66 puts below never trigger a resize.
         */
        static final HashMap<String, Integer> layoutIdByTag = new HashMap<String, Integer>(66);

        static {
            // The fully qualified com.netease.game.gameacademy.base.R is the same class that the
            // unqualified R in layoutIdToIndex refers to, since that code sits in this package and
            // imports no other R.
            layoutIdByTag.put("layout/activity_base_0", com.netease.game.gameacademy.base.R.layout.activity_base);
            layoutIdByTag.put("layout/activity_base_titlebar_0", com.netease.game.gameacademy.base.R.layout.activity_base_titlebar);
            layoutIdByTag.put("layout/activity_boot_page_0", com.netease.game.gameacademy.base.R.layout.activity_boot_page);
            layoutIdByTag.put("layout/activity_comment_detail_0", com.netease.game.gameacademy.base.R.layout.activity_comment_detail);
            layoutIdByTag.put("layout/activity_cookie_web_0", com.netease.game.gameacademy.base.R.layout.activity_cookie_web);
            layoutIdByTag.put("layout/activity_home_0", com.netease.game.gameacademy.base.R.layout.activity_home);
            layoutIdByTag.put("layout/activity_permission_0", com.netease.game.gameacademy.base.R.layout.activity_permission);
            layoutIdByTag.put("layout/activity_preview_img_0", com.netease.game.gameacademy.base.R.layout.activity_preview_img);
            layoutIdByTag.put("layout/activity_scanner_0", com.netease.game.gameacademy.base.R.layout.activity_scanner);
            layoutIdByTag.put("layout/activity_splash_0", com.netease.game.gameacademy.base.R.layout.activity_splash);
            layoutIdByTag.put("layout/activity_web_0", com.netease.game.gameacademy.base.R.layout.activity_web);
            layoutIdByTag.put("layout/banner_view_0", com.netease.game.gameacademy.base.R.layout.banner_view);
            layoutIdByTag.put("layout/base_action_sheet_0", com.netease.game.gameacademy.base.R.layout.base_action_sheet);
            layoutIdByTag.put("layout/base_dialog_comment_0", com.netease.game.gameacademy.base.R.layout.base_dialog_comment);
            layoutIdByTag.put("layout/base_dialog_common_0", com.netease.game.gameacademy.base.R.layout.base_dialog_common);
            layoutIdByTag.put("layout/base_dialog_multi_0", com.netease.game.gameacademy.base.R.layout.base_dialog_multi);
            layoutIdByTag.put("layout/base_dialog_multi_item_0", com.netease.game.gameacademy.base.R.layout.base_dialog_multi_item);
            layoutIdByTag.put("layout/base_dialog_single_0", com.netease.game.gameacademy.base.R.layout.base_dialog_single);
            layoutIdByTag.put("layout/base_popup_share_0", com.netease.game.gameacademy.base.R.layout.base_popup_share);
            layoutIdByTag.put("layout/base_popup_share_item_0", com.netease.game.gameacademy.base.R.layout.base_popup_share_item);
            layoutIdByTag.put("layout/comment_detail_parent_view_0", com.netease.game.gameacademy.base.R.layout.comment_detail_parent_view);
            layoutIdByTag.put("layout/detail_attach_view_0", com.netease.game.gameacademy.base.R.layout.detail_attach_view);
            layoutIdByTag.put("layout/dialog_new_version_0", com.netease.game.gameacademy.base.R.layout.dialog_new_version);
            layoutIdByTag.put("layout/fragment_base_list_0", com.netease.game.gameacademy.base.R.layout.fragment_base_list);
            layoutIdByTag.put("layout/fragment_base_loadmore_list_0", com.netease.game.gameacademy.base.R.layout.fragment_base_loadmore_list);
            layoutIdByTag.put("layout/fragment_base_status_0", com.netease.game.gameacademy.base.R.layout.fragment_base_status);
            layoutIdByTag.put("layout/fragment_comment_list_0", com.netease.game.gameacademy.base.R.layout.fragment_comment_list);
            layoutIdByTag.put("layout/fragment_toptab_viewpager_0", com.netease.game.gameacademy.base.R.layout.fragment_toptab_viewpager);
            layoutIdByTag.put("layout/item_activity_large_0", com.netease.game.gameacademy.base.R.layout.item_activity_large);
            layoutIdByTag.put("layout/item_activity_preview_0", com.netease.game.gameacademy.base.R.layout.item_activity_preview);
            layoutIdByTag.put("layout/item_base_0", com.netease.game.gameacademy.base.R.layout.item_base);
            layoutIdByTag.put("layout/item_base_no_img_0", com.netease.game.gameacademy.base.R.layout.item_base_no_img);
            layoutIdByTag.put("layout/item_comment_0", com.netease.game.gameacademy.base.R.layout.item_comment);
            layoutIdByTag.put("layout/item_comment_group_title_0", com.netease.game.gameacademy.base.R.layout.item_comment_group_title);
            layoutIdByTag.put("layout/item_course_list_0", com.netease.game.gameacademy.base.R.layout.item_course_list);
            layoutIdByTag.put("layout/item_filter_seperator_0", com.netease.game.gameacademy.base.R.layout.item_filter_seperator);
            layoutIdByTag.put("layout/item_filter_tags_0", com.netease.game.gameacademy.base.R.layout.item_filter_tags);
            layoutIdByTag.put("layout/item_live_title_0", com.netease.game.gameacademy.base.R.layout.item_live_title);
            layoutIdByTag.put("layout/item_load_footer_0", com.netease.game.gameacademy.base.R.layout.item_load_footer);
            layoutIdByTag.put("layout/item_new_commmer_res_0", com.netease.game.gameacademy.base.R.layout.item_new_commmer_res);
            layoutIdByTag.put("layout/item_new_version_feature_0", com.netease.game.gameacademy.base.R.layout.item_new_version_feature);
            layoutIdByTag.put("layout/item_news_0", com.netease.game.gameacademy.base.R.layout.item_news);
            layoutIdByTag.put("layout/item_no_more_data_0", com.netease.game.gameacademy.base.R.layout.item_no_more_data);
            layoutIdByTag.put("layout/item_relatre_subject_0", com.netease.game.gameacademy.base.R.layout.item_relatre_subject);
            layoutIdByTag.put("layout/item_search_more_0", com.netease.game.gameacademy.base.R.layout.item_search_more);
            layoutIdByTag.put("layout/item_status_0", com.netease.game.gameacademy.base.R.layout.item_status);
            layoutIdByTag.put("layout/item_string_more_seperator_0", com.netease.game.gameacademy.base.R.layout.item_string_more_seperator);
            // This key and the next differ only by "_20". HashMap matches whole strings, so each
            // tag finds its own layout id and neither shadows the other.
            layoutIdByTag.put("layout/item_string_seperator_0", com.netease.game.gameacademy.base.R.layout.item_string_seperator);
            layoutIdByTag.put("layout/item_string_seperator_20_0", com.netease.game.gameacademy.base.R.layout.item_string_seperator_20);
            layoutIdByTag.put("layout/item_video_rv_select_0", com.netease.game.gameacademy.base.R.layout.item_video_rv_select);
            layoutIdByTag.put("layout/item_video_rv_sharpness_0", com.netease.game.gameacademy.base.R.layout.item_video_rv_sharpness);
            layoutIdByTag.put("layout/item_video_select_0", com.netease.game.gameacademy.base.R.layout.item_video_select);
            layoutIdByTag.put("layout/item_video_speed_0", com.netease.game.gameacademy.base.R.layout.item_video_speed);
            layoutIdByTag.put("layout/layout_argeements_0", com.netease.game.gameacademy.base.R.layout.layout_argeements);
            layoutIdByTag.put("layout/layout_danmu_input_dialog_0", com.netease.game.gameacademy.base.R.layout.layout_danmu_input_dialog);
            layoutIdByTag.put("layout/layout_empty_0", com.netease.game.gameacademy.base.R.layout.layout_empty);
            layoutIdByTag.put("layout/layout_expand_text_0", com.netease.game.gameacademy.base.R.layout.layout_expand_text);
            layoutIdByTag.put("layout/layout_new_protocol_dialog_0", com.netease.game.gameacademy.base.R.layout.layout_new_protocol_dialog);
            layoutIdByTag.put("layout/layout_new_version_dialog_0", com.netease.game.gameacademy.base.R.layout.layout_new_version_dialog);
            layoutIdByTag.put("layout/loading_layout_0", com.netease.game.gameacademy.base.R.layout.loading_layout);
            layoutIdByTag.put("layout/pop_filter_window_0", com.netease.game.gameacademy.base.R.layout.pop_filter_window);
            layoutIdByTag.put("layout/video_speed_dialog_0", com.netease.game.gameacademy.base.R.layout.video_speed_dialog);
            layoutIdByTag.put("layout/widget_check_box_question_0", com.netease.game.gameacademy.base.R.layout.widget_check_box_question);
            layoutIdByTag.put("layout/widget_coutable_edittext_0", com.netease.game.gameacademy.base.R.layout.widget_coutable_edittext);
            layoutIdByTag.put("layout/widget_edit_question_0", com.netease.game.gameacademy.base.R.layout.widget_edit_question);
            // Last of the 66 entries. A layout added to layoutIdToIndex and the switch also needs
            // its tag here, otherwise getLayoutId returns 0 for it.
            layoutIdByTag.put("layout/widget_radio_btn_question_0", com.netease.game.gameacademy.base.R.layout.widget_radio_btn_question);
        }
    }

}
