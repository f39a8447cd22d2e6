/*
 * Carries a mute notice: extra gives the affected account id under "accid" and a status code. Only
 * plain getters and setters exist, so the code that receives the notice interprets the status.
 */
package com.netease.live.middleground.yunxin.nim.bean;

import com.google.gson.annotations.SerializedName;

public class ForbiddenBean extends NimBean {

    /**
     * 通知，禁言信息
     */
    @SerializedName("extra")
    private ExtraBean mExtra;

    public ExtraBean getExtra() {
        return mExtra;
    }

    public void setExtra(ExtraBean extra) {
        mExtra = extra;
    }

    public static class ExtraBean {
        @SerializedName("accid")
        private String mAccid;
        /**
         * Defaults to 0 when the key is missing.
         */
        @SerializedName("status")
        private int mStatus;

        public String getAccid() {
            return mAccid;
        }

        public int getStatus() {
            return mStatus;
        }

        public void setAccid(String accid) {
            mAccid = accid;
        }

        public void setStatus(int status) {
            mStatus = status;
        }

    }
}
