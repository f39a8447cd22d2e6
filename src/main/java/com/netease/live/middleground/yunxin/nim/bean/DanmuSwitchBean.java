/*
 * Carries the on/off switch for danmu. isDanmuEnable reads status from extra and treats only 1 as
 * enabled, so a missing extra or a value such as 0 means disabled.
 */
package com.netease.live.middleground.yunxin.nim.bean;

import com.google.gson.annotations.SerializedName;

public class DanmuSwitchBean extends NimBean {

    /**
     * 通知，更新弹幕开关
     */
    @SerializedName("extra")
    private ExtraBean mExtra;

    public ExtraBean getExtra() {
        return mExtra;
    }

    public boolean isDanmuEnable() {
        return getExtra() != null && getExtra().getStatus() == 1;
    }

    public void setExtra(ExtraBean extra) {
        mExtra = extra;
    }

    public static class ExtraBean {
        @SerializedName("status")
        private int mStatus;

        public int getStatus() {
            return mStatus;
        }

        public void setStatus(int status) {
            mStatus = status;
        }
    }
}
