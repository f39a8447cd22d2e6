/*
 * Receives course results from CourseRepository, which it subscribes to under the category id
 * passed to the constructor, and pushes them into a CourseListDataFragment. Category lists go out
 * through three LiveData fields via postValue, so they may be delivered from any thread. Course
 * lists are written straight into the fragment's items, which are reached through the
 * CourseListDataListener given to setDataListener. Each list callback follows the same order:
 * reset loadedCount when isSub is true, let applyCourseList clear items or settle paging, append
 * the wrapped beans, advance loadedCount, then refresh the adapter.
 */
package com.netease.game.gameacademy.course.course;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.netease.game.gameacademy.base.course.CourseData;
import com.netease.game.gameacademy.base.network.bean.course.CourseBaseBean;
import com.netease.game.gameacademy.base.network.bean.course.CourseCategoryBean;
import com.netease.game.gameacademy.base.network.bean.master.MasterShareCategoryBean;
import com.netease.game.gameacademy.base.network.bean.subject.SubjectCategoryBean;
import com.netease.game.gameacademy.course.CourseRepository;
import com.netease.game.gameacademy.course.data.MasterShareData;
import com.netease.game.gameacademy.course.data.SubjectData;

import java.util.List;

public class CourseCategoryViewModel extends AndroidViewModel implements ICourseListListener{

    private MutableLiveData<List<CourseCategoryBean.ArrayBean.DatasBean>> categoryLiveData = new MutableLiveData<>();
    private MutableLiveData<List<MasterShareCategoryBean.ArrayBean.DatasBean>> masterShareCategoryLiveData = new MutableLiveData<>();
    private MutableLiveData<List<SubjectCategoryBean.ArrayBean.DatasBean>> subjectCategoryLiveData = new MutableLiveData<>();

    /**
     * Null until setDataListener is called, and list callbacks that arrive before then are
     * dropped. Any implementation other than CourseListDataListener would fail the casts below.
     */
    private ICourseDataListener dataListener;

    /**
     * Registers with the repository at once, so results can start arriving before setDataListener
     * has run.
     */
    public CourseCategoryViewModel(long categoryId,@NonNull Application application) {
        super(application);
        loadCategory(categoryId);
    }

    @Override
    public void onCourseListLoaded(List<CourseBaseBean> list, boolean isSub) {
        if (dataListener != null){
            // The listener always wraps the fragment that shows the results
            CourseListDataFragment fragment = ((CourseListDataListener) dataListener).fragment;
            // Resetting to 0 first makes applyCourseList treat the list as a fresh first page and
            // clear items. For example, a refresh of 20 beans ends with loadedCount 20, which is
            // the offset of the next page.
            if (isSub) {
                fragment.loadedCount = 0;
            }
            fragment.applyCourseList(list);
            for (CourseBaseBean courseBaseBean : list) {
                SubjectData subjectData = new SubjectData(courseBaseBean);
                fragment.items.add(subjectData);
            }
            // Only the last item ends up checked, and the subject binder hides the divider of a
            // checked row. With 3 items, rows 0 and 1 show a divider and row 2 does not.
            for (int i = 0; i < fragment.items.size(); i++) {
                SubjectData subjectData = (SubjectData) fragment.items.get(i);
                if (i < fragment.items.size() - 1) {
                    subjectData.setChecked(false);
                } else {
                    subjectData.setChecked(true);
                }
            }
            // With no category header, item defaultIndex (0) is marked first, and the subject
            // binder draws that row with a 20dp top margin instead of 4dp.
            if (fragment.noCategory && fragment.items.size() > 0) {
                fragment.items.get(CourseListDataFragment.defaultIndex).setFirst(true);
            }
            fragment.addLoadedCount(list.size());
            fragment.adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onSubjectCategoriesLoaded(List<SubjectCategoryBean.ArrayBean.DatasBean> list) {
        subjectCategoryLiveData.postValue(list);
    }

    @Override
    public void onMasterShareCategoriesLoaded(List<MasterShareCategoryBean.ArrayBean.DatasBean> lis) {
        masterShareCategoryLiveData.postValue(lis);
    }

    @Override
    public void onCoursePageLoaded(List<CourseBaseBean> list, int order, boolean isSub) {
        if (dataListener != null){
            CourseListDataFragment fragment = ((CourseListDataListener) dataListener).fragment;
            // Results for another sort order belong to the other tab
            if (order == fragment.order) {
                if (isSub) {
                    fragment.loadedCount = 0;
                }
                fragment.applyCourseList(list);
                for (CourseBaseBean courseBaseBean : list) {
                    // Wraps each bean as CourseData, which the fragment's adapter draws with
                    // CourseListItemDataBinder.
                    CourseData courseData = new CourseData(courseBaseBean);
                    fragment.items.add(courseData);
                }
                fragment.addLoadedCount(list.size());
                fragment.adapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void onCourseListAppended(List<CourseBaseBean> list, boolean isSub) {
        if (dataListener != null){
            CourseListDataFragment fragment = ((CourseListDataListener) dataListener).fragment;
            if (isSub) {
                fragment.loadedCount = 0;
            }
            fragment.applyCourseList(list);
            for (CourseBaseBean courseBaseBean : list) {
                // Each bean here becomes MasterShareData, so this callback fills the master-share
                // list; unlike onCourseListLoaded, no row is marked checked.
                MasterShareData masterShareData = new MasterShareData(courseBaseBean);
                fragment.items.add(masterShareData);
            }
            if (fragment.noCategory && fragment.items.size() > 0) {
                fragment.items.get(CourseListDataFragment.defaultIndex).setFirst(true);
            }
            fragment.addLoadedCount(list.size());
            fragment.adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onCourseCategoriesLoaded(List<CourseCategoryBean.ArrayBean.DatasBean> list) {
        categoryLiveData.postValue(list);
    }

    /**
     * The fragment also calls this again when it becomes visible and hasListener reports that this
     * view model is no longer registered.
     */
    public void loadCategory(long categoryId){
        CourseRepository.getInstance().addListener(categoryId, this);
    }

    public MutableLiveData<List<CourseCategoryBean.ArrayBean.DatasBean>> getCategoryLiveData() {
        return categoryLiveData;
    }

    public MutableLiveData<List<MasterShareCategoryBean.ArrayBean.DatasBean>> getMasterShareCategoryLiveData() {
        return masterShareCategoryLiveData;
    }

    public MutableLiveData<List<SubjectCategoryBean.ArrayBean.DatasBean>> getSubjectCategoryLiveData() {
        return subjectCategoryLiveData;
    }

    public void setDataListener(ICourseDataListener dataListener) {
        this.dataListener = dataListener;
    }
}
