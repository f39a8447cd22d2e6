/*
 * Reports a live stream's state: extra gives the live number and a status, where 1 means on air
 * and 0 means ended.
 */
package com.netease.live.middleground.yunxin.nim.bean;

import com.google.gson.annotations.SerializedName;

public class LiveOver extends NimBean {

    /**
     * 通知，直播状态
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
        /**
         * status:是否开播，0为已经关播，1为开播
         */
        @SerializedName("liveNo")
        private String mLiveNo;
        @SerializedName("status")
        private int mStatus;

        public String getLiveNo() {
            return mLiveNo;
        }

        public int getStatus() {
            return mStatus;
        }

        /**
         * isClose and isOpen test exact values, so a status outside 0 and 1, e.g. 2, makes both
         * false. A missing key leaves 0, which reads as closed.
         */
        public boolean isClose() {
            return mStatus == 0;
        }

        public boolean isOpen() {
            return mStatus == 1;
        }

        public void setLiveNo(String liveNo) {
            mLiveNo = liveNo;
        }

        public void setStatus(int status) {
            mStatus = status;
        }
    }
}
