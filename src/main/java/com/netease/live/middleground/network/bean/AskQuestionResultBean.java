/*
 * Carries a question result that Gson builds from JSON: content, a creator number, an id and a
 * nested ExtraBean with nickname and avatar URL. toAskBean copies this into a new AskBean and
 * stamps a creation time on the copy.
 */
package com.netease.live.middleground.network.bean;

import com.google.gson.annotations.SerializedName;
import com.netease.live.middleground.yunxin.nim.bean.AskBean;

public class AskQuestionResultBean {
    @SerializedName("content")
    private String content;
    @SerializedName("creatorUserNo")
    private String creatorUserNo;
    @SerializedName("extra")
    private ExtraBean extra;
    @SerializedName("id")
    private int id;

    public String getContent() {
        return content;
    }

    public String getCreatorUserNo() {
        return creatorUserNo;
    }

    public ExtraBean getExtra() {
        return extra;
    }

    public int getId() {
        return id;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setCreatorUserNo(String creatorUserNo) {
        this.creatorUserNo = creatorUserNo;
    }

    public void setExtra(ExtraBean extra) {
        this.extra = extra;
    }

    public void setId(int id) {
        this.id = id;
    }

    /**
     * Each call builds a fresh AskBean, and the id is not copied. createdAt is the device clock at
     * conversion time, not a server value, so converting the same result twice gives two different
     * timestamps.
     */
    public AskBean toAskBean() {
        AskBean askBean = new AskBean();
        askBean.setContent(getContent());
        AskBean.ExtraBean extraBean = new AskBean.ExtraBean();
        extraBean.setCreatedAt(System.currentTimeMillis());
        ExtraBean extra = getExtra();
        // Without an extra, the AskBean still gets an ExtraBean, but only createdAt is set. userNo
        // comes from the outer creatorUserNo, yet it is copied only when extra is present.
        if (extra != null) {
            extraBean.setUsername(extra.getNickname());
            extraBean.setAvatarUrl(extra.getAvatarUrl());
            extraBean.setUserNo(getCreatorUserNo());
        }
        askBean.setExtra(extraBean);
        return askBean;
    }

    public static class ExtraBean {
        @SerializedName("avatarUrl")
        private String avatarUrl;
        @SerializedName("nickname")
        private String nickname;

        public String getAvatarUrl() {
            return avatarUrl;
        }

        public String getNickname() {
            return nickname;
        }

        public void setAvatarUrl(String avatarUrl) {
            this.avatarUrl = avatarUrl;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }
    }
}
