/*
 * Maps an "array" response holding one page of activities plus paging values. The getters and
 * setters only store and return fields. Absent numeric keys read as 0 and an absent hasMore as
 * false.
 */
package com.netease.game.gameacademy.base.network.bean.activity;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ActivitiesBean {

    @SerializedName("array")
    private ArrayBean mArray;

    public ArrayBean getArray() {
        return mArray;
    }

    public void setArray(ArrayBean array) {
        mArray = array;
    }

    /**
     * One page: the items in datas, plus hasMore, nextOffset, nextStep and timestamp as sent by
     * the server. Nothing here computes or checks them.
     */
    public static class ArrayBean {

        @SerializedName("datas")
        private List<ActivityBaseBean> mDatas;
        @SerializedName("hasMore")
        private boolean mHasMore;
        @SerializedName("nextOffset")
        private int mNextOffset;
        @SerializedName("nextStep")
        private int mNextStep;
        @SerializedName("timestamp")
        private long mTimestamp;

        public List<ActivityBaseBean> getDatas() {
            return mDatas;
        }

        public void setDatas(List<ActivityBaseBean> datas) {
            mDatas = datas;
        }

        public boolean getHasMore() {
            return mHasMore;
        }

        public void setHasMore(boolean hasMore) {
            mHasMore = hasMore;
        }

        public int getNextOffset() {
            return mNextOffset;
        }

        public void setNextOffset(int nextOffset) {
            mNextOffset = nextOffset;
        }

        public int getNextStep() {
            return mNextStep;
        }

        public void setNextStep(int nextStep) {
            mNextStep = nextStep;
        }

        public long getTimestamp() {
            return mTimestamp;
        }

        public void setTimestamp(long timestamp) {
            mTimestamp = timestamp;
        }
    }

}
