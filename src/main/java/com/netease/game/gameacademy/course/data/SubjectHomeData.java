/*
 * HomeData item holding a list of courses, stored by reference. The no-argument constructor leaves
 * the list null.
 */
package com.netease.game.gameacademy.course.data;

import com.netease.game.gameacademy.base.course.HomeData;
import com.netease.game.gameacademy.base.network.bean.course.CourseBaseBean;

import java.util.List;

public class SubjectHomeData extends HomeData {

    private List<CourseBaseBean> courses;

    public SubjectHomeData(){
        super();
    }
    public List<CourseBaseBean> getCourses() {
        return courses;
    }

    public SubjectHomeData(List<CourseBaseBean> list) {
        // Null is accepted, and getCourses will return it.
        this.courses = list;
    }
}
