package com.netease.live.middleground.network.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/** The quick danmu phrases a live offers. */
public class LiveQuickDanmuListBean {

    @SerializedName("list")
    private List<QuickDanmuBean> list;

    public List<QuickDanmuBean> getList() {
        return list;
    }
}
