/*
 * Holds an ad message parsed from JSON: a top-level "content" string plus an "extra" object whose
 * nested ExtraBean carries an id, link and picture URLs, a status code and a title. Gson maps each
 * field through its @SerializedName key, so renaming a Java field is harmless, but changing a key
 * string breaks parsing.
 */
package com.netease.live.middleground.yunxin.nim.bean;

import com.google.gson.annotations.SerializedName;

public class AdBean extends NimBean {

    @SerializedName("content")
    private String mContent;
    @SerializedName("extra")
    private ExtraBean mExtra;

    public String getContent() {
        return mContent;
    }

    public ExtraBean getExtra() {
        return mExtra;
    }

    public void setContent(String content) {
        mContent = content;
    }

    public void setExtra(ExtraBean extra) {
        mExtra = extra;
    }

    /**
     * Payload of the ad; any key missing from the JSON leaves its field at the Java default, which
     * is null for the strings and 0 for id and status.
     */
    public static class ExtraBean {
        @SerializedName("id")
        private long mId;
        @SerializedName("linkUrl")
        private String mLinkUrl;
        @SerializedName("picUrl")
        private String mPicUrl;
        @SerializedName("status")
        private int mStatus;
        @SerializedName("title")
        private String mTitle;

        public long getId() {
            return mId;
        }

        public String getLinkUrl() {
            return mLinkUrl;
        }

        public String getPicUrl() {
            return mPicUrl;
        }

        public int getStatus() {
            return mStatus;
        }

        public String getTitle() {
            return mTitle;
        }

        public void setId(long id) {
            mId = id;
        }

        public void setLinkUrl(String linkUrl) {
            mLinkUrl = linkUrl;
        }

        public void setPicUrl(String picUrl) {
            mPicUrl = picUrl;
        }

        public void setStatus(int status) {
            mStatus = status;
        }

        public void setTitle(String title) {
            mTitle = title;
        }
    }
}
