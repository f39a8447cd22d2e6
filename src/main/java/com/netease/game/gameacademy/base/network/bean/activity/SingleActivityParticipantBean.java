/*
 * Maps an "object" response to one participation record, reusing
 * ActivityParticipantBean.DatasBean.
 */
package com.netease.game.gameacademy.base.network.bean.activity;

import com.google.gson.annotations.SerializedName;

public class SingleActivityParticipantBean {

    @SerializedName("object")
    public ActivityParticipantBean.DatasBean mObject;

}
