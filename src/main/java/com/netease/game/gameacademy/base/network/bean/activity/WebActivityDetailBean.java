/*
 * Maps an "object" response whose only content is a workUrl string. Both getters return null when
 * their key is absent.
 */
package com.netease.game.gameacademy.base.network.bean.activity;

import com.google.gson.annotations.SerializedName;

public class WebActivityDetailBean {

    @SerializedName("object")
    private ObjectBean mObject;

    public ObjectBean getObject() {
        return mObject;
    }

    public void setObject(ObjectBean object) {
        mObject = object;
    }

    public static class ObjectBean {

        @SerializedName("workUrl")
        private String mWorkUrl;

        public String getWorkUrl() {
            return mWorkUrl;
        }

        public void setWorkUrl(String workUrl) {
            mWorkUrl = workUrl;
        }
    }
}
