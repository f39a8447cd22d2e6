/*
 * Holds one danmu message: content text, sender details in extra, a display color in style, a
 * title type and a liked flag. It also classifies the message: isSystemDanmu treats any non-zero
 * type as system and otherwise defers to isAdminDanmu, which checks whether extra's operator
 * equals "manager". getContentLength gives a null-safe length for display code.
 */
package com.netease.live.middleground.yunxin.nim.bean;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

/**
 * 弹幕消息
 */
public class DanmuBean extends NimBean {

    @SerializedName("content")
    private String mContent;
    @SerializedName("extra")
    private ExtraBean mExtra;
    @SerializedName("style")
    private StyleBean mStyle;
    @SerializedName("titleType")
    private int mTitleType;


    private boolean liked;

    public String getContent() {
        return mContent;
    }

    /**
     * TextUtils.isEmpty covers both null and "", so either gives 0; "abc" gives 3.
     */
    public int getContentLength() {
        return TextUtils.isEmpty(mContent) ? 0 : mContent.length();
    }

    public ExtraBean getExtra() {
        return mExtra;
    }

    public StyleBean getStyle() {
        return mStyle;
    }

    public int getTitleType() {
        return mTitleType;
    }

    /**
     * 是否是管理员弹幕
     */
    public boolean isAdminDanmu() {
        // Without extra the message cannot be an admin one. TextUtils.equals is null-safe, so a
        // missing operator simply yields false.
        if (getExtra() != null) {
            return TextUtils.equals(getExtra().getOperator(), "manager");
        }
        return false;
    }

    public boolean isLiked() {
        return liked;
    }

    /**
     * 是否系统弹幕
     */
    public boolean isSystemDanmu() {
        // Type 0 is the only value that falls through to the admin check; e.g. type 5 counts as
        // system whatever the operator is.
        if (getType() != 0) {
            return true;
        }
        return isAdminDanmu();
    }

    public void setContent(String content) {
        mContent = content;
    }

    public void setExtra(ExtraBean extra) {
        mExtra = extra;
    }

    public void setLiked(boolean liked) {
        this.liked = liked;
    }

    public void setStyle(StyleBean style) {
        mStyle = style;
    }

    public void setTitleType(int titleType) {
        mTitleType = titleType;
    }

    public static class ExtraBean {
        @SerializedName("avatarUrl")
        private String mAvatarUrl;
        @SerializedName("operator")
        private String operator;
        @SerializedName("userNo")
        private String mUserNo;
        @SerializedName("username")
        private String mUsername;
        @SerializedName("dummy_url")
        private String mDummyUrl;

        public String getAvatarUrl() {
            return mAvatarUrl;
        }

        public String getDummyUrl() {
            return mDummyUrl;
        }

        public String getOperator() {
            return operator;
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

        public void setDummyUrl(String mDummyUrl) {
            this.mDummyUrl = mDummyUrl;
        }

        /**
         * Returns this so the call can be chained, unlike the other setters, which return void.
         */
        public ExtraBean setOperator(String operator) {
            this.operator = operator;
            return this;
        }

        public void setUserNo(String userNo) {
            mUserNo = userNo;
        }

        public void setUsername(String username) {
            mUsername = username;
        }

    }

    public static class StyleBean {
        @SerializedName("color")
        private String mColor;

        public String getColor() {
            return mColor;
        }

        public void setColor(String color) {
            mColor = color;
        }
    }
}
