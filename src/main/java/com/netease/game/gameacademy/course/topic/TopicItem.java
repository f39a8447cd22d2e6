/*
 * A home-list data item whose constructor records just a topic's title and cover string, the two
 * values the topic row binder reads.
 */
package com.netease.game.gameacademy.course.topic;

import com.netease.game.gameacademy.base.course.HomeData;

public class TopicItem extends HomeData {

    public TopicItem(String title, int id, int categoryId, String cover) {

        this.title = title;
        this.cover = cover;
    }

    private String cover;
    private String title;

    public String getCover() {
        return cover;
    }

    public String getTitle() {
        return title;
    }
}
