/*
 * Maps one danmaku message: a cmd string plus a data group holding a list of DanmuContentBean
 * entries. isPub() tests the command.
 */
package com.netease.game.gameacademy.base.network.bean.activity;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class DanmuBean {

    @SerializedName("data")
    public DataBean data;
    @SerializedName("cmd")
    public String cmd;

    public static class DataBean {

        @SerializedName("group")
        public String group;
        @SerializedName("list")
        public List<DanmuContentBean> list;
    }

    public boolean isPub() {
        // Null-safe and case-sensitive: a null cmd or "PUB" gives false.
        return TextUtils.equals(cmd, "pub");
    }
}
