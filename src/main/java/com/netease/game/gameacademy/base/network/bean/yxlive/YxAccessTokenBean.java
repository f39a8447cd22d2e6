package com.netease.game.gameacademy.base.network.bean.yxlive;

import com.google.gson.annotations.SerializedName;

/** object of YunxinLiveService.getLiveAccessToken: the live room's access token. */
public class YxAccessTokenBean {
    @SerializedName("accessToken")
    private String mAccessToken;

    public String getAccessToken() {
        return mAccessToken;
    }
}
