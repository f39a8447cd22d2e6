/*
 * Gson wrapper whose "object" key parses into NewsListBean.ArrayBean.DatasBean and is read back
 * through getObject(). It also declares a nested ObjectBean with content, id and type, which is a
 * separate type from the one the outer field holds.
 */
package com.netease.game.gameacademy.base.network.bean.course;

import com.google.gson.annotations.SerializedName;

public class NewsContentBean {
    @SerializedName("object")
    private NewsListBean.ArrayBean.DatasBean mObject;

    public NewsListBean.ArrayBean.DatasBean getObject() {
        return mObject;
    }

    public void setObject(NewsListBean.ArrayBean.DatasBean object) {
        this.mObject = object;
    }

    /**
     * Has the same three fields as CourseContextBean.ObjectBean. The outer mObject is not of this
     * type, so Gson does not fill an ObjectBean from "object" here.
     */
    public static class ObjectBean {
        @SerializedName("content")
        private String mContent;
        @SerializedName("id")
        private long   mId;
        @SerializedName("type")
        private int    mType;

        public String getContent() {
            return mContent;
        }

        public long getId() {
            return mId;
        }

        public int getType() {
            return mType;
        }

        public void setContent(String content) {
            this.mContent = content;
        }

        public void setId(long id) {
            this.mId = id;
        }

        public void setType(int type) {
            this.mType = type;
        }
    }
}
