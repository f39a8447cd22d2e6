/*
 * Holds one report reason's display text and whether it is the selected row. ReportActivity's
 * click callback keeps at most one bean checked.
 */
package com.netease.game.gameacademy.me.report;

public class ReportBean {

    private boolean checked;

    private String text;

    public String getText() {
        return text;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public void setText(String text) {
        this.text = text;
    }

}
