/*
 * Gson model for a course category list: "array" holds a "datas" list of categories. Each category
 * has an id, a name, a position, creation and update times and a default-category flag. Categories
 * implement Comparable on position, so Collections.sort on getArray().getDatas() orders them by
 * ascending position. Nothing here marks which category is the default beyond the flag the server
 * sends.
 */
package com.netease.game.gameacademy.base.network.bean.course;

import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CourseCategoryBean{
    @SerializedName("array")
    private ArrayBean mArray;

    public ArrayBean getArray(){
        return mArray;
    }

    public void setArray(ArrayBean array){
        this.mArray = array;
    }

    public static class ArrayBean{
        /**
         * Null when the response has no "datas" key, so check it before sorting or iterating.
         */
        @SerializedName("datas")
        private List<DatasBean> mDatas;

        public List<DatasBean> getDatas(){
            return mDatas;
        }

        public void setDatas(List<DatasBean> datas){
            this.mDatas = datas;
        }

        public static class DatasBean implements Comparable<DatasBean>{
            /**
             * Long timestamps, left at 0 when their keys are absent.
             */
            @SerializedName("createdAt")
            private long mCreatedAt;
            /**
             * An absent "defaultCategory" reads as false, so an entry counts as default only when
             * the JSON says true.
             */
            @SerializedName("defaultCategory")
            private boolean mDefaultCategory;
            @SerializedName("id")
            private long mId;
            @SerializedName("name")
            private String mName;
            /**
             * Sort key for compareTo; an absent key gives 0, which sorts ahead of positive
             * positions.
             */
            @SerializedName("position")
            private int mPosition;
            @SerializedName("updatedAt")
            private long mUpdatedAt;

            public long getCreatedAt(){
                return mCreatedAt;
            }

            public long getId(){
                return mId;
            }

            public String getName(){
                return mName;
            }

            public int getPosition(){
                return mPosition;
            }

            public long getUpdatedAt(){
                return mUpdatedAt;
            }

            public boolean isDefaultCategory(){
                return mDefaultCategory;
            }

            public void setCreatedAt(long createdAt){
                this.mCreatedAt = createdAt;
            }

            public void setDefaultCategory(boolean defaultCategory){
                this.mDefaultCategory = defaultCategory;
            }

            public void setId(long id){
                this.mId = id;
            }

            public void setName(String name){
                this.mName = name;
            }

            public void setPosition(int position){
                this.mPosition = position;
            }

            public void setUpdatedAt(long updatedAt){
                this.mUpdatedAt = updatedAt;
            }

            @Override
            public int compareTo(@NonNull DatasBean o){
                // Maps the position difference to -1, 0 or 1: a category at 1 against one at 4
                // gives -3, so -1, and it comes first. Ties return 0 and keep their list order
                // under the stable Collections.sort.
                return mPosition - o.getPosition() > 0 ? 1 : mPosition - o.getPosition() < 0 ? -1 : 0;
            }
        }
    }
}
