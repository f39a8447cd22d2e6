/*
 * Holds one activity entry: title, intro, location, cover image URL, status, and start and end
 * times. Gson binds each private field to the JSON key in its annotation, and each field has a
 * matching getter and setter. Absent keys leave numeric fields at 0 and strings at null. The
 * setters store values unchecked, so nothing keeps endTime after startTime.
 */
package com.netease.game.gameacademy.base.network.bean.notificationcenter;

import com.google.gson.annotations.SerializedName;

public class NCActivity {

    @SerializedName("coverUrl")
    private String mCoverUrl;
    @SerializedName("endTime")
    private long mEndTime;
    @SerializedName("id")
    private long mId;
    @SerializedName("intro")
    private String mIntro;
    @SerializedName("location")
    private String mLocation;
    @SerializedName("startTime")
    private long mStartTime;
    /**
     * status is a raw int passed through without interpretation in this class.
     */
    @SerializedName("status")
    private int mStatus;
    @SerializedName("title")
    private String mTitle;

    public String getCoverUrl() {
        return mCoverUrl;
    }

    public long getEndTime() {
        return mEndTime;
    }

    public long getId() {
        return mId;
    }

    public String getIntro() {
        return mIntro;
    }

    public String getLocation() {
        return mLocation;
    }

    public long getStartTime() {
        return mStartTime;
    }

    public int getStatus() {
        return mStatus;
    }

    public String getTitle() {
        return mTitle;
    }

    public void setCoverUrl(String coverUrl) {
        mCoverUrl = coverUrl;
    }

    public void setEndTime(long endTime) {
        mEndTime = endTime;
    }

    public void setId(long id) {
        mId = id;
    }

    public void setIntro(String intro) {
        mIntro = intro;
    }

    public void setLocation(String location) {
        mLocation = location;
    }

    public void setStartTime(long startTime) {
        mStartTime = startTime;
    }

    public void setStatus(int status) {
        mStatus = status;
    }

    public void setTitle(String title) {
        mTitle = title;
    }
}
