/*
 * Gson JSON shape for a batch of students: a root whose "array" object holds the StudentBean list
 * under "datas" and a "hasMore" flag. Neither wrapper level is Parcelable, only the StudentBean
 * elements.
 */
package com.netease.game.gameacademy.base.network.bean.teacher.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class StudentListBean {

    @SerializedName("array")
    private ArrayBean mArray;

    public ArrayBean getArray() {
        return mArray;
    }

    public void setArray(ArrayBean array) {
        this.mArray = array;
    }

    public static class ArrayBean {

        @SerializedName("datas")
        private List<StudentBean> mDatas;
        /**
         * False when the key is absent, since Gson leaves the boolean at its default.
         */
        @SerializedName("hasMore")
        private boolean mHasMore;

        public List<StudentBean> getDatas() {
            return mDatas;
        }

        public boolean isHasMore() {
            return mHasMore;
        }

        public void setDatas(List<StudentBean> datas) {
            this.mDatas = datas;
        }

        public void setHasMore(boolean hasMore) {
            this.mHasMore = hasMore;
        }
    }
}
