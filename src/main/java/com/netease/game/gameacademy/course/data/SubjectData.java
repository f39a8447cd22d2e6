/*
 * HomeData item that pairs one course with a mutable checked flag. The flag starts false and
 * changes only through setChecked.
 */
package com.netease.game.gameacademy.course.data;

import com.netease.game.gameacademy.base.course.HomeData;
import com.netease.game.gameacademy.base.network.bean.course.CourseBaseBean;

public class SubjectData extends HomeData {

    private CourseBaseBean course;
    private boolean checked;

    /**
     * Leaves course null and checked false.
     */
    public SubjectData(){
        super();
    }
    public CourseBaseBean getCourse() {
        return course;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    /**
     * Stores the course by reference; checked still starts false.
     */
    public SubjectData(CourseBaseBean course) {

        this.course = course;
    }
}
