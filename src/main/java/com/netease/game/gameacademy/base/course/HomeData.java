/*
 * Base list item carrying only a first-item flag, which defaults to false.
 */
package com.netease.game.gameacademy.base.course;

public class HomeData {
    private boolean first = false;

    public boolean isFirst() {
        return first;
    }

    public void setFirst(boolean first) {
        this.first = first;
    }
}
