/*
 * Gson model that reads the response's "view" string into mouldBoard. Because the JSON key is
 * fixed by the annotation, renaming the Java field does not change parsing.
 */
package com.netease.game.gameacademy.base.network.bean.course;

import com.google.gson.annotations.SerializedName;

public class HtmlMouldBoard {
    @SerializedName("view")
    private String mouldBoard;

    public String getMouldBoard() {
        return mouldBoard;
    }

    public void setMouldBoard(String mouldBoard) {
        this.mouldBoard = mouldBoard;
    }
}
