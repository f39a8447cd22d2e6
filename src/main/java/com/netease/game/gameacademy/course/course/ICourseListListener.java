/*
 * Declares callbacks that deliver loaded data: category lists for courses, subjects and master
 * shares, and course lists that are either loaded fresh or appended. Each course list callback
 * comes with a flag saying whether another page exists. onCoursePageLoaded also carries the course
 * order the page belongs to.
 */
package com.netease.game.gameacademy.course.course;

import com.netease.game.gameacademy.base.network.bean.course.CourseBaseBean;
import com.netease.game.gameacademy.base.network.bean.course.CourseCategoryBean;
import com.netease.game.gameacademy.base.network.bean.master.MasterShareCategoryBean;
import com.netease.game.gameacademy.base.network.bean.subject.SubjectCategoryBean;

import java.util.List;

public interface ICourseListListener {

    void onCourseCategoriesLoaded(List<CourseCategoryBean.ArrayBean.DatasBean> categories);

    void onCourseListLoaded(List<CourseBaseBean> courses, boolean hasNext);

    void onCourseListAppended(List<CourseBaseBean> courses, boolean hasNext);

    void onCoursePageLoaded(List<CourseBaseBean> allAry, int courseOrder, boolean hasNext);

    void onSubjectCategoriesLoaded(List<SubjectCategoryBean.ArrayBean.DatasBean> subjectCategories);

    void onMasterShareCategoriesLoaded(List<MasterShareCategoryBean.ArrayBean.DatasBean> masterShareCategories);

}
