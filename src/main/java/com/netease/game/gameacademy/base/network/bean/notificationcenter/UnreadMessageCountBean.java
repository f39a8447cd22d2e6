/*
 * Maps an unread-count response whose "array" object holds a "datas" list of per-type count
 * entries; getAllCount totals those counts across every entry.
 */
package com.netease.game.gameacademy.base.network.bean.notificationcenter;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class UnreadMessageCountBean {
    @SerializedName("array")
    private ArrayBean mArray;

    /**
     * Returns 0 rather than failing when either the array object or its datas list is missing.
     */
    public int getAllCount() {
        if (mArray == null) {
            return 0;
        }
        if (mArray.mDatas == null) {
            return 0;
        }
        int count = 0;
        // Adds every entry regardless of its type. Entries with counts 3 and 5 give 8, and an
        // empty list gives 0.
        for (ArrayBean.DatasBean datasBean: mArray.mDatas) {
            count += datasBean.mCount;
        }
        return count;
    }

    public ArrayBean getArray() {
        return mArray;
    }

    public void setArray(ArrayBean array) {
        mArray = array;
    }

    public static class ArrayBean {
        @SerializedName("datas")
        private List<DatasBean> mDatas;

        public List<DatasBean> getDatas() {
            return mDatas;
        }

        public void setDatas(List<DatasBean> datas) {
            mDatas = datas;
        }

        /**
         * Holds one count per type value. Several entries with the same type are all added by
         * getAllCount.
         */
        public static class DatasBean {
            @SerializedName("count")
            private int mCount;
            @SerializedName("type")
            private int mType;

            public int getCount() {
                return mCount;
            }

            public int getType() {
                return mType;
            }

            public void setCount(int count) {
                mCount = count;
            }

            public void setType(int type) {
                mType = type;
            }
        }
    }
}
