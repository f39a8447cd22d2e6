/*
 * Maps a page of participation records: each DatasBean links a user, a team and an embedded
 * activity, with a captain flag. The paging values sit beside datas in ArrayBean. DatasBean is
 * reused by SingleActivityParticipantBean for one-record replies.
 */
package com.netease.game.gameacademy.base.network.bean.activity;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ActivityParticipantBean {

    @SerializedName("array")
    public ArrayBean mArray;

    public static class ArrayBean {
        @SerializedName("nextOffset")
        public int mNextOffset;
        @SerializedName("nextStep")
        public int mNextStep;
        @SerializedName("timestamp")
        public long mTimestamp;

        @SerializedName("datas")
        public List<DatasBean> mDatas;

    }

    /**
     * One participation record. mActivity is a full ActivityBaseBean, not just an id.
     */
    public static class DatasBean {

        @SerializedName("activity")
        public ActivityBaseBean mActivity;
        @SerializedName("captain")
        public boolean mCaptain;
        @SerializedName("id")
        public long mId;
        @SerializedName("teamId")
        public long mTeamId;
        @SerializedName("info")
        public String mInfo;
        @SerializedName("userId")
        public long mUserId;

    }
}
