/*
 * Represents one question, either parsed by Gson from a response or built from an IM AskBean
 * through convertIMBean. It implements ExpandableStatusFix, so an expandable text view can keep
 * its StatusType on the item itself through getStatus and setStatus. equals and hashCode look only
 * at id, so a question built from IM and the same question from a list compare equal, and
 * collections can match or remove it.
 */
package com.netease.live.middleground.network.bean;

import com.google.gson.annotations.SerializedName;
import com.netease.live.middleground.network.bean.AskQuestionResultBean.ExtraBean;
import com.netease.live.middleground.widget.expandabletextviewlibrary.app.StatusType;
import com.netease.live.middleground.widget.expandabletextviewlibrary.model.ExpandableStatusFix;
import com.netease.live.middleground.yunxin.nim.bean.AskBean;

import java.util.Objects;

public class QuestionBean implements ExpandableStatusFix {

    @SerializedName("content")
    private String content;

    @SerializedName("createdAt")
    private long createdAt;

    @SerializedName("creatorUserNo")
    private String creatorUserNo;

    @SerializedName("extra")
    private ExtraBean extra;

    @SerializedName("id")
    private int id;

    @SerializedName("state")
    private int state;

    /**
     * Holds UI state only. It is null until setStatus is called, and equals ignores it.
     */
    private StatusType mStatusType;

    @SerializedName("toppedAt")
    private long toppedAt;

    /**
     * Never returns null: a null askBean yields an empty bean with id 0 and null content. A null
     * extra keeps only the content, leaving id 0 and extra null. state and toppedAt are never
     * copied, so they stay 0.
     */
    public static QuestionBean convertIMBean(AskBean askBean) {
        QuestionBean questionBean = new QuestionBean();
        if (askBean != null) {
            questionBean.setContent(askBean.getContent());
            AskBean.ExtraBean extra = askBean.getExtra();
            if (extra != null) {
                questionBean.setId(extra.getQuestionId());
                questionBean.setCreatedAt(extra.getCreatedAt());
                questionBean.setCreatorUserNo(extra.getUserNo());

                // AskBean.ExtraBean and AskQuestionResultBean.ExtraBean are different types, so a
                // new one is built, and the IM username is stored as its nickname.
                ExtraBean creatorExtra = new ExtraBean();
                creatorExtra.setAvatarUrl(extra.getAvatarUrl());
                creatorExtra.setNickname(extra.getUsername());
                questionBean.setExtra(creatorExtra);
            }
        }
        return questionBean;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public long getCreatedAt() {
        return createdAt;
    }

    public void setCreatedAt(long createdAt) {
        this.createdAt = createdAt;
    }

    public String getCreatorUserNo() {
        return creatorUserNo;
    }

    public void setCreatorUserNo(String creatorUserNo) {
        this.creatorUserNo = creatorUserNo;
    }

    public ExtraBean getExtra() {
        return extra;
    }

    public void setExtra(ExtraBean extra) {
        this.extra = extra;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    @Override
    public StatusType getStatus() {
        return mStatusType;
    }

    @Override
    public void setStatus(StatusType status) {
        this.mStatusType = status;
    }

    public long getToppedAt() {
        return toppedAt;
    }

    public void setToppedAt(long toppedAt) {
        this.toppedAt = toppedAt;
    }

    /**
     * getClass() rather than instanceof means an instance of a subclass never equals a
     * QuestionBean. Because only id is compared, two beans converted without extra (both id 0)
     * count as equal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        QuestionBean that = (QuestionBean) o;
        return id == that.id;
    }

    /**
     * Hashes the same single field equals compares, keeping equal beans in the same hash bucket.
     */
    @Override
    public int hashCode() {
        return Objects.hash(id);
    }

}
