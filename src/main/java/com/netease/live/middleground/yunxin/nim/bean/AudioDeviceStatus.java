/*
 * Builds and parses the device-state message of type 109 shown in the field comment's sample.
 * deviceStatusChange is the outgoing path: it fills extra from LianmaiHelper's room name and live
 * number and from the IM user id in LiveSdk, so both singletons must already hold values when it
 * is called. Field names use snake case and match the sample keys directly, without
 * @SerializedName.
 */
package com.netease.live.middleground.yunxin.nim.bean;

import com.netease.live.middleground.LiveSdk;
import com.netease.live.middleground.utils.LianmaiHelper;

public class AudioDeviceStatus extends NimBean {


    /**
     * type : 109
     * extra : {"live_no":"2018110911141512","room_name":"哈哈的房间","role":2,"device_state":1,"uid":"14"}
     */

    private ExtraBean extra;

    /**
     * Role is always set to 2 and type to 109; only device_state varies with the argument, so
     * state 1 yields "device_state":1 in the sample shape. Room name, live number and uid are read
     * at call time, so calling this too early stores whatever the singletons return then.
     */
    public static AudioDeviceStatus deviceStatusChange(int state) {
        AudioDeviceStatus nimBean = new AudioDeviceStatus();
        nimBean.setType(109);
        ExtraBean extraBean = new ExtraBean();
        extraBean.setRoom_name(LianmaiHelper.getInstance().getRoomName());
        extraBean.setRole(2);
        extraBean.setDevice_state(state);
        extraBean.setLive_no(LianmaiHelper.getInstance().getLiveNo());
        extraBean.setUid(LiveSdk.getInstance().getImUidStr());
        nimBean.setExtra(extraBean);
        return nimBean;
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
         * room_name : 哈哈的房间
         * role : 2
         * device_state : 1
         * uid : 14
         */

        private String live_no;
        private String room_name;
        private int role;
        private int device_state;
        private String uid;

        public int getDevice_state() {
            return device_state;
        }

        public String getLive_no() {
            return live_no;
        }

        public int getRole() {
            return role;
        }

        public String getRoom_name() {
            return room_name;
        }

        public String getUid() {
            return uid;
        }

        public void setDevice_state(int device_state) {
            this.device_state = device_state;
        }

        public void setLive_no(String live_no) {
            this.live_no = live_no;
        }

        public void setRole(int role) {
            this.role = role;
        }

        public void setRoom_name(String room_name) {
            this.room_name = room_name;
        }

        public void setUid(String uid) {
            this.uid = uid;
        }
    }
}
