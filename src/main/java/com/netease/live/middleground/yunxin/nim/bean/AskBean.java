/*
 * Carries a question message: the text in "content" and, under "extra", who asked it, when, its
 * question id and a status code. Getters and setters only store and return values. toString prints
 * both levels, with the nested ExtraBean rendered through its own toString, which makes a received
 * message readable in logs.
 */
package com.netease.live.middleground.yunxin.nim.bean;

import com.google.gson.annotations.SerializedName;

public class AskBean extends NimBean {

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
     * Quotes mContent and prints mExtra through string concatenation, so a null extra shows as the
     * word null rather than throwing.
     */
    @Override
    public String toString() {
        return "AskBean{" +
                "mContent='" + mContent + '\'' +
                ", mExtra=" + mExtra +
                '}';
    }

    /**
     * Unlike its siblings, questionId has no m prefix, but its JSON key "questionId" is still
     * fixed by the annotation.
     */
    public static class ExtraBean {
        /**
         * A long, so values beyond the int range, such as 1600000000000, still fit.
         */
        @SerializedName("createdAt")
        private long mCreatedAt;
        @SerializedName("avatarUrl")
        private String mAvatarUrl;
        @SerializedName("questionId")
        private int questionId;
        @SerializedName("userNo")
        private String mUserNo;
        @SerializedName("username")
        private String mUsername;
        @SerializedName("status")
        private int mStatus;

        public String getAvatarUrl() {
            return mAvatarUrl;
        }

        public long getCreatedAt() {
            return mCreatedAt;
        }

        public int getQuestionId() {
            return questionId;
        }

        public int getStatus() {
            return mStatus;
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

        public void setCreatedAt(long createdAt) {
            mCreatedAt = createdAt;
        }

        public void setQuestionId(int questionId) {
            this.questionId = questionId;
        }

        public void setStatus(int status) {
            mStatus = status;
        }

        public void setUserNo(String userNo) {
            mUserNo = userNo;
        }

        public void setUsername(String username) {
            mUsername = username;
        }

        /**
         * String values are wrapped in single quotes and numbers are printed bare, e.g.
         * ExtraBean{mCreatedAt=5, mAvatarUrl='a', ...}.
         */
        @Override
        public String toString() {
            return "ExtraBean{" +
                    "mCreatedAt=" + mCreatedAt +
                    ", mAvatarUrl='" + mAvatarUrl + '\'' +
                    ", questionId=" + questionId +
                    ", mUserNo='" + mUserNo + '\'' +
                    ", mUsername='" + mUsername + '\'' +
                    ", mStatus=" + mStatus +
                    '}';
        }
    }
}
