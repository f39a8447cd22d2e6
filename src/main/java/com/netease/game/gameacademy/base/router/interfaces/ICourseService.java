/*
 * Routing-service contract, an ARouter IProvider, for course data: listing and refreshing
 * categories, the current course id, opening a course detail screen, and resolving course and
 * category names from their ids.
 */
package com.netease.game.gameacademy.base.router.interfaces;

import android.app.Activity;

import com.alibaba.android.arouter.facade.template.IProvider;
import com.netease.game.gameacademy.base.network.bean.course.CourseCategoryBean;

import java.util.List;

public interface ICourseService extends IProvider {
    List<CourseCategoryBean.ArrayBean.DatasBean> getCategories();
    void refreshCategories();
    long getCurrentCourseId();
    void openCourseDetail(Activity activity,long courseId,int courseType);
    String getCourseName(long courseId);
    String getCategoryTitle(long categoryId);
    String getCategoryName(long categoryId,int courseType);
}
