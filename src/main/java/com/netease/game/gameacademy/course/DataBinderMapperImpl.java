/*
 * Resolves this module's Android data-binding layouts to their binding classes, and tag strings
 * back to layouts. A layout resource id first goes through layoutIndexes to a local index from 1
 * to 49. getDataBinder switches on that index, checks that the root view's tag is the expected
 * "layout/<name>_0" string, and constructs the matching *BindingImpl. getLayoutId goes the other
 * way, from such a tag string to the layout resource id, through InnerLayoutIdLookup.
 * convertBrIdToString names binding variable ids through InnerBrLookup, and collectDependencies
 * lists three other mappers alongside this one. All lookup tables are static, filled once in
 * static initializers and only read afterwards.
 */
package com.netease.game.gameacademy.course;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.text.TextUtils2;

import com.netease.game.gameacademy.course.databinding.ActivityCacheVideoBindingImpl;
import com.netease.game.gameacademy.course.databinding.ActivityCourseDetailBindingImpl;
import com.netease.game.gameacademy.course.databinding.ActivityCourseKindBindingImpl;
import com.netease.game.gameacademy.course.databinding.ActivityCourseLibraryBindingImpl;
import com.netease.game.gameacademy.course.databinding.ActivityCourseListBindingImpl;
import com.netease.game.gameacademy.course.databinding.ActivityDocumentDetailsBindingImpl;
import com.netease.game.gameacademy.course.databinding.ActivityGraphicCourseBindingImpl;
import com.netease.game.gameacademy.course.databinding.ActivityMasterShareDetailBindingImpl;
import com.netease.game.gameacademy.course.databinding.ActivityNewsDetailBindingImpl;
import com.netease.game.gameacademy.course.databinding.ActivityRecommendBindingImpl;
import com.netease.game.gameacademy.course.databinding.ActivitySearchBindingImpl;
import com.netease.game.gameacademy.course.databinding.ActivitySubjectDetailsBindingImpl;
import com.netease.game.gameacademy.course.databinding.ActivityVideoCourseDetailsBindingImpl;
import com.netease.game.gameacademy.course.databinding.BannerImageBindingImpl;
import com.netease.game.gameacademy.course.databinding.BannerViewBindingImpl;
import com.netease.game.gameacademy.course.databinding.CourseTitleBarBindingImpl;
import com.netease.game.gameacademy.course.databinding.FragmentCourseBindingImpl;
import com.netease.game.gameacademy.course.databinding.FragmentCourseKindBindingImpl;
import com.netease.game.gameacademy.course.databinding.FragmentCourseListBindingImpl;
import com.netease.game.gameacademy.course.databinding.FragmentCourseListDataBindingImpl;
import com.netease.game.gameacademy.course.databinding.FragmentDocumentDetailBindingImpl;
import com.netease.game.gameacademy.course.databinding.FragmentGraphicCourseBindingImpl;
import com.netease.game.gameacademy.course.databinding.FragmentSearchHistoryBindingImpl;
import com.netease.game.gameacademy.course.databinding.FragmentVideoCourseBindingImpl;
import com.netease.game.gameacademy.course.databinding.FragmentVideoCourseIntroBindingImpl;
import com.netease.game.gameacademy.course.databinding.FragmentVideoRelateBindingImpl;
import com.netease.game.gameacademy.course.databinding.ItemCacheVideoBindingImpl;
import com.netease.game.gameacademy.course.databinding.ItemCourseCourseBindingImpl;
import com.netease.game.gameacademy.course.databinding.ItemCourseSubjectBindingImpl;
import com.netease.game.gameacademy.course.databinding.ItemHomeBannerBindingImpl;
import com.netease.game.gameacademy.course.databinding.ItemHomeCourseBindingImpl;
import com.netease.game.gameacademy.course.databinding.ItemHomeLatestNewsBindingImpl;
import com.netease.game.gameacademy.course.databinding.ItemHomeListButtonBindingImpl;
import com.netease.game.gameacademy.course.databinding.ItemHomeMoreBindingImpl;
import com.netease.game.gameacademy.course.databinding.ItemHomeRecommendMasterBindingImpl;
import com.netease.game.gameacademy.course.databinding.ItemHomeSubjectBindingImpl;
import com.netease.game.gameacademy.course.databinding.ItemHomeTopicBindingImpl;
import com.netease.game.gameacademy.course.databinding.ItemPossibleKeywordBindingImpl;
import com.netease.game.gameacademy.course.databinding.ItemRecommendMoreBindingImpl;
import com.netease.game.gameacademy.course.databinding.ItemSpecialTopicBindingImpl;
import com.netease.game.gameacademy.course.databinding.ItemSubjectDataTitleBindingImpl;
import com.netease.game.gameacademy.course.databinding.ItemTopicBindingImpl;
import com.netease.game.gameacademy.course.databinding.ItemTopicTagBindingImpl;
import com.netease.game.gameacademy.course.databinding.ItemVideoSelectionBindingImpl;
import com.netease.game.gameacademy.course.databinding.RecommendBannerBindingImpl;
import com.netease.game.gameacademy.course.databinding.RecommendCourseViewBindingImpl;
import com.netease.game.gameacademy.course.databinding.RecommendFrameLayoutBindingImpl;
import com.netease.game.gameacademy.course.databinding.RecommendSpecialTopicViewBindingImpl;
import com.netease.game.gameacademy.course.databinding.RecommendSubjectViewBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Extends the data-binding library's DataBinderMapper so the binding runtime can ask this module
 * for binding objects. Each override answers only for entries in its own tables and returns null
 * or 0 for anything else, except where a known layout arrives with a missing or wrong tag.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Keys are R.layout resource ids and values are the case numbers used in getDataBinder's switch.
   * SparseIntArray.get returns 0 for an absent key, so numbering starts at 1 and 0 means "not a
   * layout of this mapper". The 49 is only the starting capacity, matching the number of entries
   * put below.
   */
  private static final SparseIntArray layoutIndexes = new SparseIntArray(49);

  static {
    // Numbers run in the same order as the switch cases. An entry added here also needs a case
    // with the same number in getDataBinder and a tag entry in InnerLayoutIdLookup. Without the
    // case, the layout falls through to null; without the tag entry, getLayoutId returns 0 for its
    // tag.
    layoutIndexes.put(R.layout.activity_cache_video, 1);
    layoutIndexes.put(R.layout.activity_course_detail, 2);
    layoutIndexes.put(R.layout.activity_course_kind, 3);
    layoutIndexes.put(R.layout.activity_course_library, 4);
    layoutIndexes.put(R.layout.activity_course_list, 5);
    layoutIndexes.put(R.layout.activity_document_details, 6);
    layoutIndexes.put(R.layout.activity_graphic_course, 7);
    layoutIndexes.put(R.layout.activity_master_share_detail, 8);
    layoutIndexes.put(R.layout.activity_news_detail, 9);
    layoutIndexes.put(R.layout.activity_recommend, 10);
    layoutIndexes.put(R.layout.activity_search, 11);
    layoutIndexes.put(R.layout.activity_subject_details, 12);
    layoutIndexes.put(R.layout.activity_video_course_details, 13);
    layoutIndexes.put(R.layout.banner_image, 14);
    layoutIndexes.put(R.layout.banner_view, 15);
    layoutIndexes.put(R.layout.course_title_bar, 16);
    layoutIndexes.put(R.layout.fragment_course, 17);
    layoutIndexes.put(R.layout.fragment_course_kind, 18);
    layoutIndexes.put(R.layout.fragment_course_list, 19);
    layoutIndexes.put(R.layout.fragment_course_list_data, 20);
    layoutIndexes.put(R.layout.fragment_document_detail, 21);
    layoutIndexes.put(R.layout.fragment_graphic_course, 22);
    layoutIndexes.put(R.layout.fragment_search_history, 23);
    layoutIndexes.put(R.layout.fragment_video_course, 24);
    layoutIndexes.put(R.layout.fragment_video_course_intro, 25);
    layoutIndexes.put(R.layout.fragment_video_relate, 26);
    layoutIndexes.put(R.layout.item_cache_video, 27);
    layoutIndexes.put(R.layout.item_course_course, 28);
    layoutIndexes.put(R.layout.item_course_subject, 29);
    layoutIndexes.put(R.layout.item_home_banner, 30);
    layoutIndexes.put(R.layout.item_home_course, 31);
    layoutIndexes.put(R.layout.item_home_latest_news, 32);
    layoutIndexes.put(R.layout.item_home_list_button, 33);
    layoutIndexes.put(R.layout.item_home_more, 34);
    layoutIndexes.put(R.layout.item_home_recommend_master, 35);
    layoutIndexes.put(R.layout.item_home_subject, 36);
    layoutIndexes.put(R.layout.item_home_topic, 37);
    layoutIndexes.put(R.layout.item_possible_keyword, 38);
    layoutIndexes.put(R.layout.item_recommend_more, 39);
    layoutIndexes.put(R.layout.item_special_topic, 40);
    layoutIndexes.put(R.layout.item_subject_data_title, 41);
    layoutIndexes.put(R.layout.item_topic, 42);
    layoutIndexes.put(R.layout.item_topic_tag, 43);
    layoutIndexes.put(R.layout.item_video_selection, 44);
    layoutIndexes.put(R.layout.recommend_banner, 45);
    layoutIndexes.put(R.layout.recommend_course_view, 46);
    layoutIndexes.put(R.layout.recommend_frame_layout, 47);
    layoutIndexes.put(R.layout.recommend_special_topic_view, 48);
    // The last index is 49, so any value from layoutIndexes.get lies in 0 to 49, and each non-zero
    // value has a case in getDataBinder's switch.
    layoutIndexes.put(R.layout.recommend_subject_view, 49);
  }

  /**
   * Returns a new list holding three new mapper instances on each call, in the order added: the
   * library's baseAdapters mapper, then the base package's mapper, then the middleground package's
   * mapper. The list is sized 3 to fit exactly these entries.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.netease.game.gameacademy.base.DataBinderMapperImpl());
    result.add(new com.netease.live.middleground.DataBinderMapperImpl());
    return result;
  }

  /**
   * Builds the binding for a single inflated root view. For example, layoutId =
   * R.layout.banner_view gives index 15. If view.getTag() equals "layout/banner_view_0", a new
   * BannerViewBindingImpl(component, view) is returned; if the tag is "layout/banner_image_0", an
   * IllegalArgumentException names banner_view and shows the received tag. A layout id missing
   * from layoutIndexes yields 0, and the method returns null without reading the tag.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get(key) without a default returns 0 for unknown ids, so layouts not listed
    // above land on 0 here and skip the whole block.
    int localizedLayoutId = layoutIndexes.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only for layouts this mapper knows, so a tagless view of an unlisted
      // layout still gets null rather than an exception.
      final Object tag = view.getTag();
      if(tag == null) {
        // A known layout whose root has no tag cannot be matched to any case's string. It fails
        // here with a plain RuntimeException before the switch, not with the
        // IllegalArgumentException a case would throw.
        throw new RuntimeException("view must have a tag");
      }
      // Each case compares by String.equals with the constant on the left, so a tag that is not a
      // String fails the test and reaches that case's throw. No case falls through to another, so
      // a view whose tag belongs to one layout, passed with a different layout id, throws in the
      // case for that id.
      switch(localizedLayoutId) {
        case  1: {
          // The "_0" suffix is part of the expected string, so a tag with any other suffix, such
          // as "layout/activity_cache_video_1", is rejected by this case.
          if ("layout/activity_cache_video_0".equals(tag)) {
            return new ActivityCacheVideoBindingImpl(component, view);
          }
          // The exception message comes from passing the fixed text and the received tag to
          // TextUtils2.concatObject. Every case follows this same two-step pattern, differing only
          // in the expected tag, the binding class and the text.
          throw new IllegalArgumentException(TextUtils2.concatObject("The tag for activity_cache_video is invalid. Received: ", tag));
        }
        case  2: {
          if ("layout/activity_course_detail_0".equals(tag)) {
            return new ActivityCourseDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException(TextUtils2.concatObject("The tag for activity_course_detail is invalid. Received: ", tag));
        }
        case  3: {
          if ("layout/activity_course_kind_0".equals(tag)) {
            return new ActivityCourseKindBindingImpl(component, view);
          }
          throw new IllegalArgumentException(TextUtils2.concatObject("The tag for activity_course_kind is invalid. Received: ", tag));
        }
        case  4: {
          if ("layout/activity_course_library_0".equals(tag)) {
            return new ActivityCourseLibraryBindingImpl(component, view);
          }
          throw new IllegalArgumentException(TextUtils2.concatObject("The tag for activity_course_library is invalid. Received: ", tag));
        }
        case  5: {
          if ("layout/activity_course_list_0".equals(tag)) {
            return new ActivityCourseListBindingImpl(component, view);
          }
          throw new IllegalArgumentException(TextUtils2.concatObject("The tag for activity_course_list is invalid. Received: ", tag));
        }
        case  6: {
          if ("layout/activity_document_details_0".equals(tag)) {
            return new ActivityDocumentDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException(TextUtils2.concatObject("The tag for activity_document_details is invalid. Received: ", tag));
        }
        case  7: {
          if ("layout/activity_graphic_course_0".equals(tag)) {
            return new ActivityGraphicCourseBindingImpl(component, view);
          }
          throw new IllegalArgumentException(TextUtils2.concatObject("The tag for activity_graphic_course is invalid. Received: ", tag));
        }
        case  8: {
          if ("layout/activity_master_share_detail_0".equals(tag)) {
            return new ActivityMasterShareDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException(TextUtils2.concatObject("The tag for activity_master_share_detail is invalid. Received: ", tag));
        }
        case  9: {
          if ("layout/activity_news_detail_0".equals(tag)) {
            return new ActivityNewsDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException(TextUtils2.concatObject("The tag for activity_news_detail is invalid. Received: ", tag));
        }
        case  10: {
          if ("layout/activity_recommend_0".equals(tag)) {
            return new ActivityRecommendBindingImpl(component, view);
          }
          throw new IllegalArgumentException(TextUtils2.concatObject("The tag for activity_recommend is invalid. Received: ", tag));
        }
        case  11: {
          if ("layout/activity_search_0".equals(tag)) {
            return new ActivitySearchBindingImpl(component, view);
          }
          throw new IllegalArgumentException(TextUtils2.concatObject("The tag for activity_search is invalid. Received: ", tag));
        }
        case  12: {
          if ("layout/activity_subject_details_0".equals(tag)) {
            return new ActivitySubjectDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException(TextUtils2.concatObject("The tag for activity_subject_details is invalid. Received: ", tag));
        }
        case  13: {
          if ("layout/activity_video_course_details_0".equals(tag)) {
            return new ActivityVideoCourseDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException(TextUtils2.concatObject("The tag for activity_video_course_details is invalid. Received: ", tag));
        }
        // Cases 14 and 15 expect tags that differ only after "banner_", so each must keep its own
        // exact string. Swapping the two strings would build the other layout's binding class on
        // the view.
        case  14: {
          if ("layout/banner_image_0".equals(tag)) {
            return new BannerImageBindingImpl(component, view);
          }
          throw new IllegalArgumentException(TextUtils2.concatObject("The tag for banner_image is invalid. Received: ", tag));
        }
        case  15: {
          if ("layout/banner_view_0".equals(tag)) {
            return new BannerViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException(TextUtils2.concatObject("The tag for banner_view is invalid. Received: ", tag));
        }
        case  16: {
          if ("layout/course_title_bar_0".equals(tag)) {
            return new CourseTitleBarBindingImpl(component, view);
          }
          throw new IllegalArgumentException(TextUtils2.concatObject("The tag for course_title_bar is invalid. Received: ", tag));
        }
        case  17: {
          if ("layout/fragment_course_0".equals(tag)) {
            return new FragmentCourseBindingImpl(component, view);
          }
          throw new IllegalArgumentException(TextUtils2.concatObject("The tag for fragment_course is invalid. Received: ", tag));
        }
        case  18: {
          if ("layout/fragment_course_kind_0".equals(tag)) {
            return new FragmentCourseKindBindingImpl(component, view);
          }
          throw new IllegalArgumentException(TextUtils2.concatObject("The tag for fragment_course_kind is invalid. Received: ", tag));
        }
        case  19: {
          if ("layout/fragment_course_list_0".equals(tag)) {
            return new FragmentCourseListBindingImpl(component, view);
          }
          throw new IllegalArgumentException(TextUtils2.concatObject("The tag for fragment_course_list is invalid. Received: ", tag));
        }
        case  20: {
          if ("layout/fragment_course_list_data_0".equals(tag)) {
            return new FragmentCourseListDataBindingImpl(component, view);
          }
          throw new IllegalArgumentException(TextUtils2.concatObject("The tag for fragment_course_list_data is invalid. Received: ", tag));
        }
        case  21: {
          if ("layout/fragment_document_detail_0".equals(tag)) {
            return new FragmentDocumentDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException(TextUtils2.concatObject("The tag for fragment_document_detail is invalid. Received: ", tag));
        }
        case  22: {
          if ("layout/fragment_graphic_course_0".equals(tag)) {
            return new FragmentGraphicCourseBindingImpl(component, view);
          }
          throw new IllegalArgumentException(TextUtils2.concatObject("The tag for fragment_graphic_course is invalid. Received: ", tag));
        }
        case  23: {
          if ("layout/fragment_search_history_0".equals(tag)) {
            return new FragmentSearchHistoryBindingImpl(component, view);
          }
          throw new IllegalArgumentException(TextUtils2.concatObject("The tag for fragment_search_history is invalid. Received: ", tag));
        }
        case  24: {
          if ("layout/fragment_video_course_0".equals(tag)) {
            return new FragmentVideoCourseBindingImpl(component, view);
          }
          throw new IllegalArgumentException(TextUtils2.concatObject("The tag for fragment_video_course is invalid. Received: ", tag));
        }
        case  25: {
          if ("layout/fragment_video_course_intro_0".equals(tag)) {
            return new FragmentVideoCourseIntroBindingImpl(component, view);
          }
          throw new IllegalArgumentException(TextUtils2.concatObject("The tag for fragment_video_course_intro is invalid. Received: ", tag));
        }
        case  26: {
          if ("layout/fragment_video_relate_0".equals(tag)) {
            return new FragmentVideoRelateBindingImpl(component, view);
          }
          throw new IllegalArgumentException(TextUtils2.concatObject("The tag for fragment_video_relate is invalid. Received: ", tag));
        }
        // Round trip example: R.layout.item_cache_video maps to 27 in layoutIndexes, this case
        // accepts only "layout/item_cache_video_0", and InnerLayoutIdLookup maps that same string
        // back to R.layout.item_cache_video.
        case  27: {
          if ("layout/item_cache_video_0".equals(tag)) {
            return new ItemCacheVideoBindingImpl(component, view);
          }
          throw new IllegalArgumentException(TextUtils2.concatObject("The tag for item_cache_video is invalid. Received: ", tag));
        }
        case  28: {
          if ("layout/item_course_course_0".equals(tag)) {
            return new ItemCourseCourseBindingImpl(component, view);
          }
          throw new IllegalArgumentException(TextUtils2.concatObject("The tag for item_course_course is invalid. Received: ", tag));
        }
        case  29: {
          if ("layout/item_course_subject_0".equals(tag)) {
            return new ItemCourseSubjectBindingImpl(component, view);
          }
          throw new IllegalArgumentException(TextUtils2.concatObject("The tag for item_course_subject is invalid. Received: ", tag));
        }
        case  30: {
          if ("layout/item_home_banner_0".equals(tag)) {
            return new ItemHomeBannerBindingImpl(component, view);
          }
          throw new IllegalArgumentException(TextUtils2.concatObject("The tag for item_home_banner is invalid. Received: ", tag));
        }
        case  31: {
          if ("layout/item_home_course_0".equals(tag)) {
            return new ItemHomeCourseBindingImpl(component, view);
          }
          throw new IllegalArgumentException(TextUtils2.concatObject("The tag for item_home_course is invalid. Received: ", tag));
        }
        case  32: {
          if ("layout/item_home_latest_news_0".equals(tag)) {
            return new ItemHomeLatestNewsBindingImpl(component, view);
          }
          throw new IllegalArgumentException(TextUtils2.concatObject("The tag for item_home_latest_news is invalid. Received: ", tag));
        }
        case  33: {
          if ("layout/item_home_list_button_0".equals(tag)) {
            return new ItemHomeListButtonBindingImpl(component, view);
          }
          throw new IllegalArgumentException(TextUtils2.concatObject("The tag for item_home_list_button is invalid. Received: ", tag));
        }
        case  34: {
          if ("layout/item_home_more_0".equals(tag)) {
            return new ItemHomeMoreBindingImpl(component, view);
          }
          throw new IllegalArgumentException(TextUtils2.concatObject("The tag for item_home_more is invalid. Received: ", tag));
        }
        case  35: {
          if ("layout/item_home_recommend_master_0".equals(tag)) {
            return new ItemHomeRecommendMasterBindingImpl(component, view);
          }
          throw new IllegalArgumentException(TextUtils2.concatObject("The tag for item_home_recommend_master is invalid. Received: ", tag));
        }
        case  36: {
          if ("layout/item_home_subject_0".equals(tag)) {
            return new ItemHomeSubjectBindingImpl(component, view);
          }
          throw new IllegalArgumentException(TextUtils2.concatObject("The tag for item_home_subject is invalid. Received: ", tag));
        }
        case  37: {
          if ("layout/item_home_topic_0".equals(tag)) {
            return new ItemHomeTopicBindingImpl(component, view);
          }
          throw new IllegalArgumentException(TextUtils2.concatObject("The tag for item_home_topic is invalid. Received: ", tag));
        }
        case  38: {
          if ("layout/item_possible_keyword_0".equals(tag)) {
            return new ItemPossibleKeywordBindingImpl(component, view);
          }
          throw new IllegalArgumentException(TextUtils2.concatObject("The tag for item_possible_keyword is invalid. Received: ", tag));
        }
        case  39: {
          if ("layout/item_recommend_more_0".equals(tag)) {
            return new ItemRecommendMoreBindingImpl(component, view);
          }
          throw new IllegalArgumentException(TextUtils2.concatObject("The tag for item_recommend_more is invalid. Received: ", tag));
        }
        case  40: {
          if ("layout/item_special_topic_0".equals(tag)) {
            return new ItemSpecialTopicBindingImpl(component, view);
          }
          throw new IllegalArgumentException(TextUtils2.concatObject("The tag for item_special_topic is invalid. Received: ", tag));
        }
        case  41: {
          if ("layout/item_subject_data_title_0".equals(tag)) {
            return new ItemSubjectDataTitleBindingImpl(component, view);
          }
          throw new IllegalArgumentException(TextUtils2.concatObject("The tag for item_subject_data_title is invalid. Received: ", tag));
        }
        case  42: {
          if ("layout/item_topic_0".equals(tag)) {
            return new ItemTopicBindingImpl(component, view);
          }
          throw new IllegalArgumentException(TextUtils2.concatObject("The tag for item_topic is invalid. Received: ", tag));
        }
        case  43: {
          if ("layout/item_topic_tag_0".equals(tag)) {
            return new ItemTopicTagBindingImpl(component, view);
          }
          throw new IllegalArgumentException(TextUtils2.concatObject("The tag for item_topic_tag is invalid. Received: ", tag));
        }
        case  44: {
          if ("layout/item_video_selection_0".equals(tag)) {
            return new ItemVideoSelectionBindingImpl(component, view);
          }
          throw new IllegalArgumentException(TextUtils2.concatObject("The tag for item_video_selection is invalid. Received: ", tag));
        }
        case  45: {
          if ("layout/recommend_banner_0".equals(tag)) {
            return new RecommendBannerBindingImpl(component, view);
          }
          throw new IllegalArgumentException(TextUtils2.concatObject("The tag for recommend_banner is invalid. Received: ", tag));
        }
        case  46: {
          if ("layout/recommend_course_view_0".equals(tag)) {
            return new RecommendCourseViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException(TextUtils2.concatObject("The tag for recommend_course_view is invalid. Received: ", tag));
        }
        case  47: {
          if ("layout/recommend_frame_layout_0".equals(tag)) {
            return new RecommendFrameLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException(TextUtils2.concatObject("The tag for recommend_frame_layout is invalid. Received: ", tag));
        }
        case  48: {
          if ("layout/recommend_special_topic_view_0".equals(tag)) {
            return new RecommendSpecialTopicViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException(TextUtils2.concatObject("The tag for recommend_special_topic_view is invalid. Received: ", tag));
        }
        // Case 49 matches the last entry of layoutIndexes. There is no case 0, because the check
        // on localizedLayoutId keeps 0 out of the switch.
        case  49: {
          if ("layout/recommend_subject_view_0".equals(tag)) {
            return new RecommendSubjectViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException(TextUtils2.concatObject("The tag for recommend_subject_view is invalid. Received: ", tag));
        }
      }
    }
    // Reached only when layoutIndexes has no entry for layoutId; each of the 49 cases either
    // returns a binding or throws before this point.
    return null;
  }

  /**
   * Counterpart of getDataBinder for an array of root views. It applies the same layoutIndexes
   * lookup and the same tag-presence check as the single-view form, reading the tag from views[0]
   * only. No case builds a binding here, so each path that does not throw returns null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Null or empty arrays return null before any lookup, which also keeps views[0] from being
    // read past the end of an empty array.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutIndexes.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked; views[1] onward are not read, so their tags may be
      // null.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Inverse of the tag checks in getDataBinder: maps a root tag string to its layout resource id.
   * For example, "layout/item_topic_0" gives R.layout.item_topic, which layoutIndexes then turns
   * into case 42. A null tag or one not in the map gives 0, the same "absent" value that
   * layoutIndexes.get uses.
   */
  @Override
  public int getLayoutId(String tag) {
    // Returning 0 here skips the map lookup entirely; no null key is ever put, so a lookup would
    // not find one anyway.
    if (tag == null) {
      return 0;
    }
    // The first access to InnerLayoutIdLookup runs its static block, so the map is built when
    // getLayoutId first reaches this line, not when DataBinderMapperImpl itself is initialized.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // Auto-unboxes the Integer; the null test has to come first because unboxing null throws
    // NullPointerException.
    return tmpVal == null?0:tmpVal;
  }

  /**
   * Returns the name for a binding variable id; for example, 1 gives "buttonText" and 5 gives
   * "title". Any id outside 0 to 5 gives null, since SparseArray.get returns null for absent keys.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Holder class: its table is filled by the JVM's class initialization on the first use of sKeys.
   * That initialization runs once and is safely published to all threads, so later reads need no
   * locking.
   */
  private static class InnerBrLookup {
    /**
     * Keys are the consecutive variable ids 0 to 5; the 6 is the starting capacity for exactly
     * these entries.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(6);

    static {
      // Id 0 maps to "_all"; ids 1 to 5 map to the other names in alphabetical order.
      sKeys.put(0, "_all");
      sKeys.put(1, "buttonText");
      sKeys.put(2, "clickCallBack");
      sKeys.put(3, "hintText");
      sKeys.put(4, "message");
      sKeys.put(5, "title");
    }
  }

  /**
   * Uses the same holder pattern as InnerBrLookup and is initialized on the first getLayoutId call
   * with a non-null tag. It holds the reverse of getDataBinder's tag checks.
   */
  private static class InnerLayoutIdLookup {
    /**
     * Keys are the exact tag strings tested in getDataBinder's cases, and values are the R.layout
     * ids that key layoutIndexes. For each entry here, getLayoutId(tag) followed by
     * layoutIndexes.get lands on the case that accepts that same tag. The 49 is the starting
     * capacity, one slot per layout.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(49);

    static {
      // A new layout needs its tag added here in the same "layout/<name>_0" form its case compares
      // against. A spelling mismatch makes getLayoutId return 0 for that tag even though
      // getDataBinder would accept it.
      sKeys.put("layout/activity_cache_video_0", R.layout.activity_cache_video);
      sKeys.put("layout/activity_course_detail_0", R.layout.activity_course_detail);
      sKeys.put("layout/activity_course_kind_0", R.layout.activity_course_kind);
      sKeys.put("layout/activity_course_library_0", R.layout.activity_course_library);
      sKeys.put("layout/activity_course_list_0", R.layout.activity_course_list);
      sKeys.put("layout/activity_document_details_0", R.layout.activity_document_details);
      sKeys.put("layout/activity_graphic_course_0", R.layout.activity_graphic_course);
      sKeys.put("layout/activity_master_share_detail_0", R.layout.activity_master_share_detail);
      sKeys.put("layout/activity_news_detail_0", R.layout.activity_news_detail);
      sKeys.put("layout/activity_recommend_0", R.layout.activity_recommend);
      sKeys.put("layout/activity_search_0", R.layout.activity_search);
      sKeys.put("layout/activity_subject_details_0", R.layout.activity_subject_details);
      sKeys.put("layout/activity_video_course_details_0", R.layout.activity_video_course_details);
      sKeys.put("layout/banner_image_0", R.layout.banner_image);
      sKeys.put("layout/banner_view_0", R.layout.banner_view);
      sKeys.put("layout/course_title_bar_0", R.layout.course_title_bar);
      sKeys.put("layout/fragment_course_0", R.layout.fragment_course);
      sKeys.put("layout/fragment_course_kind_0", R.layout.fragment_course_kind);
      sKeys.put("layout/fragment_course_list_0", R.layout.fragment_course_list);
      sKeys.put("layout/fragment_course_list_data_0", R.layout.fragment_course_list_data);
      sKeys.put("layout/fragment_document_detail_0", R.layout.fragment_document_detail);
      sKeys.put("layout/fragment_graphic_course_0", R.layout.fragment_graphic_course);
      sKeys.put("layout/fragment_search_history_0", R.layout.fragment_search_history);
      sKeys.put("layout/fragment_video_course_0", R.layout.fragment_video_course);
      sKeys.put("layout/fragment_video_course_intro_0", R.layout.fragment_video_course_intro);
      sKeys.put("layout/fragment_video_relate_0", R.layout.fragment_video_relate);
      sKeys.put("layout/item_cache_video_0", R.layout.item_cache_video);
      sKeys.put("layout/item_course_course_0", R.layout.item_course_course);
      sKeys.put("layout/item_course_subject_0", R.layout.item_course_subject);
      sKeys.put("layout/item_home_banner_0", R.layout.item_home_banner);
      sKeys.put("layout/item_home_course_0", R.layout.item_home_course);
      sKeys.put("layout/item_home_latest_news_0", R.layout.item_home_latest_news);
      sKeys.put("layout/item_home_list_button_0", R.layout.item_home_list_button);
      sKeys.put("layout/item_home_more_0", R.layout.item_home_more);
      sKeys.put("layout/item_home_recommend_master_0", R.layout.item_home_recommend_master);
      sKeys.put("layout/item_home_subject_0", R.layout.item_home_subject);
      sKeys.put("layout/item_home_topic_0", R.layout.item_home_topic);
      sKeys.put("layout/item_possible_keyword_0", R.layout.item_possible_keyword);
      sKeys.put("layout/item_recommend_more_0", R.layout.item_recommend_more);
      sKeys.put("layout/item_special_topic_0", R.layout.item_special_topic);
      sKeys.put("layout/item_subject_data_title_0", R.layout.item_subject_data_title);
      sKeys.put("layout/item_topic_0", R.layout.item_topic);
      sKeys.put("layout/item_topic_tag_0", R.layout.item_topic_tag);
      sKeys.put("layout/item_video_selection_0", R.layout.item_video_selection);
      sKeys.put("layout/recommend_banner_0", R.layout.recommend_banner);
      sKeys.put("layout/recommend_course_view_0", R.layout.recommend_course_view);
      sKeys.put("layout/recommend_frame_layout_0", R.layout.recommend_frame_layout);
      sKeys.put("layout/recommend_special_topic_view_0", R.layout.recommend_special_topic_view);
      // HashMap.put overwrites silently on a duplicate key. Each tag here is distinct, so the map
      // ends with one entry per layout, 49 in all.
      sKeys.put("layout/recommend_subject_view_0", R.layout.recommend_subject_view);
    }
  }
}
