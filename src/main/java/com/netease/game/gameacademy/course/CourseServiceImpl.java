/*
 * Implements the course service interface by delegating category lookups, detail navigation and
 * refreshes to the CourseRepository singleton and the router. getCourseName instead searches the
 * app-wide NShow category data, and getCurrentCourseId returns a fixed constant.
 */
package com.netease.game.gameacademy.course;

import android.app.Activity;
import android.content.Context;

import com.netease.game.gameacademy.base.App;
import com.netease.game.gameacademy.base.network.bean.course.CourseCategoryBean;
import com.netease.game.gameacademy.base.network.bean.nshow.NShowCategoryBean;
import com.netease.game.gameacademy.base.router.RouterUtils;
import com.netease.game.gameacademy.base.router.interfaces.ICourseService;

import java.util.Collections;
import java.util.List;

public class CourseServiceImpl implements ICourseService {
    @Override
    public void init(Context context) {

    }

    @Override
    public String getCategoryName(long id, int innerCategoryId) {
        return CourseRepository.getInstance().getCategoryName(id, innerCategoryId);
    }

    @Override
    public String getCategoryTitle(long id) {
        // Calls the one-argument overload of the repository's getCategoryName.
        return CourseRepository.getInstance().getCategoryName(id);
    }

    @Override
    public List<CourseCategoryBean.ArrayBean.DatasBean> getCategories() {
        List<CourseCategoryBean.ArrayBean.DatasBean> categoryBeans =
                CourseRepository.getInstance().getCourseCategories();
        // Sorts the list the repository returned, in place, by the elements' natural Comparable
        // order.
        Collections.sort(categoryBeans);
        return categoryBeans;
    }

    @Override
    public void openCourseDetail(Activity activity, long id, int position) {
        // Only the id and position go to the router; the activity argument is not used.
        RouterUtils.openCourseDetail(
                id,
                position
        );
    }

    @Override
    public long getCurrentCourseId() {
        // Always the constant 604800000 (1000·60·60·24·7), computed in int arithmetic and within
        // int range.
        return 1000 * 60 * 60 * 24 * 7;
    }

    @Override
    public void refreshCategories() {
        CourseRepository.getInstance().refreshHomeViewModel();
    }

    @Override
    public String getCourseName(long categoryId) {
        // Each level is null-checked, so missing category data falls through to the default name.
        if (App.getNshowCategory() != null
                && App.getNshowCategory().getArray() != null
                && App.getNshowCategory().getArray().getDatas() != null) {
            for (NShowCategoryBean.ArrayBean.DatasBean subjectCategory :
                    App.getNshowCategory()
                            .getArray()
                            .getDatas()) {
                // Linear search that returns the first category whose id matches; with no match,
                // the fixed default string is returned.
                if (subjectCategory.getId() == categoryId) {
                    return subjectCategory.getName();
                }
            }
        }
        return "其他";
    }
}
