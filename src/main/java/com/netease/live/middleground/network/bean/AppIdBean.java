/*
 * Holds an application id and two endpoint strings, which Gson maps from JSON keys of the same
 * names. The getters and setters only store and return values, with no checks or defaults, so
 * absent keys stay null.
 */
package com.netease.live.middleground.network.bean;

import com.google.gson.annotations.SerializedName;

public class AppIdBean {
    @SerializedName("appId")
    private String appId;
    @SerializedName("imEndpoint")
    private String imEndpoint;
    @SerializedName("liveEndpoint")
    private String liveEndpoint;

    public String getAppId() {
        return appId;
    }

    public String getImEndpoint() {
        return imEndpoint;
    }

    public String getLiveEndpoint() {
        return liveEndpoint;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public void setImEndpoint(String imEndpoint) {
        this.imEndpoint = imEndpoint;
    }

    public void setLiveEndpoint(String liveEndpoint) {
        this.liveEndpoint = liveEndpoint;
    }
}
