package com.netease.game.gameacademy.base.utils.actionsheet;

/**
 * One row of an action sheet: its text, what a tap runs, and its text colour (0 = the sheet's
 * default colour).
 */
public class ActionItemBean {
    private final String title;
    private final Runnable action;
    private final int textColor;

    public ActionItemBean(String title, Runnable action, int textColor) {
        this.title = title;
        this.action = action;
        this.textColor = textColor;
    }

    public String getTitle() {
        return title;
    }

    public Runnable getAction() {
        return action;
    }

    public int getTextColor() {
        return textColor;
    }
}
