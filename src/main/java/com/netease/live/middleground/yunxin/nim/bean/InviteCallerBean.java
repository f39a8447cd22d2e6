/*
 * Parses an invitation from a presenter: extra names the presenter by uid, name and avatar, plus
 * the live number, the room name and a separate uid. getPresenterUidLong turns the presenter uid
 * into a long and returns 0 when it cannot be parsed.
 */
package com.netease.live.middleground.yunxin.nim.bean;

public class InviteCallerBean extends NimBean {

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
        private String presenter_uid;
        private String presenter_name;
        private String presenter_avatar;
        /**
         * Distinct from presenter_uid and kept only as a String; it has no numeric accessor.
         */
        private String uid;

        public String getLive_no() {
            return live_no;
        }

        /**
         * Long.valueOf parses decimal text, so "216" gives 216. Null or text such as "12a" raises
         * an exception that is swallowed here, and 0 is returned. Unlike FindCallerBean, nothing
         * is printed.
         */
        public long getPresenterUidLong() {
            try {
                return Long.valueOf(presenter_uid);
            } catch (Exception e) {
                // 无法解析时返回 0
            }
            return 0l;
        }

        public String getPresenter_avatar() {
            return presenter_avatar;
        }

        public String getPresenter_name() {
            return presenter_name;
        }

        public String getPresenter_uid() {
            return presenter_uid;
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

        public void setPresenter_avatar(String presenter_avatar) {
            this.presenter_avatar = presenter_avatar;
        }

        public void setPresenter_name(String presenter_name) {
            this.presenter_name = presenter_name;
        }

        public void setPresenter_uid(String presenter_uid) {
            this.presenter_uid = presenter_uid;
        }

        public void setRoom_name(String room_name) {
            this.room_name = room_name;
        }

        public void setUid(String uid) {
            this.uid = uid;
        }
    }
}
