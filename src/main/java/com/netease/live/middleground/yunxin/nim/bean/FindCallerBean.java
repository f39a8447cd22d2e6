/*
 * Parses a message that names a room's presenter by uid and avatar, along with the live number and
 * room name. getPresenterUidLong converts the string uid into a long.
 */
package com.netease.live.middleground.yunxin.nim.bean;

public class FindCallerBean extends NimBean {

    private ExtraBean extra;

    public ExtraBean getExtra() {
        return extra;
    }

    public void setExtra(ExtraBean extra) {
        this.extra = extra;
    }

    public static class ExtraBean {

        private String live_no;
        private String room_name;
        /**
         * Kept as the String received; getPresenterUidLong gives the numeric form.
         */
        private String presenter_uid;
        private String presenter_avatar;

        public String getLive_no() {
            return live_no;
        }

        /**
         * "14" gives 14. Null or non-numeric text such as "abc" throws inside Long.valueOf; the
         * stack trace is printed and 0 is returned, so 0 also stands for unparseable.
         */
        public long getPresenterUidLong() {
            try {
                return Long.valueOf(presenter_uid);
            } catch (Exception e) {
                e.printStackTrace();
            }
            return 0l;
        }

        public String getPresenter_avatar() {
            return presenter_avatar;
        }

        public String getPresenter_uid() {
            return presenter_uid;
        }

        public String getRoom_name() {
            return room_name;
        }

        public void setLive_no(String live_no) {
            this.live_no = live_no;
        }

        public void setPresenter_avatar(String presenter_avatar) {
            this.presenter_avatar = presenter_avatar;
        }

        public void setPresenter_uid(String presenter_uid) {
            this.presenter_uid = presenter_uid;
        }

        public void setRoom_name(String room_name) {
            this.room_name = room_name;
        }
    }
}
