/*
 * HomeData item holding one title string, fixed at construction.
 */
package com.netease.game.gameacademy.course.data;

import com.netease.game.gameacademy.base.course.HomeData;

public class VideoRelateData extends HomeData {

    private String title;

    public String getTitle() {
        return title;
    }

    public VideoRelateData(String title) {

        this.title = title;
    }
}
