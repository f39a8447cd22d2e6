/*
 * Gson mapping for a list of categories, each with an id, a name, a position and creation and
 * update times. Entries are Comparable by position, so sorting the datas list, for example with
 * Collections.sort, orders categories by ascending position whatever order the server sent.
 */
package com.netease.game.gameacademy.base.network.bean.master;

import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * 类说明：游戏大神分类            MasterShareCategoryBean
 *
 */
public class MasterShareCategoryBean {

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
        private List<DatasBean> mDatas;

        public List<DatasBean> getDatas() {
            return mDatas;
        }

        public void setDatas(List<DatasBean> datas) {
            this.mDatas = datas;
        }


        public static class DatasBean implements Comparable<DatasBean> {
            @SerializedName("createdAt")
            private long mCreatedAt;
            @SerializedName("id")
            private long mId;
            @SerializedName("name")
            private String mName;
            /**
             * This is the sort key used by compareTo. It defaults to 0 when the key is missing, so
             * such entries sort together with any that have position 0.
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

            public void setCreatedAt(long createdAt) {
                mCreatedAt = createdAt;
            }

            public void setId(long id) {
                mId = id;
            }

            public void setName(String name) {
                mName = name;
            }

            public void setPosition(int position) {
                mPosition = position;
            }

            public void setUpdatedAt(long updatedAt) {
                mUpdatedAt = updatedAt;
            }

            @Override
            public int compareTo(@NonNull DatasBean t) {
                // The difference is reduced to -1, 0 or 1. Positions 3 and 7 give c = -4, which
                // returns -1, so 3 sorts first. Equal positions return 0, and a stable sort such
                // as Collections.sort keeps their incoming order.
                int c = mPosition - t.getPosition();
                return c > 0 ? 1 : (c < 0 ? -1 : 0);//正序
            }

        }
    }
}
