package com.netease.game.gameacademy.base.network.bean.newcomer;

import com.google.gson.annotations.SerializedName;

/** data of LiveService.getLiveUrl: the play address of a live channel. */
public class LiveUrlBean {
    @SerializedName("object")
    private ObjectBean mObject;

    public ObjectBean getObject() {
        return mObject;
    }

    public static class ObjectBean {
        @SerializedName("mobileUrl")
        private String mMobileUrl;

        public String getMobileUrl() {
            return mMobileUrl;
        }
    }
}
