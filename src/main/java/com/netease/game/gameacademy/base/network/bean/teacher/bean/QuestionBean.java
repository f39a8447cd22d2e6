/*
 * Wraps a single QuestionDetailBean that Gson reads from the response's "object" key; mObject
 * stays null when that key is missing.
 */
package com.netease.game.gameacademy.base.network.bean.teacher.bean;

import com.google.gson.annotations.SerializedName;

public class QuestionBean {
    @SerializedName("object")
    private QuestionDetailBean mObject;

    public QuestionDetailBean getObject() {
        return mObject;
    }

    public void setObject(QuestionDetailBean mObject) {
        this.mObject = mObject;
    }

}
