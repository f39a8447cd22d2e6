/*
 * Carries a like-count notice. extra holds the count, which stays 0 when the "count" key is
 * missing, and as an int it is capped at 2147483647.
 */
package com.netease.live.middleground.yunxin.nim.bean;

import com.google.gson.annotations.SerializedName;

public class LikeCountBean extends NimBean {

    /**
     * 通知，点赞数量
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
        @SerializedName("count")
        private int mCount;

        public int getCount() {
            return mCount;
        }

        public void setCount(int count) {
            mCount = count;
        }
    }
}
