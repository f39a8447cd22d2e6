/*
 * Gson holder for the response key liveConfig, kept as a raw String and null when absent.
 */
package com.netease.live.middleground.network.bean;

import com.google.gson.annotations.SerializedName;

public class UserConfig {

    @SerializedName("liveConfig")
    private String liveConfig;

    public String getLiveConfig() {
        return liveConfig;
    }

    public void setLiveConfig(String liveConfig) {
        this.liveConfig = liveConfig;
    }
}
