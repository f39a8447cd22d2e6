/*
 * Models a list of subject categories. The "array" key holds "datas", a list of categories, each
 * with an id, a name, timestamps and a position. DatasBean implements Comparable on position, so
 * Collections.sort puts lower positions first. Parsing does no sorting, so the list keeps the
 * server's order until a caller sorts it.
 */
package com.netease.game.gameacademy.base.network.bean.subject;

import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class SubjectCategoryBean {

    @SerializedName("array")
    private ArrayBean mArray;

    public ArrayBean getArray() {
        return mArray;
    }

    public void setArray(ArrayBean mArray) {
        this.mArray = mArray;
    }

    public static class ArrayBean {

        /**
         * Null if the reply lacks "datas"; an empty JSON array yields an empty list instead.
         */
        @SerializedName("datas")
        private List<DatasBean> mDatas;

        public List<DatasBean> getDatas() {
            return mDatas;
        }

        public void setDatas(List<DatasBean> mDatas) {
            this.mDatas = mDatas;
        }

        public static class DatasBean implements Comparable<DatasBean> {

            @SerializedName("createdAt")
            private long mCreatedAt;

            @SerializedName("id")
            private long mId;

            @SerializedName("name")
            private String mName;

            /**
             * The sort key used by compareTo. It defaults to 0 when missing, so such entries sort
             * ahead of every positive position.
             */
            @SerializedName("position")
            private int mPosition;

            @SerializedName("updatedAt")
            private long mUpdatedAt;

            public long getCreatedAt() {
                return mCreatedAt;
            }

            public long getId() {
                return mId;
            }

            public String getName() {
                return mName;
            }

            public int getPosition() {
                return mPosition;
            }

            public long getUpdatedAt() {
                return mUpdatedAt;
            }

            public void setCreatedAt(long mCreatedAt) {
                this.mCreatedAt = mCreatedAt;
            }

            public void setId(long mId) {
                this.mId = mId;
            }

            public void setName(String mName) {
                this.mName = mName;
            }

            public void setPosition(int mPosition) {
                this.mPosition = mPosition;
            }

            public void setUpdatedAt(long mUpdatedAt) {
                this.mUpdatedAt = mUpdatedAt;
            }

            /**
             * Returns only -1, 0 or 1, taken from the sign of the position difference. For
             * positions 5 and 2 the difference is 3, so it returns 1 and this sorts after. Equal
             * positions compare 0 even when ids differ, so a TreeSet treats two such categories as
             * duplicates.
             */
            @Override
            public int compareTo(@NonNull DatasBean bean) {
                if (this.mPosition - bean.getPosition() > 0) {
                    return 1;
                } else if (this.mPosition - bean.getPosition() < 0) {
                    return -1;
                } else {
                    return 0;
                }
            }
        }
    }
}
