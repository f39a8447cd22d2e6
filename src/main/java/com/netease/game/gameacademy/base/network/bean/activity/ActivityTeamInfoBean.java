/*
 * Maps an "object" response holding one team: its id, activity, captain id, name and free-form
 * info.
 */
package com.netease.game.gameacademy.base.network.bean.activity;

import com.google.gson.annotations.SerializedName;

public class ActivityTeamInfoBean {

    @SerializedName("object")
    public ObjectBean mObject;

    public static class ObjectBean {

        @SerializedName("activityId")
        public long mActivityId;
        @SerializedName("captainId")
        public long mCaptainId;
        @SerializedName("id")
        public long mId;
        @SerializedName("name")
        public String mName;
        /**
         * The JSON key is "info" like the others, despite the missing m prefix.
         */
        @SerializedName("info")
        public String info;
    }
}
