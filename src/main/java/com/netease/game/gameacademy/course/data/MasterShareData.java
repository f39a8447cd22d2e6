/*
 * HomeData item holding one course. When built with no argument, getCourse returns null.
 */
package com.netease.game.gameacademy.course.data;

import com.netease.game.gameacademy.base.course.HomeData;
import com.netease.game.gameacademy.base.network.bean.course.CourseBaseBean;

public class MasterShareData extends HomeData {

    private CourseBaseBean course;

    public MasterShareData(){
        super();
    }
    public CourseBaseBean getCourse() {
        return course;
    }

    public MasterShareData(CourseBaseBean course) {
        // Stores the course by reference.
        this.course = course;
    }
}
