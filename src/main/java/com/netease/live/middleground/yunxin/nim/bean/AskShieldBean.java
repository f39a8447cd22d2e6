/*
 * Represents a notice that shows or hides a single question: the "extra" object names the question
 * id and a status, where status 1 means hide. convertToQuestionBean turns the notice into a
 * QuestionBean that carries only that id.
 */
package com.netease.live.middleground.yunxin.nim.bean;

import com.google.gson.annotations.SerializedName;
import com.netease.live.middleground.network.bean.QuestionBean;

public class AskShieldBean extends NimBean {

    /**
     * 通知，隐藏问题
     */
    @SerializedName("extra")
    private ExtraBean mExtra;

    /**
     * Only the id is copied. Extra must be present, because getExtra() is dereferenced without a
     * null check.
     */
    public QuestionBean convertToQuestionBean() {
        QuestionBean questionBean = new QuestionBean();
        questionBean.setId(getExtra().getQuestionId());
        return questionBean;
    }

    public ExtraBean getExtra() {
        return mExtra;
    }

    /**
     * A missing extra counts as not hidden, and any status other than 1, such as 0 or 2, also
     * returns false.
     */
    public boolean isHide() {
        return getExtra() != null && getExtra().getStatus() == 1;
    }

    public void setExtra(ExtraBean extra) {
        mExtra = extra;
    }

    public static class ExtraBean {
        @SerializedName("questionId")
        private int mQuestionId;
        @SerializedName("status")
        private int mStatus;

        public int getQuestionId() {
            return mQuestionId;
        }

        public int getStatus() {
            return mStatus;
        }

        public void setQuestionId(int questionId) {
            mQuestionId = questionId;
        }

        public void setStatus(int status) {
            mStatus = status;
        }
    }
}
