/*
 * Delivers the pull addresses for a stream in three forms, HLS, HTTP and RTMP, each under its own
 * JSON key inside extra. Any address absent from the message stays null, so a player must check
 * the one it picks before use.
 */
package com.netease.live.middleground.yunxin.nim.bean;

import com.google.gson.annotations.SerializedName;

public class LiveURLBean extends NimBean {

    @SerializedName("extra")
    private ExtraBean mExtra;

    public ExtraBean getExtra() {
        return mExtra;
    }

    public void setExtra(ExtraBean extra) {
        mExtra = extra;
    }

    /**
     * Holds the three addresses side by side with no preference among them; the caller decides
     * which one to play.
     */
    public static class ExtraBean {
        /**
         * rtmp/hls/http拉流地址
         */
        @SerializedName("hlsPullUrl")
        private String mHlsPullUrl;
        @SerializedName("httpPullUrl")
        private String mHttpPullUrl;
        @SerializedName("rtmpPullUrl")
        private String mRtmpPullUrl;

        public String getHlsPullUrl() {
            return mHlsPullUrl;
        }

        public String getHttpPullUrl() {
            return mHttpPullUrl;
        }

        public String getRtmpPullUrl() {
            return mRtmpPullUrl;
        }

        public void setHlsPullUrl(String hlsPullUrl) {
            mHlsPullUrl = hlsPullUrl;
        }

        public void setHttpPullUrl(String httpPullUrl) {
            mHttpPullUrl = httpPullUrl;
        }

        public void setRtmpPullUrl(String rtmpPullUrl) {
            mRtmpPullUrl = rtmpPullUrl;
        }
    }
}
