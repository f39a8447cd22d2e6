/*
 * Immutable pair of a display title and a selected flag, both set once in the constructor and only
 * read afterward.
 */
package com.netease.game.gameacademy.base.video;

public class BottomDialogItemBean {
    private String title;
    private boolean selected;

    public BottomDialogItemBean(String title, boolean selected) {
        this.title = title;
        this.selected = selected;
    }

    public String getTitle() {
        return title;
    }

    public boolean isSelected() {
        return selected;
    }
}
