/*
 * Holds a news item's id, title, intro and cover image URL. Gson binds each private field to the
 * JSON key in its annotation. Each field has a plain getter and setter with no checks, so missing
 * keys surface as null or 0.
 */
package com.netease.game.gameacademy.base.network.bean.notificationcenter;

import com.google.gson.annotations.SerializedName;

public class NCNews {

    @SerializedName("coverUrl")
    private String mCoverUrl;
    @SerializedName("id")
    private long mId;
    @SerializedName("intro")
    private String mIntro;
    @SerializedName("title")
    private String mTitle;

    public String getCoverUrl() {
        return mCoverUrl;
    }

    public long getId() {
        return mId;
    }

    public String getIntro() {
        return mIntro;
    }

    public String getTitle() {
        return mTitle;
    }

    public void setCoverUrl(String coverUrl) {
        mCoverUrl = coverUrl;
    }

    public void setId(long id) {
        mId = id;
    }

    public void setIntro(String intro) {
        mIntro = intro;
    }

    public void setTitle(String title) {
        mTitle = title;
    }
}
