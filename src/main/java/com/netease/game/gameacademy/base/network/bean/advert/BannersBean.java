/*
 * Gson model for a banner list response: the top-level "array" object holds a "datas" list, and
 * each entry carries an id, separate mobile and PC image strings, a position and a redirect-info
 * string. Entries implement Comparable on position, so a caller can pass the list to
 * Collections.sort to order banners by ascending position. Nothing in this class sorts the list
 * itself.
 */
package com.netease.game.gameacademy.base.network.bean.advert;

import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class BannersBean{
    /**
     * Gson leaves this null when the response has no "array" key, so check it before calling
     * getArray().getDatas().
     */
    @SerializedName("array")
    private ArrayBean mArray;

    public ArrayBean getArray(){
        return mArray;
    }

    public void setArray(ArrayBean array){
        this.mArray = array;
    }

    public static class ArrayBean{
        @SerializedName("datas")
        private List<DatasBean> mDatas;

        public List<DatasBean> getDatas(){
            return mDatas;
        }

        public void setDatas(List<DatasBean> datas){
            this.mDatas = datas;
        }

        /**
         * Each banner entry; every field keeps its default (0 or null) when its JSON key is
         * absent.
         */
        public static class DatasBean implements Comparable<DatasBean>{

            @SerializedName("id")
            private long mId;
            @SerializedName("mobileImage")
            private String mMobileImg;
            @SerializedName("pcImage")
            private String mWebImg;

            public long getId(){
                return mId;
            }

            public String getMobileImg(){
                return mMobileImg;
            }

            public int getPosition(){
                return mPosition;
            }

            public String getRedirectInfo(){
                return mRedirectInfo;
            }

            public String getWebImg(){
                return mWebImg;
            }

            public void setId(long id){
                this.mId = id;
            }

            public void setMobileImg(String mobileImg){
                this.mMobileImg = mobileImg;
            }

            public void setPosition(int position){
                this.mPosition = position;
            }

            public void setRedirectInfo(String redirectInfo){
                this.mRedirectInfo = redirectInfo;
            }

            public void setWebImg(String webImg){
                this.mWebImg = webImg;
            }

            /**
             * These fields are declared below the accessors, but Gson maps by annotation and not
             * by declaration order, so moving them does not change parsing.
             */
            @SerializedName("position")
            private int mPosition;
            @SerializedName("redirectInfo")
            private String mRedirectInfo;

            @Override
            public int compareTo(@NonNull DatasBean o){
                // Returns only -1, 0 or 1, from the sign of the position difference: positions 2
                // and 5 give -3, so -1, and this entry comes first in an ascending sort. Equal
                // positions give 0, and the stable Collections.sort keeps those entries in list
                // order.
                return mPosition - o.getPosition() > 0 ? 1 : mPosition - o.getPosition() < 0 ? -1 : 0;
            }
        }
    }
}
