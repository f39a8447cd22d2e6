/*
 * Announces that a user earned a title: content holds the text, and extra holds the user's number,
 * name and avatar, the title type and a creation time. getTitleType and getUserNo read through
 * extra with defaults of 0 and "", so callers need no null check. newNotice has no @SerializedName
 * and is set through its own setter.
 */
package com.netease.live.middleground.yunxin.nim.bean;

import com.google.gson.annotations.SerializedName;

public class DanmuTitleBean extends NimBean {

    /**
     * 通知，有人获得了某个头衔
     */
    @SerializedName("content")
    private String mContent;
    @SerializedName("extra")
    private ExtraBean mExtra;
    private boolean newNotice;

    public String getContent() {
        return mContent;
    }

    public ExtraBean getExtra() {
        return mExtra;
    }

    /**
     * Returns 0 when extra is absent, the same value that a missing "titleType" key leaves in
     * ExtraBean.
     */
    public int getTitleType() {
        return getExtra() != null ? getExtra().getTitleType() : 0;
    }

    /**
     * Returns "" instead of null only when extra is absent; if extra exists but lacks "userNo",
     * the result is null.
     */
    public String getUserNo() {
        return getExtra() != null ? getExtra().getUserNo() : "";
    }

    public boolean isNewNotice() {
        return newNotice;
    }

    public void setContent(String content) {
        mContent = content;
    }

    public void setExtra(ExtraBean extra) {
        mExtra = extra;
    }

    public void setNewNotice(boolean newNotice) {
        this.newNotice = newNotice;
    }

    public static class ExtraBean {
        @SerializedName("createdAt")
        private int mCreatedAt;
        @SerializedName("avatarUrl")
        private String mAvatarUrl;
        @SerializedName("titleType")
        private int mTitleType;
        @SerializedName("userNo")
        private String mUserNo;
        @SerializedName("username")
        private String mUsername;

        public String getAvatarUrl() {
            return mAvatarUrl;
        }

        public int getCreatedAt() {
            return mCreatedAt;
        }

        public int getTitleType() {
            return mTitleType;
        }

        public String getUserNo() {
            return mUserNo;
        }

        public String getUsername() {
            return mUsername;
        }

        public void setAvatarUrl(String avatarUrl) {
            mAvatarUrl = avatarUrl;
        }

        public void setCreatedAt(int createdAt) {
            mCreatedAt = createdAt;
        }

        public void setTitleType(int titleType) {
            mTitleType = titleType;
        }

        public void setUserNo(String userNo) {
            mUserNo = userNo;
        }

        public void setUsername(String username) {
            mUsername = username;
        }
    }
}
