/*
 * Wraps one course bean as a list item and keeps its own first-in-section flag, which the list
 * binder reads to set the row's top margin.
 */
package com.netease.game.gameacademy.base.course;

import com.netease.game.gameacademy.base.network.bean.course.CourseBaseBean;

public class CourseData extends HomeData {
    private CourseBaseBean bean;
    private boolean first2 = false;

    public CourseData(CourseBaseBean bean) {
        this.bean = bean;
    }

    @Override
    public boolean isFirst() {
        return first2;
    }

    @Override
    public void setFirst(boolean first) {
        this.first2 = first;
    }

    public CourseBaseBean getBean() {
        return bean;
    }
}
