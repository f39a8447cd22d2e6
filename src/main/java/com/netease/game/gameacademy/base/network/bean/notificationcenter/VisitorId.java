/*
 * Maps a response whose "object" key wraps a visitor id and a visitor token, both kept as strings
 * and exposed through getters and setters.
 */
package com.netease.game.gameacademy.base.network.bean.notificationcenter;

import com.google.gson.annotations.SerializedName;

public class VisitorId {
    @SerializedName("object")
    private ObjectBean mObject;

    public ObjectBean getObject() {
        return mObject;
    }

    public void setObject(ObjectBean object) {
        mObject = object;
    }

    public static class ObjectBean {

        @SerializedName("id")
        private String mId;
        @SerializedName("visitorToken")
        private String visitorToken;

        public String getId() {
            return mId;
        }

        public String getVisitorToken() {
            return visitorToken;
        }

        public void setId(String id) {
            mId = id;
        }

        public void setVisitorToken(String visitorToken) {
            this.visitorToken = visitorToken;
        }
    }
}
