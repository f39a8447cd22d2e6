/*
 * Gson model for a splash response: "object" holds one entry with a duration, an id, an image-info
 * string and a redirect-info string. The class adds no logic; callers read the entry through
 * getObject(), which is null when the key is absent.
 */
package com.netease.game.gameacademy.base.network.bean.advert;

import com.google.gson.annotations.SerializedName;

public class SplashBean{
    @SerializedName("object")
    private ObjectBean mObject;

    public ObjectBean getObject(){
        return mObject;
    }

    public void setObject(ObjectBean object){
        this.mObject = object;
    }

    public static class ObjectBean{
        /**
         * Parsed as an int whose unit this class does not fix; an absent key gives 0.
         */
        @SerializedName("duration")
        private int mDuration;
        @SerializedName("id")
        private int mId;
        /**
         * Gson reads this as a String, so an object or array value under "imgInfo" fails to parse
         * instead of being filled in.
         */
        @SerializedName("imgInfo")
        private String mImgInfo;
        /**
         * Same rule as mImgInfo: the JSON value must be a string, a number, a boolean or null.
         */
        @SerializedName("redirectInfo")
        private String mRedirectInfo;

        public int getDuration(){
            return mDuration;
        }

        public int getId(){
            return mId;
        }

        public String getImgInfo(){
            return mImgInfo;
        }

        public String getRedirectInfo(){
            return mRedirectInfo;
        }

        public void setDuration(int duration){
            this.mDuration = duration;
        }

        public void setId(int id){
            this.mId = id;
        }

        public void setImgInfo(String imgInfo){
            this.mImgInfo = imgInfo;
        }

        public void setRedirectInfo(String redirectInfo){
            this.mRedirectInfo = redirectInfo;
        }
    }
}
