/*
 * Plain Gson-mapped record of a subject entry with title, intro, cover URL, id and category id,
 * read and written only through its accessors.
 */
package com.netease.game.gameacademy.base.network.bean.notificationcenter;

import com.google.gson.annotations.SerializedName;

public class NCSubject {
    /**
     * categoryId is a String here, unlike the int in NCShare, so the value is kept as text. A
     * numeric JSON value still maps, because Gson reads numbers into String fields.
     */
    @SerializedName("categoryId")
    private String mCategoryId;
    @SerializedName("coverUrl")
    private String mCoverUrl;
    @SerializedName("id")
    private int mId;
    @SerializedName("intro")
    private String mIntro;
    @SerializedName("title")
    private String mTitle;

    public String getCategoryId() {
        return mCategoryId;
    }

    public String getCoverUrl() {
        return mCoverUrl;
    }

    public int getId() {
        return mId;
    }

    public String getIntro() {
        return mIntro;
    }

    public String getTitle() {
        return mTitle;
    }

    public void setCategoryId(String categoryId) {
        mCategoryId = categoryId;
    }

    public void setCoverUrl(String coverUrl) {
        mCoverUrl = coverUrl;
    }

    public void setId(int id) {
        mId = id;
    }

    public void setIntro(String intro) {
        mIntro = intro;
    }

    public void setTitle(String title) {
        mTitle = title;
    }
}
