/*
 * Maps the find module's data-binding layouts to their binding classes, and converts between
 * layout resource ids, layout tag strings and binding-variable names. Construction starts at
 * getDataBinder, which looks a layout resource id up in layoutIdToIndex to get a small index from
 * 1 to 69. It then checks the root view's tag against that layout's expected "layout/<name>_0"
 * string before creating the matching binding object. getLayoutId goes the other way, from tag
 * string to resource id, through InnerLayoutIdLookup. convertBrIdToString resolves a
 * binding-variable id through InnerBrLookup. collectDependencies supplies the mappers of the
 * libraries this module builds on, so layouts not listed here can still be resolved elsewhere.
 */
package com.netease.game.gameacademy.find;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.netease.game.gameacademy.find.databinding.ActivityCommunicationHistoryBindingImpl;
import com.netease.game.gameacademy.find.databinding.ActivityJobBindingImpl;
import com.netease.game.gameacademy.find.databinding.ActivityLiveBindingImpl;
import com.netease.game.gameacademy.find.databinding.ActivityLiveDetailBindingImpl;
import com.netease.game.gameacademy.find.databinding.ActivityLoadFileBindingImpl;
import com.netease.game.gameacademy.find.databinding.ActivityNewComerBindingImpl;
import com.netease.game.gameacademy.find.databinding.ActivityRescuitGuideBindingImpl;
import com.netease.game.gameacademy.find.databinding.ActivitySearchPlanBindingImpl;
import com.netease.game.gameacademy.find.databinding.ActivityStuQuestionListBindingImpl;
import com.netease.game.gameacademy.find.databinding.DiscoverItemActivityBindingImpl;
import com.netease.game.gameacademy.find.databinding.DiscoverItemLiveBindingImpl;
import com.netease.game.gameacademy.find.databinding.DiscoverItemTitleActivityBindingImpl;
import com.netease.game.gameacademy.find.databinding.DiscoverItemTitleLiveBindingImpl;
import com.netease.game.gameacademy.find.databinding.FragmentActivityBindingImpl;
import com.netease.game.gameacademy.find.databinding.FragmentAddRecordBindingImpl;
import com.netease.game.gameacademy.find.databinding.FragmentCorrectHomeWorkBindingImpl;
import com.netease.game.gameacademy.find.databinding.FragmentDiscoverBindingImpl;
import com.netease.game.gameacademy.find.databinding.FragmentJobBindingImpl;
import com.netease.game.gameacademy.find.databinding.FragmentLearnPlanBindingImpl;
import com.netease.game.gameacademy.find.databinding.FragmentLiveStreamingBindingImpl;
import com.netease.game.gameacademy.find.databinding.FragmentLiveStreamingDetailAuthorBindingImpl;
import com.netease.game.gameacademy.find.databinding.FragmentLiveStreamingDetailBindingImpl;
import com.netease.game.gameacademy.find.databinding.FragmentLiveStreamingDetailQuestionBindingImpl;
import com.netease.game.gameacademy.find.databinding.FragmentNewComerCourseBindingImpl;
import com.netease.game.gameacademy.find.databinding.FragmentNewcomerBindingImpl;
import com.netease.game.gameacademy.find.databinding.FragmentQaBindingImpl;
import com.netease.game.gameacademy.find.databinding.FragmentQareplyBindingImpl;
import com.netease.game.gameacademy.find.databinding.FragmentScoreDetailBindingImpl;
import com.netease.game.gameacademy.find.databinding.FragmentScoreListBindingImpl;
import com.netease.game.gameacademy.find.databinding.FragmentStuCreateQuestionBindingImpl;
import com.netease.game.gameacademy.find.databinding.FragmentStuManagementBindingImpl;
import com.netease.game.gameacademy.find.databinding.FragmentStuQuestionDetailBindingImpl;
import com.netease.game.gameacademy.find.databinding.FragmentStuQuestionListBindingImpl;
import com.netease.game.gameacademy.find.databinding.FragmentTaskDetailBindingImpl;
import com.netease.game.gameacademy.find.databinding.FragmentTaskScoreBindingImpl;
import com.netease.game.gameacademy.find.databinding.ItemAccessoryBindingImpl;
import com.netease.game.gameacademy.find.databinding.ItemBtnSubmitBindingImpl;
import com.netease.game.gameacademy.find.databinding.ItemCommunicationHistoryBindingImpl;
import com.netease.game.gameacademy.find.databinding.ItemCorrectHomeTipsBindingImpl;
import com.netease.game.gameacademy.find.databinding.ItemCorrectHomeWorkBindingImpl;
import com.netease.game.gameacademy.find.databinding.ItemDanmuBindingImpl;
import com.netease.game.gameacademy.find.databinding.ItemExaminationInfoBindingImpl;
import com.netease.game.gameacademy.find.databinding.ItemFilterMajorBindingImpl;
import com.netease.game.gameacademy.find.databinding.ItemHistoryEmptyBindingImpl;
import com.netease.game.gameacademy.find.databinding.ItemInterviewAssessmentBindingImpl;
import com.netease.game.gameacademy.find.databinding.ItemLearningPlanBindingImpl;
import com.netease.game.gameacademy.find.databinding.ItemLiveStreamingQuestionBindingImpl;
import com.netease.game.gameacademy.find.databinding.ItemNewCommerHomeworkBindingImpl;
import com.netease.game.gameacademy.find.databinding.ItemNewcommerGroupBindingImpl;
import com.netease.game.gameacademy.find.databinding.ItemQaBindingImpl;
import com.netease.game.gameacademy.find.databinding.ItemQaDateBindingImpl;
import com.netease.game.gameacademy.find.databinding.ItemScoreListBindingImpl;
import com.netease.game.gameacademy.find.databinding.ItemScoreListTopBindingImpl;
import com.netease.game.gameacademy.find.databinding.ItemStuManagement2BindingImpl;
import com.netease.game.gameacademy.find.databinding.ItemStuManagementBindingImpl;
import com.netease.game.gameacademy.find.databinding.ItemStudentInfoBindingImpl;
import com.netease.game.gameacademy.find.databinding.ItemSurveyTitleDateBindingImpl;
import com.netease.game.gameacademy.find.databinding.ItemTaskScoreBindingImpl;
import com.netease.game.gameacademy.find.databinding.LayoutDesireBindingImpl;
import com.netease.game.gameacademy.find.databinding.LayoutMpLoadingBindingImpl;
import com.netease.game.gameacademy.find.databinding.LayoutMpOptionBindingImpl;
import com.netease.game.gameacademy.find.databinding.LayoutNewCommerManagerBindingImpl;
import com.netease.game.gameacademy.find.databinding.LayoutNewCommerTeacherBindingImpl;
import com.netease.game.gameacademy.find.databinding.LayoutRvDataBindingImpl;
import com.netease.game.gameacademy.find.databinding.PlanSearchResultBindingImpl;
import com.netease.game.gameacademy.find.databinding.PopHomeworkNoticeBindingImpl;
import com.netease.game.gameacademy.find.databinding.PopTeacherQaBindingImpl;
import com.netease.game.gameacademy.find.databinding.PopTeacherQaBottomBindingImpl;
import com.netease.game.gameacademy.find.databinding.PopTeacherStuBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Every state is held in static tables filled once in static initializers and only read
 * afterwards, so one instance behaves the same as any other. Adding a layout takes three matching
 * edits: a unique positive index in layoutIdToIndex, a case with the same index in the single-view
 * getDataBinder, and a tag entry in InnerLayoutIdLookup. If the tag string differs between the
 * switch and the lookup table, one of the two paths fails for that layout.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Maps a layout resource id to a dense index so the switch below can branch on small consecutive
   * integers rather than on resource ids. The indices run 1 through 69 with no gaps or repeats.
   * Zero is never used as an index, because SparseIntArray.get returns 0 for a missing key and 0
   * has to mean "not this module's layout". The initial capacity of 69 equals the number of
   * entries, so filling the array needs no regrowth.
   */
  private static final SparseIntArray layoutIdToIndex = new SparseIntArray(69);
  static {
    // Worked example: passing R.layout.activity_communication_history to getDataBinder yields
    // index 1 here, which selects case 1 and builds ActivityCommunicationHistoryBindingImpl,
    // provided the root tag is "layout/activity_communication_history_0".
    layoutIdToIndex.put(R.layout.activity_communication_history, 1);
    layoutIdToIndex.put(R.layout.activity_job, 2);
    layoutIdToIndex.put(R.layout.activity_live, 3);
    layoutIdToIndex.put(R.layout.activity_live_detail, 4);
    layoutIdToIndex.put(R.layout.activity_load_file, 5);
    layoutIdToIndex.put(R.layout.activity_new_comer, 6);
    layoutIdToIndex.put(R.layout.activity_rescuit_guide, 7);
    layoutIdToIndex.put(R.layout.activity_search_plan, 8);
    layoutIdToIndex.put(R.layout.activity_stu_question_list, 9);
    layoutIdToIndex.put(R.layout.discover_item_activity, 10);
    layoutIdToIndex.put(R.layout.discover_item_live, 11);
    layoutIdToIndex.put(R.layout.discover_item_title_activity, 12);
    layoutIdToIndex.put(R.layout.discover_item_title_live, 13);
    layoutIdToIndex.put(R.layout.fragment_activity, 14);
    layoutIdToIndex.put(R.layout.fragment_add_record, 15);
    layoutIdToIndex.put(R.layout.fragment_correct_home_work, 16);
    layoutIdToIndex.put(R.layout.fragment_discover, 17);
    layoutIdToIndex.put(R.layout.fragment_job, 18);
    layoutIdToIndex.put(R.layout.fragment_learn_plan, 19);
    layoutIdToIndex.put(R.layout.fragment_live_streaming, 20);
    layoutIdToIndex.put(R.layout.fragment_live_streaming_detail, 21);
    layoutIdToIndex.put(R.layout.fragment_live_streaming_detail_author, 22);
    layoutIdToIndex.put(R.layout.fragment_live_streaming_detail_question, 23);
    layoutIdToIndex.put(R.layout.fragment_new_comer_course, 24);
    layoutIdToIndex.put(R.layout.fragment_newcomer, 25);
    layoutIdToIndex.put(R.layout.fragment_qa, 26);
    layoutIdToIndex.put(R.layout.fragment_qareply, 27);
    layoutIdToIndex.put(R.layout.fragment_score_detail, 28);
    layoutIdToIndex.put(R.layout.fragment_score_list, 29);
    layoutIdToIndex.put(R.layout.fragment_stu_create_question, 30);
    layoutIdToIndex.put(R.layout.fragment_stu_management, 31);
    layoutIdToIndex.put(R.layout.fragment_stu_question_detail, 32);
    layoutIdToIndex.put(R.layout.fragment_stu_question_list, 33);
    layoutIdToIndex.put(R.layout.fragment_task_detail, 34);
    layoutIdToIndex.put(R.layout.fragment_task_score, 35);
    layoutIdToIndex.put(R.layout.item_accessory, 36);
    layoutIdToIndex.put(R.layout.item_btn_submit, 37);
    layoutIdToIndex.put(R.layout.item_communication_history, 38);
    layoutIdToIndex.put(R.layout.item_correct_home_tips, 39);
    layoutIdToIndex.put(R.layout.item_correct_home_work, 40);
    layoutIdToIndex.put(R.layout.item_danmu, 41);
    layoutIdToIndex.put(R.layout.item_examination_info, 42);
    layoutIdToIndex.put(R.layout.item_filter_major, 43);
    layoutIdToIndex.put(R.layout.item_history_empty, 44);
    layoutIdToIndex.put(R.layout.item_interview_assessment, 45);
    layoutIdToIndex.put(R.layout.item_learning_plan, 46);
    layoutIdToIndex.put(R.layout.item_live_streaming_question, 47);
    layoutIdToIndex.put(R.layout.item_new_commer_homework, 48);
    layoutIdToIndex.put(R.layout.item_newcommer_group, 49);
    layoutIdToIndex.put(R.layout.item_qa, 50);
    layoutIdToIndex.put(R.layout.item_qa_date, 51);
    layoutIdToIndex.put(R.layout.item_score_list, 52);
    layoutIdToIndex.put(R.layout.item_score_list_top, 53);
    layoutIdToIndex.put(R.layout.item_stu_management, 54);
    // item_stu_management_2 is its own layout, separate from item_stu_management. It gets index 55
    // and tag "layout/item_stu_management_2_0"; the "_2" belongs to the name and the final "_0" is
    // the suffix every tag in this file carries.
    layoutIdToIndex.put(R.layout.item_stu_management_2, 55);
    layoutIdToIndex.put(R.layout.item_student_info, 56);
    layoutIdToIndex.put(R.layout.item_survey_title_date, 57);
    layoutIdToIndex.put(R.layout.item_task_score, 58);
    layoutIdToIndex.put(R.layout.layout_desire, 59);
    layoutIdToIndex.put(R.layout.layout_mp_loading, 60);
    layoutIdToIndex.put(R.layout.layout_mp_option, 61);
    layoutIdToIndex.put(R.layout.layout_new_commer_manager, 62);
    layoutIdToIndex.put(R.layout.layout_new_commer_teacher, 63);
    layoutIdToIndex.put(R.layout.layout_rv_data, 64);
    layoutIdToIndex.put(R.layout.plan_search_result, 65);
    layoutIdToIndex.put(R.layout.pop_homework_notice, 66);
    layoutIdToIndex.put(R.layout.pop_teacher_qa, 67);
    layoutIdToIndex.put(R.layout.pop_teacher_qa_bottom, 68);
    // The last index, 69, matches both the array's capacity and the highest case label in the
    // switch. A new layout would take 70 and need a matching new case.
    layoutIdToIndex.put(R.layout.pop_teacher_stu, 69);
  }

  /**
   * Returns the mappers for the binding library's base adapters, the shared base module and the
   * live-streaming module. A caller that combines mappers can then resolve layouts, tags and
   * variable ids that this module does not define. A new list with new mapper instances is built
   * on each call, so callers never share or change a common list.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 3 matches the three adds that follow. Adding a dependency means adding a line here,
    // and the list grows by itself if the count goes past 3.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    // The binding library's own base-adapters mapper. It covers ids the library defines itself,
    // such as the shared "_all" variable id.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    // The shared base module's mapper, for layouts declared in that module rather than in find.
    result.add(new com.netease.game.gameacademy.base.DataBinderMapperImpl());
    // The live-streaming library's mapper, for layouts that come from that library.
    result.add(new com.netease.live.middleground.DataBinderMapperImpl());
    return result;
  }

  /**
   * Builds the binding for a single inflated root view in two checks. The layout id must belong to
   * this module, or the result is null. The root view's tag must then equal the exact tag string
   * for that layout, or an exception is thrown. The DataBindingComponent is passed unchanged into
   * the binding's constructor, which reads the view hierarchy.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // A layout id that is not in the table reads as 0. For example, a layout from the base module
    // gives 0 here, skips the whole block and falls through to the final return null.
    int localizedLayoutId = layoutIdToIndex.get(layoutId);
    // Only this module's layouts go on to the tag checks. Any other id ends in null rather than an
    // exception, so the id can be offered to another mapper.
    if(localizedLayoutId > 0) {
      // The tag is read from the root view only. Its value is written into the inflated layout and
      // identifies which layout file, and which variant of it, the view came from.
      final Object tag = view.getTag();
      // A known layout whose root has no tag cannot be matched to a binding, so this fails with a
      // RuntimeException instead of returning null. A missing tag on one of our own layouts is
      // treated as an error, not as "not mine".
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case pairs one index with one tag literal and one binding class. Every branch either
      // returns a new binding or throws, so control never falls through from one case into the
      // next. Because the lookup only yields values from 1 to 69, and a case exists for each of
      // those values, no value reaching this switch misses every case.
      switch(localizedLayoutId) {
        // Index 1 comes from R.layout.activity_communication_history, as set up in the static
        // initializer.
        case  1:
         // The literal sits on the left of equals, so the comparison works on any tag object. A
         // tag that is not a String, or a String that differs in any character, including the "_0"
         // suffix, fails the match.
         if("layout/activity_communication_history_0".equals(tag)) {
            // A fresh binding is created on every call; this mapper does no caching.
            return new ActivityCommunicationHistoryBindingImpl(component, view);
        }
        // The exception text names the layout that was expected and the tag that was actually
        // found, which makes a mismatch between the layout's inflated root tag and the literal
        // above easy to spot.
        throw new IllegalArgumentException("The tag for activity_communication_history is invalid. Received: " + tag);
        case  2:
         if("layout/activity_job_0".equals(tag)) {
            return new ActivityJobBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_job is invalid. Received: " + tag);
        case  3:
         if("layout/activity_live_0".equals(tag)) {
            return new ActivityLiveBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_live is invalid. Received: " + tag);
        case  4:
         if("layout/activity_live_detail_0".equals(tag)) {
            return new ActivityLiveDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_live_detail is invalid. Received: " + tag);
        case  5:
         if("layout/activity_load_file_0".equals(tag)) {
            return new ActivityLoadFileBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_load_file is invalid. Received: " + tag);
        case  6:
         if("layout/activity_new_comer_0".equals(tag)) {
            return new ActivityNewComerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_new_comer is invalid. Received: " + tag);
        case  7:
         if("layout/activity_rescuit_guide_0".equals(tag)) {
            return new ActivityRescuitGuideBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_rescuit_guide is invalid. Received: " + tag);
        case  8:
         if("layout/activity_search_plan_0".equals(tag)) {
            return new ActivitySearchPlanBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_search_plan is invalid. Received: " + tag);
        case  9:
         if("layout/activity_stu_question_list_0".equals(tag)) {
            return new ActivityStuQuestionListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_stu_question_list is invalid. Received: " + tag);
        case  10:
         if("layout/discover_item_activity_0".equals(tag)) {
            return new DiscoverItemActivityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for discover_item_activity is invalid. Received: " + tag);
        case  11:
         if("layout/discover_item_live_0".equals(tag)) {
            return new DiscoverItemLiveBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for discover_item_live is invalid. Received: " + tag);
        case  12:
         if("layout/discover_item_title_activity_0".equals(tag)) {
            return new DiscoverItemTitleActivityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for discover_item_title_activity is invalid. Received: " + tag);
        case  13:
         if("layout/discover_item_title_live_0".equals(tag)) {
            return new DiscoverItemTitleLiveBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for discover_item_title_live is invalid. Received: " + tag);
        case  14:
         if("layout/fragment_activity_0".equals(tag)) {
            return new FragmentActivityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_activity is invalid. Received: " + tag);
        case  15:
         if("layout/fragment_add_record_0".equals(tag)) {
            return new FragmentAddRecordBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_add_record is invalid. Received: " + tag);
        case  16:
         if("layout/fragment_correct_home_work_0".equals(tag)) {
            return new FragmentCorrectHomeWorkBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_correct_home_work is invalid. Received: " + tag);
        case  17:
         if("layout/fragment_discover_0".equals(tag)) {
            return new FragmentDiscoverBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_discover is invalid. Received: " + tag);
        case  18:
         if("layout/fragment_job_0".equals(tag)) {
            return new FragmentJobBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_job is invalid. Received: " + tag);
        case  19:
         if("layout/fragment_learn_plan_0".equals(tag)) {
            return new FragmentLearnPlanBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_learn_plan is invalid. Received: " + tag);
        case  20:
         if("layout/fragment_live_streaming_0".equals(tag)) {
            return new FragmentLiveStreamingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_live_streaming is invalid. Received: " + tag);
        case  21:
         if("layout/fragment_live_streaming_detail_0".equals(tag)) {
            return new FragmentLiveStreamingDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_live_streaming_detail is invalid. Received: " + tag);
        // fragment_live_streaming_detail_author and fragment_live_streaming_detail have separate
        // indices (22 and 21) and separate tags. Because tags are compared exactly, a detail
        // view's tag never satisfies the author case, even though one name starts with the other.
        case  22:
         if("layout/fragment_live_streaming_detail_author_0".equals(tag)) {
            return new FragmentLiveStreamingDetailAuthorBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_live_streaming_detail_author is invalid. Received: " + tag);
        case  23:
         if("layout/fragment_live_streaming_detail_question_0".equals(tag)) {
            return new FragmentLiveStreamingDetailQuestionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_live_streaming_detail_question is invalid. Received: " + tag);
        case  24:
         if("layout/fragment_new_comer_course_0".equals(tag)) {
            return new FragmentNewComerCourseBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_new_comer_course is invalid. Received: " + tag);
        case  25:
         if("layout/fragment_newcomer_0".equals(tag)) {
            return new FragmentNewcomerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_newcomer is invalid. Received: " + tag);
        case  26:
         if("layout/fragment_qa_0".equals(tag)) {
            return new FragmentQaBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_qa is invalid. Received: " + tag);
        case  27:
         if("layout/fragment_qareply_0".equals(tag)) {
            return new FragmentQareplyBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_qareply is invalid. Received: " + tag);
        case  28:
         if("layout/fragment_score_detail_0".equals(tag)) {
            return new FragmentScoreDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_score_detail is invalid. Received: " + tag);
        case  29:
         if("layout/fragment_score_list_0".equals(tag)) {
            return new FragmentScoreListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_score_list is invalid. Received: " + tag);
        case  30:
         if("layout/fragment_stu_create_question_0".equals(tag)) {
            return new FragmentStuCreateQuestionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_stu_create_question is invalid. Received: " + tag);
        case  31:
         if("layout/fragment_stu_management_0".equals(tag)) {
            return new FragmentStuManagementBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_stu_management is invalid. Received: " + tag);
        case  32:
         if("layout/fragment_stu_question_detail_0".equals(tag)) {
            return new FragmentStuQuestionDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_stu_question_detail is invalid. Received: " + tag);
        case  33:
         if("layout/fragment_stu_question_list_0".equals(tag)) {
            return new FragmentStuQuestionListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_stu_question_list is invalid. Received: " + tag);
        case  34:
         if("layout/fragment_task_detail_0".equals(tag)) {
            return new FragmentTaskDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_task_detail is invalid. Received: " + tag);
        case  35:
         if("layout/fragment_task_score_0".equals(tag)) {
            return new FragmentTaskScoreBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_task_score is invalid. Received: " + tag);
        case  36:
         if("layout/item_accessory_0".equals(tag)) {
            return new ItemAccessoryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_accessory is invalid. Received: " + tag);
        case  37:
         if("layout/item_btn_submit_0".equals(tag)) {
            return new ItemBtnSubmitBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_btn_submit is invalid. Received: " + tag);
        case  38:
         if("layout/item_communication_history_0".equals(tag)) {
            return new ItemCommunicationHistoryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_communication_history is invalid. Received: " + tag);
        case  39:
         if("layout/item_correct_home_tips_0".equals(tag)) {
            return new ItemCorrectHomeTipsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_correct_home_tips is invalid. Received: " + tag);
        case  40:
         if("layout/item_correct_home_work_0".equals(tag)) {
            return new ItemCorrectHomeWorkBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_correct_home_work is invalid. Received: " + tag);
        case  41:
         if("layout/item_danmu_0".equals(tag)) {
            return new ItemDanmuBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_danmu is invalid. Received: " + tag);
        case  42:
         if("layout/item_examination_info_0".equals(tag)) {
            return new ItemExaminationInfoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_examination_info is invalid. Received: " + tag);
        case  43:
         if("layout/item_filter_major_0".equals(tag)) {
            return new ItemFilterMajorBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_filter_major is invalid. Received: " + tag);
        case  44:
         if("layout/item_history_empty_0".equals(tag)) {
            return new ItemHistoryEmptyBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_history_empty is invalid. Received: " + tag);
        case  45:
         if("layout/item_interview_assessment_0".equals(tag)) {
            return new ItemInterviewAssessmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_interview_assessment is invalid. Received: " + tag);
        case  46:
         if("layout/item_learning_plan_0".equals(tag)) {
            return new ItemLearningPlanBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_learning_plan is invalid. Received: " + tag);
        case  47:
         if("layout/item_live_streaming_question_0".equals(tag)) {
            return new ItemLiveStreamingQuestionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_live_streaming_question is invalid. Received: " + tag);
        case  48:
         if("layout/item_new_commer_homework_0".equals(tag)) {
            return new ItemNewCommerHomeworkBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_new_commer_homework is invalid. Received: " + tag);
        case  49:
         if("layout/item_newcommer_group_0".equals(tag)) {
            return new ItemNewcommerGroupBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_newcommer_group is invalid. Received: " + tag);
        case  50:
         if("layout/item_qa_0".equals(tag)) {
            return new ItemQaBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_qa is invalid. Received: " + tag);
        case  51:
         if("layout/item_qa_date_0".equals(tag)) {
            return new ItemQaDateBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_qa_date is invalid. Received: " + tag);
        case  52:
         if("layout/item_score_list_0".equals(tag)) {
            return new ItemScoreListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_score_list is invalid. Received: " + tag);
        case  53:
         if("layout/item_score_list_top_0".equals(tag)) {
            return new ItemScoreListTopBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_score_list_top is invalid. Received: " + tag);
        case  54:
         if("layout/item_stu_management_0".equals(tag)) {
            return new ItemStuManagementBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_stu_management is invalid. Received: " + tag);
        // Index 55 is item_stu_management_2. It needs its own case even though the binding class
        // is close to that of item_stu_management at 54.
        case  55:
         // The tag here ends in "_2_0": the layout name ends in "_2", and "_0" is the same suffix
         // used by every other tag.
         if("layout/item_stu_management_2_0".equals(tag)) {
            return new ItemStuManagement2BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_stu_management_2 is invalid. Received: " + tag);
        case  56:
         if("layout/item_student_info_0".equals(tag)) {
            return new ItemStudentInfoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_student_info is invalid. Received: " + tag);
        case  57:
         if("layout/item_survey_title_date_0".equals(tag)) {
            return new ItemSurveyTitleDateBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_survey_title_date is invalid. Received: " + tag);
        case  58:
         if("layout/item_task_score_0".equals(tag)) {
            return new ItemTaskScoreBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_task_score is invalid. Received: " + tag);
        case  59:
         if("layout/layout_desire_0".equals(tag)) {
            return new LayoutDesireBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_desire is invalid. Received: " + tag);
        case  60:
         if("layout/layout_mp_loading_0".equals(tag)) {
            return new LayoutMpLoadingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_mp_loading is invalid. Received: " + tag);
        case  61:
         if("layout/layout_mp_option_0".equals(tag)) {
            return new LayoutMpOptionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_mp_option is invalid. Received: " + tag);
        case  62:
         if("layout/layout_new_commer_manager_0".equals(tag)) {
            return new LayoutNewCommerManagerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_new_commer_manager is invalid. Received: " + tag);
        case  63:
         if("layout/layout_new_commer_teacher_0".equals(tag)) {
            return new LayoutNewCommerTeacherBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_new_commer_teacher is invalid. Received: " + tag);
        case  64:
         if("layout/layout_rv_data_0".equals(tag)) {
            return new LayoutRvDataBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_rv_data is invalid. Received: " + tag);
        case  65:
         if("layout/plan_search_result_0".equals(tag)) {
            return new PlanSearchResultBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for plan_search_result is invalid. Received: " + tag);
        case  66:
         if("layout/pop_homework_notice_0".equals(tag)) {
            return new PopHomeworkNoticeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for pop_homework_notice is invalid. Received: " + tag);
        case  67:
         if("layout/pop_teacher_qa_0".equals(tag)) {
            return new PopTeacherQaBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for pop_teacher_qa is invalid. Received: " + tag);
        case  68:
         if("layout/pop_teacher_qa_bottom_0".equals(tag)) {
            return new PopTeacherQaBottomBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for pop_teacher_qa_bottom is invalid. Received: " + tag);
        // Index 69 is the highest case and matches the final entry of layoutIdToIndex.
        case  69:
         if("layout/pop_teacher_stu_0".equals(tag)) {
            // Like every other branch, this builds the binding directly from the given component
            // and view.
            return new PopTeacherStuBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for pop_teacher_stu is invalid. Received: " + tag);
      }
    }
    // Reached only when the layout id is not in layoutIdToIndex. Returning null, instead of
    // throwing, leaves the id free for another mapper to resolve.
    return null;
  }

  /**
   * Overload for layouts whose inflation produces several root views. No layout in this module has
   * a case here. For a known layout it only checks that the first view carries a tag, then returns
   * null, whether the layout id is recognised or not.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
      int layoutId) {
    // A null or empty array returns null before any lookup, so views[0] below is never read from
    // an empty array.
    if(views == null || views.length == 0) {
      return null;
    }
    // The same index lookup as the single-view overload, where 0 means the id is not one of this
    // module's layouts.
    int localizedLayoutId = layoutIdToIndex.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked; the tags of any later views in the array are not
      // read.
      final Object tag = views[0].getTag();
      // As in the single-view path, a known layout whose first view has no tag is an error and
      // throws. It does not fall back to returning null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // Every path through this overload that does not throw ends here. Even a recognised layout
    // with a tagged first view returns null, since this module builds no multi-root bindings.
    return null;
  }

  /**
   * Turns a tag string such as "layout/item_qa_0" back into the R.layout id for that layout. The
   * first use of InnerLayoutIdLookup here triggers its static initializer, so the 69-entry map is
   * built at that point rather than when this class loads.
   */
  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0 before the map is touched, so the lookup never runs on a null key.
    if (tag == null) {
      return 0;
    }
    // The key has to match exactly, including the "layout/" prefix and the "_0" suffix. "item_qa"
    // or "layout/item_qa" without the suffix is not found.
    Integer tmpVal = InnerLayoutIdLookup.layoutNameToId.get(tag);
    // A tag that is not in the map gives 0, the same value as a null tag. Callers therefore cannot
    // tell an unknown tag from a missing one.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Resolves a binding-variable id to its name through InnerBrLookup, which is built on the first
   * call. For example, 4 gives "message". Ids 0 through 5 are defined; any other id returns null
   * because SparseArray.get returns null for an absent key.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // No default value is applied, so a missing id passes null straight back to the caller.
    String tmpVal = InnerBrLookup.brIdToName.get(localId);
    return tmpVal;
  }

  /**
   * Holder for the variable-id table. As a separate static nested class, its table is filled only
   * when convertBrIdToString first reads it, not when the enclosing mapper loads.
   */
  private static class InnerBrLookup {
    /**
     * Capacity 6 equals the six entries put below, ids 0 to 5.
     */
    static final SparseArray<String> brIdToName = new SparseArray<String>(6);
    static {
      // Id 0, "_all", is the shared id that stands for every variable at once. The names from 1 to
      // 5 are in alphabetical order.
      brIdToName.put(0, "_all");
      brIdToName.put(1, "buttonText");
      brIdToName.put(2, "clickCallBack");
      brIdToName.put(3, "hintText");
      brIdToName.put(4, "message");
      // Id 5, "title", is the highest id defined here. A new variable would need the next free id
      // and its name added to this table.
      brIdToName.put(5, "title");
    }
  }

  /**
   * Holder for the tag-to-layout map. Its static initializer runs on first access from
   * getLayoutId, so a mapper that only builds bindings from resource ids never fills this map.
   */
  private static class InnerLayoutIdLookup {
    /**
     * Initial capacity 69 for 69 entries. HashMap rounds that up to a table of 128, and at the
     * default load factor of 0.75 the resize point is 96, so all 69 puts fit without a resize.
     */
    static final HashMap<String, Integer> layoutNameToId = new HashMap<String, Integer>(69);
    static {
      // Each key is the exact tag string that the matching switch case in getDataBinder compares
      // against, and each value is the resource id used as the key in layoutIdToIndex. The three
      // tables therefore have to be kept in step by hand.
      layoutNameToId.put("layout/activity_communication_history_0", R.layout.activity_communication_history);
      layoutNameToId.put("layout/activity_job_0", R.layout.activity_job);
      layoutNameToId.put("layout/activity_live_0", R.layout.activity_live);
      layoutNameToId.put("layout/activity_live_detail_0", R.layout.activity_live_detail);
      layoutNameToId.put("layout/activity_load_file_0", R.layout.activity_load_file);
      layoutNameToId.put("layout/activity_new_comer_0", R.layout.activity_new_comer);
      layoutNameToId.put("layout/activity_rescuit_guide_0", R.layout.activity_rescuit_guide);
      layoutNameToId.put("layout/activity_search_plan_0", R.layout.activity_search_plan);
      layoutNameToId.put("layout/activity_stu_question_list_0", R.layout.activity_stu_question_list);
      layoutNameToId.put("layout/discover_item_activity_0", R.layout.discover_item_activity);
      layoutNameToId.put("layout/discover_item_live_0", R.layout.discover_item_live);
      layoutNameToId.put("layout/discover_item_title_activity_0", R.layout.discover_item_title_activity);
      layoutNameToId.put("layout/discover_item_title_live_0", R.layout.discover_item_title_live);
      layoutNameToId.put("layout/fragment_activity_0", R.layout.fragment_activity);
      layoutNameToId.put("layout/fragment_add_record_0", R.layout.fragment_add_record);
      layoutNameToId.put("layout/fragment_correct_home_work_0", R.layout.fragment_correct_home_work);
      layoutNameToId.put("layout/fragment_discover_0", R.layout.fragment_discover);
      layoutNameToId.put("layout/fragment_job_0", R.layout.fragment_job);
      layoutNameToId.put("layout/fragment_learn_plan_0", R.layout.fragment_learn_plan);
      layoutNameToId.put("layout/fragment_live_streaming_0", R.layout.fragment_live_streaming);
      layoutNameToId.put("layout/fragment_live_streaming_detail_0", R.layout.fragment_live_streaming_detail);
      layoutNameToId.put("layout/fragment_live_streaming_detail_author_0", R.layout.fragment_live_streaming_detail_author);
      layoutNameToId.put("layout/fragment_live_streaming_detail_question_0", R.layout.fragment_live_streaming_detail_question);
      layoutNameToId.put("layout/fragment_new_comer_course_0", R.layout.fragment_new_comer_course);
      layoutNameToId.put("layout/fragment_newcomer_0", R.layout.fragment_newcomer);
      layoutNameToId.put("layout/fragment_qa_0", R.layout.fragment_qa);
      layoutNameToId.put("layout/fragment_qareply_0", R.layout.fragment_qareply);
      layoutNameToId.put("layout/fragment_score_detail_0", R.layout.fragment_score_detail);
      layoutNameToId.put("layout/fragment_score_list_0", R.layout.fragment_score_list);
      layoutNameToId.put("layout/fragment_stu_create_question_0", R.layout.fragment_stu_create_question);
      layoutNameToId.put("layout/fragment_stu_management_0", R.layout.fragment_stu_management);
      layoutNameToId.put("layout/fragment_stu_question_detail_0", R.layout.fragment_stu_question_detail);
      layoutNameToId.put("layout/fragment_stu_question_list_0", R.layout.fragment_stu_question_list);
      layoutNameToId.put("layout/fragment_task_detail_0", R.layout.fragment_task_detail);
      layoutNameToId.put("layout/fragment_task_score_0", R.layout.fragment_task_score);
      layoutNameToId.put("layout/item_accessory_0", R.layout.item_accessory);
      layoutNameToId.put("layout/item_btn_submit_0", R.layout.item_btn_submit);
      layoutNameToId.put("layout/item_communication_history_0", R.layout.item_communication_history);
      layoutNameToId.put("layout/item_correct_home_tips_0", R.layout.item_correct_home_tips);
      layoutNameToId.put("layout/item_correct_home_work_0", R.layout.item_correct_home_work);
      layoutNameToId.put("layout/item_danmu_0", R.layout.item_danmu);
      layoutNameToId.put("layout/item_examination_info_0", R.layout.item_examination_info);
      layoutNameToId.put("layout/item_filter_major_0", R.layout.item_filter_major);
      layoutNameToId.put("layout/item_history_empty_0", R.layout.item_history_empty);
      layoutNameToId.put("layout/item_interview_assessment_0", R.layout.item_interview_assessment);
      layoutNameToId.put("layout/item_learning_plan_0", R.layout.item_learning_plan);
      layoutNameToId.put("layout/item_live_streaming_question_0", R.layout.item_live_streaming_question);
      layoutNameToId.put("layout/item_new_commer_homework_0", R.layout.item_new_commer_homework);
      layoutNameToId.put("layout/item_newcommer_group_0", R.layout.item_newcommer_group);
      layoutNameToId.put("layout/item_qa_0", R.layout.item_qa);
      layoutNameToId.put("layout/item_qa_date_0", R.layout.item_qa_date);
      layoutNameToId.put("layout/item_score_list_0", R.layout.item_score_list);
      layoutNameToId.put("layout/item_score_list_top_0", R.layout.item_score_list_top);
      layoutNameToId.put("layout/item_stu_management_0", R.layout.item_stu_management);
      // The key "layout/item_stu_management_2_0" maps to R.layout.item_stu_management_2 and
      // matches the tag literal checked in case 55.
      layoutNameToId.put("layout/item_stu_management_2_0", R.layout.item_stu_management_2);
      layoutNameToId.put("layout/item_student_info_0", R.layout.item_student_info);
      layoutNameToId.put("layout/item_survey_title_date_0", R.layout.item_survey_title_date);
      layoutNameToId.put("layout/item_task_score_0", R.layout.item_task_score);
      layoutNameToId.put("layout/layout_desire_0", R.layout.layout_desire);
      layoutNameToId.put("layout/layout_mp_loading_0", R.layout.layout_mp_loading);
      layoutNameToId.put("layout/layout_mp_option_0", R.layout.layout_mp_option);
      layoutNameToId.put("layout/layout_new_commer_manager_0", R.layout.layout_new_commer_manager);
      layoutNameToId.put("layout/layout_new_commer_teacher_0", R.layout.layout_new_commer_teacher);
      layoutNameToId.put("layout/layout_rv_data_0", R.layout.layout_rv_data);
      layoutNameToId.put("layout/plan_search_result_0", R.layout.plan_search_result);
      layoutNameToId.put("layout/pop_homework_notice_0", R.layout.pop_homework_notice);
      layoutNameToId.put("layout/pop_teacher_qa_0", R.layout.pop_teacher_qa);
      layoutNameToId.put("layout/pop_teacher_qa_bottom_0", R.layout.pop_teacher_qa_bottom);
      // Last of the 69 entries, one for each layout in layoutIdToIndex, and so for each case in
      // the single-view switch.
      layoutNameToId.put("layout/pop_teacher_stu_0", R.layout.pop_teacher_stu);
    }
  }
}
