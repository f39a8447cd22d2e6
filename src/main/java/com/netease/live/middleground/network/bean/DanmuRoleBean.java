/*
 * Describes a role by name and picture URL, with id, type, creator number and live number, all
 * mapped by Gson. The public roleResId and selected fields have no annotation, so Gson still maps
 * them under their own names, and callers can also set them directly.
 */
package com.netease.live.middleground.network.bean;

import com.google.gson.annotations.SerializedName;

import java.util.Objects;

public class DanmuRoleBean {
    @SerializedName("name")
    private String name;
    @SerializedName("picUrl")
    private String picUrl;
    public int roleResId;
    @SerializedName("id")
    private int id;
    @SerializedName("type")
    private int type;
    @SerializedName("creatorUserNo")
    private String creatorUserNo;
    @SerializedName("liveNo")
    private String liveNo;
    public boolean selected;

    public DanmuRoleBean() {
    }

    /**
     * Builds a role from a name and picture only. id and type start at 0, and the other strings
     * start at null.
     */
    public DanmuRoleBean(String name, String pic) {
        this.name = name;
        this.picUrl = pic;
    }

    /**
     * Equality compares only name and picUrl, so roles with different ids, types or selection
     * states are equal when their name and picture match. hashCode uses the same pair.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        DanmuRoleBean that = (DanmuRoleBean) o;
        return Objects.equals(name, that.name)
                && Objects.equals(picUrl, that.picUrl);
    }

    public String getCreatorUserNo() {
        return creatorUserNo;
    }

    public int getId() {
        return id;
    }

    public String getLiveNo() {
        return liveNo;
    }

    public String getName() {
        return name;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public int getType() {
        return type;
    }

    @Override
    public int hashCode() {
        return Objects.hash(name, picUrl);
    }

    public void setCreatorUserNo(String creatorUserNo) {
        this.creatorUserNo = creatorUserNo;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setLiveNo(String liveNo) {
        this.liveNo = liveNo;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPicUrl(String picUrl) {
        this.picUrl = picUrl;
    }

    public void setType(int type) {
        this.type = type;
    }
}
