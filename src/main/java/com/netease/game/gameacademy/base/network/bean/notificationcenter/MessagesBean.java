/*
 * Unwraps a message list that the JSON nests two levels deep, as {"array": {"datas": [...]}}. Each
 * entry carries content, a creation time, an id and a type. Each level exposes its private field
 * through a getter and setter that hand back the same reference rather than a copy. A missing
 * "array" or "datas" key leaves that level null, so a chained getArray().getDatas() call needs a
 * null check at each step.
 */
package com.netease.game.gameacademy.base.network.bean.notificationcenter;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class MessagesBean {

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

        /**
         * Returns the stored list itself, so changes the caller makes to it alter this bean's
         * contents.
         */
        public List<DatasBean> getDatas() {
            return mDatas;
        }

        public void setDatas(List<DatasBean> datas) {
            mDatas = datas;
        }

        public static class DatasBean {
            @SerializedName("content")
            private String mContent;
            @SerializedName("createdAt")
            private long mCreatedAt;
            @SerializedName("id")
            private int mId;
            @SerializedName("type")
            private int mType;

            public String getContent() {
                return mContent;
            }

            public long getCreatedAt() {
                return mCreatedAt;
            }

            public int getId() {
                return mId;
            }

            public int getType() {
                return mType;
            }

            public void setContent(String content) {
                mContent = content;
            }

            public void setCreatedAt(long createdAt) {
                mCreatedAt = createdAt;
            }

            public void setId(int id) {
                mId = id;
            }

            public void setType(int type) {
                mType = type;
            }
        }
    }
}
