/*
 * Maps one page of a show listing, in which the "array" object holds a "datas" list of
 * NShowItemBean entries and a hasMore flag.
 */
package com.netease.game.gameacademy.base.network.bean.nshow;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class NShowListBean {
    @SerializedName("array")
    private ArrayBean mArray;

    public ArrayBean getArray() {
        return mArray;
    }

    public void setArray(ArrayBean array) {
        mArray = array;
    }

    public static class ArrayBean {
        @SerializedName("datas")
        private List<NShowItemBean> mDatas;
        /**
         * False when the key is absent, so a missing flag reads as no further page.
         */
        @SerializedName("hasMore")
        private boolean hasMore;

        /**
         * Null when the response lacks "datas"; no empty list is put in its place.
         */
        public List<NShowItemBean> getDatas() {
            return mDatas;
        }

        public boolean isHasMore() {
            return hasMore;
        }

        public void setDatas(List<NShowItemBean> datas) {
            mDatas = datas;
        }

        public void setHasMore(boolean hasMore) {
            this.hasMore = hasMore;
        }
    }
}
