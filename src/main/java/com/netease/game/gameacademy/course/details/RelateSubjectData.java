/*
 * Home-list data item that carries one course bean for a related-subject row; the course is null
 * until setCourse is called.
 */
package com.netease.game.gameacademy.course.details;

import com.netease.game.gameacademy.base.course.HomeData;
import com.netease.game.gameacademy.base.network.bean.course.CourseBaseBean;

public class RelateSubjectData extends HomeData {
    private CourseBaseBean course;

    public CourseBaseBean getCourse() {
        return course;
    }

    public void setCourse(CourseBaseBean course) {
        this.course = course;
    }
}
