package com.netease.game.gameacademy.me.study_statistics;

/**
 * One legend row under the pie chart: a category name, its study time as text and its slice color (a color value).
 */
public class PieListData {
    public String title;
    public String value;
    public int color;

    public PieListData(String title, String value, int color) {
        this.title = title;
        this.value = value;
        this.color = color;
    }
}
