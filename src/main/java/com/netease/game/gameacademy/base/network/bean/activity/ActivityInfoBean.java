/*
 * Maps an "object" response to a single ActivityBaseBean, which is null when the key is absent.
 */
package com.netease.game.gameacademy.base.network.bean.activity;

import com.google.gson.annotations.SerializedName;

public class ActivityInfoBean {

    @SerializedName("object")
    private ActivityBaseBean mObject;

    public ActivityBaseBean getObject() {
        return mObject;
    }

    public void setObject(ActivityBaseBean object) {
        mObject = object;
    }

}
