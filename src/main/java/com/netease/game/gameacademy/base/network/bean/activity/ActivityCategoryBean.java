/*
 * Maps an "array" response whose datas list holds activity categories. Each category entry carries
 * its own id, a parentId, a position integer and two timestamps held as long values. Nothing in
 * these classes sorts entries by position or links them through parentId, so callers must do any
 * ordering or grouping. A missing datas key leaves the list null, not empty. Absent numeric keys
 * in an entry read as 0 and an absent name as null.
 */
package com.netease.game.gameacademy.base.network.bean.activity;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ActivityCategoryBean {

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
            mDatas = datas;
        }

        /**
         * One category entry. Its createdAt and updatedAt are long values, unlike VersionBean,
         * which keeps the same keys as strings.
         */
        public static class DatasBean {
            @SerializedName("createdAt")
            private long mCreatedAt;
            @SerializedName("id")
            private long mId;
            @SerializedName("name")
            private String mName;
            @SerializedName("parentId")
            private long mParentId;
            @SerializedName("position")
            private int mPosition;
            @SerializedName("updatedAt")
            private long mUpdatedAt;

            public long getCreatedAt() {
                return mCreatedAt;
            }

            public void setCreatedAt(long createdAt) {
                mCreatedAt = createdAt;
            }

            public long getId() {
                return mId;
            }

            public void setId(long id) {
                mId = id;
            }

            public String getName() {
                return mName;
            }

            public void setName(String name) {
                mName = name;
            }

            public long getParentId() {
                return mParentId;
            }

            public void setParentId(long parentId) {
                mParentId = parentId;
            }

            public int getPosition() {
                return mPosition;
            }

            public void setPosition(int position) {
                mPosition = position;
            }

            public long getUpdatedAt() {
                return mUpdatedAt;
            }

            public void setUpdatedAt(long updatedAt) {
                mUpdatedAt = updatedAt;
            }
        }
    }
}
