package com.netease.live.middleground.network.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/** The danmu roles (avatars) a live offers. */
public class LiveRoleListBean {

    @SerializedName("list")
    private List<DanmuRoleBean> list;

    public List<DanmuRoleBean> getList() {
        return list;
    }
}
