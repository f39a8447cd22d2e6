/*
 * Parses a volume report for a room: extra names the live number and the room and lists one
 * VolumesBean per uid, each with its volume and role. There is no factory here, so instances come
 * from deserialization or from the setters. No field carries @SerializedName, so the field names
 * equal the JSON keys in the sample.
 */
package com.netease.live.middleground.yunxin.nim.bean;

import java.util.List;

public class AudioVolumeStatus extends NimBean {


    /**
     * extra : {"live_no":"2018110911141512","room_name":"哈哈的房间","volumes":[{"uid":"212","volume":40,"role":2},{"uid":"216","volume":40,"role":2}]}
     */

    private ExtraBean extra;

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
         * volumes : [{"uid":"212","volume":40,"role":2},{"uid":"216","volume":40,"role":2}]
         */

        private String live_no;
        private String room_name;
        /**
         * Null when the key is absent, so callers that iterate it must check first; an empty JSON
         * array gives an empty list.
         */
        private List<VolumesBean> volumes;

        public String getLive_no() {
            return live_no;
        }

        public String getRoom_name() {
            return room_name;
        }

        public List<VolumesBean> getVolumes() {
            return volumes;
        }

        public void setLive_no(String live_no) {
            this.live_no = live_no;
        }

        public void setRoom_name(String room_name) {
            this.room_name = room_name;
        }

        public void setVolumes(List<VolumesBean> volumes) {
            this.volumes = volumes;
        }

        /**
         * One participant's entry, e.g. uid "212" with volume 40 and role 2, as in the sample. uid
         * stays a String even though the sample values are numeric.
         */
        public static class VolumesBean {
            /**
             * uid : 212
             * volume : 40
             * role : 2
             */

            private String uid;
            private int volume;
            private int role;

            public int getRole() {
                return role;
            }

            public String getUid() {
                return uid;
            }

            public int getVolume() {
                return volume;
            }

            public void setRole(int role) {
                this.role = role;
            }

            public void setUid(String uid) {
                this.uid = uid;
            }

            public void setVolume(int volume) {
                this.volume = volume;
            }
        }
    }
}
