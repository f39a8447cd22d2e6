/*
 * Holds one share target: its label, the drawable resource shown as its icon, and a Runnable run
 * on tap, which may be null. All fields are set once.
 */
package com.netease.game.gameacademy.base.utils.actionsheet;

public class ShareItemBean {
    private String title;
    private int iconRes;
    private Runnable action;

    public ShareItemBean(String title, int iconRes, Runnable action) {
        this.title = title;
        this.iconRes = iconRes;
        this.action = action;
    }

    public int getIconRes() {
        return iconRes;
    }

    public Runnable getAction() {
        return action;
    }

    public String getTitle() {
        return title;
    }
}
