/*
 * A flat, public-field form of a live session as Gson reads it, with no accessors or logic. It has
 * the keys of LivesListBean's DatasBean plus uuid and sourceFrom. Unlike LiveBean.ObjectBean, it
 * has no channel or teachers. Missing numbers read as 0, flags as false and strings as null.
 */
package com.netease.game.gameacademy.base.network.bean.newcomer;

import com.google.gson.annotations.SerializedName;

public class LiveDataBean {
    @SerializedName("content")
    public String  content;
    @SerializedName("coverUrl")
    public String  coverUrl;
    @SerializedName("createdAt")
    public long    createdAt;
    @SerializedName("endTime")
    public long    endTime;
    @SerializedName("freshLiveChannelId")
    public long    freshLiveChannelId;
    @SerializedName("id")
    public long    id;
    @SerializedName("lastEditId")
    public long    lastEditId;
    @SerializedName("position")
    public int     position;
    @SerializedName("publishAt")
    public long    publishAt;
    @SerializedName("questionOpen")
    public boolean questionOpen;
    @SerializedName("replayContent")
    public String  replayContent;
    @SerializedName("startTime")
    public long    startTime;
    @SerializedName("status")
    public int     status;
    @SerializedName("intro")
    public String intro;
    @SerializedName("supportReplay")
    public boolean supportReplay;
    @SerializedName("title")
    public String  title;
    @SerializedName("updatedAt")
    public long    updatedAt;
    /**
     * A string id held beside the numeric id. Gson fills each independently, so either can be
     * present without the other.
     */
    @SerializedName("uuid")
    public String  uuid;
    /**
     * An int code, 0 when the key is missing. The same key also appears on
     * CommunicationHistoryInfo.
     */
    @SerializedName("sourceFrom")
    public int    sourceFrom;
}
