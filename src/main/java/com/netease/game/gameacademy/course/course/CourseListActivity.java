/*
 * Reads the library kind and the starting tab from the intent and titles the screen from
 * course_list_titles. It then observes the category LiveData of a CourseCategoryViewModel and asks
 * CourseRepository to load the categories of that same kind. In each branch the observer is
 * registered before the load is requested. Each emitted list is mapped to CourseListBeen (id,
 * name) pairs and handed to showTabs. showTabs swaps in a new pager adapter, rebuilds the
 * SlidingTabLayout from it and moves to the requested tab.
 */
package com.netease.game.gameacademy.course.course;

import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.netease.game.gameacademy.base.BaseActivity;
import com.netease.game.gameacademy.base.network.bean.course.CourseCategoryBean;
import com.netease.game.gameacademy.base.network.bean.master.MasterShareCategoryBean;
import com.netease.game.gameacademy.base.network.bean.subject.SubjectCategoryBean;
import com.netease.game.gameacademy.course.CourseRepository;
import com.netease.game.gameacademy.course.R;
import com.netease.game.gameacademy.course.databinding.ActivityCourseListBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * The library of one kind ("course_kind": 0 courses, 1 master shares, 2 subjects): a tab per
 * category of that kind, each a CourseListFragment, opened at the tab "course_position".
 */
@Route(path = "/course/CourseListActivity")
public class CourseListActivity extends BaseActivity<ActivityCourseListBinding> {

    /**
     * Kept in a field because showTabs passes it to every adapter it builds. Any value other than
     * 1 or 2, including the default 0, takes the course-category branch.
     */
    private int courseKind;
    /**
     * Listens under the repository's category key of this kind: 1000 + course_kind.
     */
    private CourseCategoryViewModel viewModel;

    @Override
    public int getLayoutId() {
        return R.layout.activity_course_list;
    }

    @Override
    public void init() {
        // A missing extra gives kind 0 (courses) and start position 0.
        courseKind = getIntent().getIntExtra("course_kind", 0);
        // Final so the three observer lambdas can capture it; every emission calls showTabs with
        // this same position.
        final int position = getIntent().getIntExtra("course_position", 0);
        // The kind doubles as the index into the course_list_titles string array.
        getDataBinding().titleBar.setTitle(getResources().getStringArray(R.array.course_list_titles)[courseKind]);
        getDataBinding().titleBar.setLeftListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The key is computed from the kind: master shares (kind 1) use 1001, and the default kind
        // 0 uses 1000.
        viewModel = new CourseCategoryViewModel(1000 + courseKind, getApplication());
        // The three branches differ only in bean type. Each one observes first, then requests the
        // load, and each bean's getId and getName feed CourseListBeen.
        if (courseKind == 1) {
            // With this activity as lifecycle owner, the callback runs only while the activity is
            // alive. Each new list replaces all pages and tabs.
            viewModel.getMasterShareCategoryLiveData().observe(this, categories -> {
                List<CourseListBeen> tabs = new ArrayList<>();
                for (MasterShareCategoryBean.ArrayBean.DatasBean category : categories) {
                    tabs.add(new CourseListBeen(category.getId(), category.getName()));
                }
                showTabs(tabs, position);
            });
            CourseRepository.getInstance().loadMasterShareCategories();
        } else if (courseKind == 2) {
            viewModel.getSubjectCategoryLiveData().observe(this, categories -> {
                List<CourseListBeen> tabs = new ArrayList<>();
                for (SubjectCategoryBean.ArrayBean.DatasBean category : categories) {
                    tabs.add(new CourseListBeen(category.getId(), category.getName()));
                }
                showTabs(tabs, position);
            });
            CourseRepository.getInstance().loadSubjectCategories();
        } else {
            // Kind 0 and any unlisted kind land here.
            viewModel.getCategoryLiveData().observe(this, categories -> {
                List<CourseListBeen> tabs = new ArrayList<>();
                for (CourseCategoryBean.ArrayBean.DatasBean category : categories) {
                    tabs.add(new CourseListBeen(category.getId(), category.getName()));
                }
                showTabs(tabs, position);
            });
            CourseRepository.getInstance().loadCourseCategories();
        }
    }

    /**
     * An empty list leaves the pager with no pages and the tab row with no tabs.
     */
    private void showTabs(List<CourseListBeen> tabs, int position) {
        // The adapter must be set before setViewPager, which reads the pager's adapter count and
        // page titles when it creates the tabs.
        getDataBinding().viewPager.setAdapter(new CourseListViewPagerAdapter(this, getSupportFragmentManager(), tabs, courseKind));
        // This runs before setCurrentItem, so the tab layout is already a page-change listener and
        // moves its selection and underline with the page.
        getDataBinding().tabLayout.setViewPager(getDataBinding().viewPager);
        // Position 0 is left as is. An out-of-range position is ignored rather than clamped; for
        // example, 5 with only 3 categories moves nothing.
        if (position > 0 && position < tabs.size()) {
            getDataBinding().viewPager.setCurrentItem(position);
        }
    }
}
