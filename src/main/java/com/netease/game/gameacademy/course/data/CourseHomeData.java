/*
 * HomeData item holding a list of courses. The no-argument constructor leaves the list null, so
 * getCourses can return null.
 */
package com.netease.game.gameacademy.course.data;

import com.netease.game.gameacademy.base.course.HomeData;
import com.netease.game.gameacademy.base.network.bean.course.CourseBaseBean;

import java.util.List;

public class CourseHomeData extends HomeData {

    private List<CourseBaseBean> courses;

    public CourseHomeData(){
        super();
    }
    public List<CourseBaseBean> getCourses() {
        return courses;
    }

    public CourseHomeData(List<CourseBaseBean> recommendCourse) {
        // The list is stored by reference, not copied here.
        this.courses = recommendCourse;
    }
}
