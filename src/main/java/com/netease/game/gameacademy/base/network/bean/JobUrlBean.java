/*
 * Gson reads the address two levels down, under "object" and then "url"; getObject() is null when
 * the reply lacks "object", so check it before calling getUrl().
 */
package com.netease.game.gameacademy.base.network.bean;

import com.google.gson.annotations.SerializedName;

/** data of /api/academy/config/index/employment: the job page's address. */
public class JobUrlBean {
    @SerializedName("object")
    private ObjectBean mObject;

    public ObjectBean getObject() {
        return mObject;
    }

    public static class ObjectBean {
        @SerializedName("url")
        private String mUrl;

        public String getUrl() {
            return mUrl;
        }
    }
}
