/*
 * Maps one entry of a show listing through plain getters and setters: author info, award, title,
 * intro, cover URL, showRes text, ids, publish time, type and a recommend flag. NShowListBean
 * carries a list of these under its "datas" key.
 */
package com.netease.game.gameacademy.base.network.bean.nshow;

import com.google.gson.annotations.SerializedName;

/**
 * Fields absent from the JSON keep Java defaults: 0 for ids, type and publishAt, false for
 * recommend, and null for the strings.
 */
public class NShowItemBean {
    @SerializedName("authorInfo")
    private String mAuthorInfo;
    @SerializedName("award")
    private String mAward;
    @SerializedName("categoryId")
    private long mCategoryId;
    @SerializedName("coverUrl")
    private String mCoverUrl;
    @SerializedName("id")
    private long mId;
    @SerializedName("intro")
    private String mIntro;
    /**
     * Stored as a long with no unit conversion, so interpreting the value is left to the caller.
     */
    @SerializedName("publishAt")
    private long mPublishAt;
    /**
     * Exposed as isRecommend, the usual boolean accessor form, while the JSON key remains
     * "recommend".
     */
    @SerializedName("recommend")
    private boolean mRecommend;
    /**
     * Held as raw text, and this class does no parsing of it.
     */
    @SerializedName("showRes")
    private String mShowRes;
    @SerializedName("title")
    private String mTitle;
    @SerializedName("type")
    private int mType;

    public String getAuthorInfo() {
        return mAuthorInfo;
    }

    public String getAward() {
        return mAward;
    }

    public long getCategoryId() {
        return mCategoryId;
    }

    public String getCoverUrl() {
        return mCoverUrl;
    }

    public long getId() {
        return mId;
    }

    public String getIntro() {
        return mIntro;
    }

    public long getPublishAt() {
        return mPublishAt;
    }

    public String getShowRes() {
        return mShowRes;
    }

    public String getTitle() {
        return mTitle;
    }

    public int getType() {
        return mType;
    }

    public boolean isRecommend() {
        return mRecommend;
    }

    public void setAuthorInfo(String authorInfo) {
        mAuthorInfo = authorInfo;
    }

    public void setAward(String award) {
        mAward = award;
    }

    public void setCategoryId(long categoryId) {
        mCategoryId = categoryId;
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

    public void setPublishAt(long publishAt) {
        mPublishAt = publishAt;
    }

    public void setRecommend(boolean recommend) {
        mRecommend = recommend;
    }

    public void setShowRes(String showRes) {
        mShowRes = showRes;
    }

    public void setTitle(String title) {
        mTitle = title;
    }

    public void setType(int type) {
        mType = type;
    }
}
