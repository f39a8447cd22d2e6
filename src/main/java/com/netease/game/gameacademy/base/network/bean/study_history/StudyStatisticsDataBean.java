/*
 * Carries study totals and counts per content kind, read by Gson from the keys in @SerializedName.
 * Any key missing from the reply leaves its field at zero.
 */
package com.netease.game.gameacademy.base.network.bean.study_history;

import com.google.gson.annotations.SerializedName;

public class StudyStatisticsDataBean {

    @SerializedName("total")
    public long total;

    @SerializedName("daily")
    public long daily;

    @SerializedName("courseCount")
    public int courseCount;

    @SerializedName("liveCount")
    public int liveCount;

    @SerializedName("subjectCount")
    public int subjectCount;

    @SerializedName("masterShareCount")
    public int masterShareCount;
}
