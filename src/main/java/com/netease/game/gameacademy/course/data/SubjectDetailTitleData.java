/*
 * HomeData item with a single title, which is null until setTitle assigns it.
 */
package com.netease.game.gameacademy.course.data;

import com.netease.game.gameacademy.base.course.HomeData;

public class SubjectDetailTitleData extends HomeData {

    private String title;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
