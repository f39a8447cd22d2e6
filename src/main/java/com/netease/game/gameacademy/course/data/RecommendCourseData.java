/*
 * HomeData item carrying a title and an integer count. Both are fixed at construction and exposed
 * only through getters.
 */
package com.netease.game.gameacademy.course.data;

import com.netease.game.gameacademy.base.course.HomeData;

public class RecommendCourseData extends HomeData {

    private String title;
    private int count;
    public RecommendCourseData(String title, int count) {
        this.title=title;
        this.count=count;
    }

    public int getCount() {
        return count;
    }
    public String getTitle() {
        return title;
    }
}
