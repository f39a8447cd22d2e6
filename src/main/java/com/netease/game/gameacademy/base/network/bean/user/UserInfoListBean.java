/*
 * Maps a user list from JSON through Gson: "array" becomes an ArrayBean holding a total count and
 * a list of UserInfoThumbnailBean entries.
 */
package com.netease.game.gameacademy.base.network.bean.user;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class UserInfoListBean {
    /**
     * Null when "array" is absent or null.
     */
    @SerializedName("array")
    private ArrayBean mArray;

    public ArrayBean getArray() {
        return mArray;
    }

    public void setArray(ArrayBean array) {
        mArray = array;
    }

    public static class ArrayBean {
        /**
         * total : 1
         * datas : [{"authorized":0,"headPicUrl":null,"canWatchFreshLive":false,"phone":null,"qq":null,"name":null,"createdAt":0,"illegal":0,"sex":0,"sign":null,"id":0,"weixin":null,"weibo":null,"mail":null,"updatedAt":0,"careerDirection":0}]
         */

        @SerializedName("total")
        private int mTotal;
        /**
         * Null when absent and an empty list for [].
         */
        @SerializedName("datas")
        private List<UserInfoThumbnailBean> mDatas;

        public int getTotal() {
            return mTotal;
        }

        public void setTotal(int total) {
            mTotal = total;
        }

        public List<UserInfoThumbnailBean> getDatas() {
            return mDatas;
        }

        public void setDatas(List<UserInfoThumbnailBean> datas) {
            mDatas = datas;
        }
    }
}
