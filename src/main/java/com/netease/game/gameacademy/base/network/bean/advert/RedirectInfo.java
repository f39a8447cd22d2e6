/*
 * Gson model for a redirect target: an integer type plus a nested Target that carries an id, a
 * live number and separate mobile and PC URLs. The class only holds values; reading type and
 * choosing which Target field to act on is left to callers.
 */
package com.netease.game.gameacademy.base.network.bean.advert;

import com.google.gson.annotations.SerializedName;

public class RedirectInfo {
    /**
     * Null when the JSON has no "target" key, so check it before reading any Target field.
     */
    @SerializedName("target")
    private Target target;
    /**
     * Defaults to 0 when absent, so a type of 0 cannot be told apart from a missing key.
     */
    @SerializedName("type")
    private int type;

    public Target getTarget() {
        return target;
    }

    public int getType() {
        return type;
    }

    public void setTarget(Target target) {
        this.target = target;
    }

    public void setType(int type) {
        this.type = type;
    }

    public static class Target {
        @SerializedName("id")
        private long id;
        /**
         * Kept as a string, unlike the long id, so the value is read back exactly as the JSON gave
         * it.
         */
        @SerializedName("liveNo")
        private String liveNo;
        @SerializedName("mobileUrl")
        private String mobileUrl;
        @SerializedName("pcUrl")
        private String pcUrl;

        public long getId() {
            return id;
        }

        public String getLiveNo() {
            return liveNo;
        }

        public String getMobileUrl() {
            return mobileUrl;
        }

        public String getPcUrl() {
            return pcUrl;
        }

        public void setId(long id) {
            this.id = id;
        }

        public void setLiveNo(String liveNo) {
            this.liveNo = liveNo;
        }

        public void setMobileUrl(String mobileUrl) {
            this.mobileUrl = mobileUrl;
        }

        public void setPcUrl(String pcUrl) {
            this.pcUrl = pcUrl;
        }
    }
}
