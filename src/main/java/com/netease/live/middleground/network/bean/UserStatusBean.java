/*
 * Gson target for a user's status in the live room named by liveNo: enter time, online flag, user
 * id and a type string. The type string alone decides isMuted.
 */
package com.netease.live.middleground.network.bean;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;
import com.netease.live.middleground.base.Constant;

public class UserStatusBean {

    @SerializedName("enterTime")
    private int enterTime;

    @SerializedName("liveNo")
    private String liveNo;

    @SerializedName("onlineStat")
    private boolean onlineStat;

    @SerializedName("type")
    private String type;

    @SerializedName("userId")
    private String userId;

    public int getEnterTime() {
        return enterTime;
    }

    public String getLiveNo() {
        return liveNo;
    }

    public String getType() {
        return type;
    }

    public String getUserId() {
        return userId;
    }

    /**
     * True when type equals the toString() of MUTED, BLACKLISTED or BLACKLISTED_MUTED, so a
     * blacklisted user also counts as muted. TextUtils.equals accepts null, so a missing type
     * returns false instead of throwing. The match is exact and case-sensitive.
     */
    public boolean isMuted() {
        return TextUtils.equals(Constant.UserType.MUTED.toString(), getType())
                || TextUtils.equals(Constant.UserType.BLACKLISTED.toString(), getType())
                || TextUtils.equals(Constant.UserType.BLACKLISTED_MUTED.toString(), getType());
    }

    public boolean isOnlineStat() {
        return onlineStat;
    }

    public void setEnterTime(int enterTime) {
        this.enterTime = enterTime;
    }

    public void setLiveNo(String liveNo) {
        this.liveNo = liveNo;
    }

    public void setOnlineStat(boolean onlineStat) {
        this.onlineStat = onlineStat;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
