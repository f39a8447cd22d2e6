/*
 * Immutable pair of an item id and its display name, both fixed at construction and read through
 * getters.
 */
package com.netease.game.gameacademy.course.course;

public class CourseListBeen {

    private long itemId;
    private String itemName;

    public CourseListBeen(long itemId, String itemName) {
        this.itemId = itemId;
        this.itemName = itemName;
    }

    public long getItemId() {
        return itemId;
    }

    public String getItemName() {
        return itemName;
    }
}
