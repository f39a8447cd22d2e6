/*
 * Gson wrapper whose "object" key parses straight into a full CourseBaseBean. The nested
 * ObjectBean, with its content, id and type, is a separate type. The outer field is not declared
 * with it, so Gson never fills an ObjectBean from this wrapper.
 */
package com.netease.game.gameacademy.base.network.bean.course;

import com.google.gson.annotations.SerializedName;

public class CourseContextBean{
    /**
     * Null when the response has no "object" key.
     */
    @SerializedName("object")
    private CourseBaseBean mObject;

    public CourseBaseBean getObject(){
        return mObject;
    }

    public void setObject(CourseBaseBean object){
        this.mObject = object;
    }

    public static class ObjectBean{
        @SerializedName("content")
        private String mContent;
        @SerializedName("id")
        private long   mId;
        @SerializedName("type")
        private int    mType;

        public String getContent(){
            return mContent;
        }

        public long getId(){
            return mId;
        }

        public int getType(){
            return mType;
        }

        public void setContent(String content){
            this.mContent = content;
        }

        public void setId(long id){
            this.mId = id;
        }

        public void setType(int type){
            this.mType = type;
        }
    }
}
