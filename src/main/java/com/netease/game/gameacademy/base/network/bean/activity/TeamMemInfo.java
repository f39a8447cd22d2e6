/*
 * Maps one team member: the captain flag, info, record id and user id. The nested UserInfo,
 * DataBean and FieldsBean classes are not fields of TeamMemInfo. They are separate types that
 * callers reach through this class's name.
 */
package com.netease.game.gameacademy.base.network.bean.activity;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class TeamMemInfo {

    @SerializedName("captain")
    public boolean isCaptain;
    @SerializedName("info")
    public String info;
    @SerializedName("id")
    public long mId;
    @SerializedName("userId")
    public long mUserId;

    /**
     * Pairs a name and phone DataBean with a list of key and title FieldsBean entries.
     */
    public static class UserInfo {
        @SerializedName("data")
        public DataBean mdata;

        @SerializedName("fields")
        public List<FieldsBean> mFields;
    }

    public static class DataBean {
        @SerializedName("name")
        public String mName;
        @SerializedName("phone")
        public String mPhone;
    }

    public static class FieldsBean {
        @SerializedName("key")
        public String mKey;
        @SerializedName("title")
        public String mTitle;
    }

}
