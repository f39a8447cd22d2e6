/*
 * Models the message of type 102 that withdraws a raised hand. onCancel is the only builder: the
 * caller supplies the live number and room name, the IM uid is taken from LiveSdk at call time,
 * and platform is fixed to "android". Field names equal the sample's JSON keys, since no
 * @SerializedName is used.
 */
package com.netease.live.middleground.yunxin.nim.bean;

import com.netease.live.middleground.LiveSdk;

public class CancelRaiseHand extends NimBean {

    /**
     * type : 102
     * extra : {"live_no":"2018110911141512","uid":"212","platform":"android","room_name":"哈哈的房间"}
     */

    private ExtraBean extra;

    /**
     * Each call makes a fresh bean and ExtraBean, so results can be sent independently. A null
     * liveNo or roomName is stored as is, because nothing here checks the arguments.
     */
    public static CancelRaiseHand onCancel(String liveNo, String roomName) {
        CancelRaiseHand cancelRaiseHand = new CancelRaiseHand();
        ExtraBean extraBean = new ExtraBean();
        extraBean.setLive_no(liveNo);
        extraBean.setPlatform("android");
        extraBean.setUid(LiveSdk.getInstance().getImUidStr());
        extraBean.setRoom_name(roomName);
        cancelRaiseHand.setExtra(extraBean);
        cancelRaiseHand.setType(102);
        return cancelRaiseHand;
    }

    public ExtraBean getExtra() {
        return extra;
    }

    public void setExtra(ExtraBean extra) {
        this.extra = extra;
    }

    public static class ExtraBean {
        /**
         * live_no : 2018110911141512
         * uid : 212
         * platform : android
         * room_name : 哈哈的房间
         */

        private String live_no;
        private String uid;
        private String platform;
        private String room_name;

        public String getLive_no() {
            return live_no;
        }

        public String getPlatform() {
            return platform;
        }

        public String getRoom_name() {
            return room_name;
        }

        public String getUid() {
            return uid;
        }

        public void setLive_no(String live_no) {
            this.live_no = live_no;
        }

        public void setPlatform(String platform) {
            this.platform = platform;
        }

        public void setRoom_name(String room_name) {
            this.room_name = room_name;
        }

        public void setUid(String uid) {
            this.uid = uid;
        }
    }
}
