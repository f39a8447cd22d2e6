/*
 * Holds one preset entry parsed by Gson, with ids, content, creator, liveNo, position and type.
 * Its natural order from compareTo is by content length, so Collections.sort on a list of these
 * puts the shortest text first.
 */
package com.netease.live.middleground.network.bean;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

public class QuickDanmuBean implements Comparable<QuickDanmuBean> {

    @SerializedName("barrageId")
    private int barrageId;

    @SerializedName("content")
    private String content;

    @SerializedName("creatorUserNo")
    private String creatorUserNo;

    @SerializedName("id")
    private int id;

    @SerializedName("liveNo")
    private String liveNo;

    @SerializedName("position")
    private int position;

    @SerializedName("type")
    private int type;

    /**
     * Compares content lengths in ascending order: "hi" (2) against "hello" (5) gives
     * Integer.compare(2, 5) = -1. Null and empty content both count as 0 and sort first, tied.
     * Equal lengths return 0 even when the texts differ, and a stable sort such as
     * Collections.sort keeps their incoming order.
     */
    @Override
    public int compareTo(QuickDanmuBean o) {
        return Integer.compare(getContentLength(), o.getContentLength());
    }

    public int getBarrageId() {
        return barrageId;
    }

    public void setBarrageId(int barrageId) {
        this.barrageId = barrageId;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    /**
     * TextUtils.isEmpty treats null and "" alike, so a missing content returns 0 instead of
     * throwing.
     */
    public int getContentLength() {
        if (TextUtils.isEmpty(content)) {
            return 0;
        }
        return content.length();
    }

    public String getCreatorUserNo() {
        return creatorUserNo;
    }

    public void setCreatorUserNo(String creatorUserNo) {
        this.creatorUserNo = creatorUserNo;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getLiveNo() {
        return liveNo;
    }

    public void setLiveNo(String liveNo) {
        this.liveNo = liveNo;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
