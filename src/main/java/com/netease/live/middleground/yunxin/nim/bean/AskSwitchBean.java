/*
 * Carries the on/off switch for questions. isAskEnable reads status from extra and treats only 1
 * as enabled, so a missing extra or any other value, e.g. 0, means disabled.
 */
package com.netease.live.middleground.yunxin.nim.bean;

import com.google.gson.annotations.SerializedName;

public class AskSwitchBean extends NimBean {

    /**
     * 通知，更新互动提问开关
     */
    @SerializedName("extra")
    private ExtraBean mExtra;

    public ExtraBean getExtra() {
        return mExtra;
    }

    public boolean isAskEnable() {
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
