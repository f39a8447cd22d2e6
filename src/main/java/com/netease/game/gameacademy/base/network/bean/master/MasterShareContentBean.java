/*
 * Gson mapping for one course content page: the response's "object" key is parsed as a
 * CourseBaseBean and exposed through getObject().
 */
package com.netease.game.gameacademy.base.network.bean.master;

import com.google.gson.annotations.SerializedName;
import com.netease.game.gameacademy.base.network.bean.course.CourseBaseBean;

/**
 * 类说明：
 *         游戏大神课程内容页
 */
public class MasterShareContentBean {


    @SerializedName("object")
    private CourseBaseBean mObject;

    public CourseBaseBean getObject() {
        return mObject;
    }

    public void setObject(CourseBaseBean object) {
        mObject = object;
    }

    /**
     * A nested holder for a content string, an id and an int type, each read from the JSON key of
     * the same name. The outer mObject field is typed CourseBaseBean, so Gson fills this class
     * only where it is itself the requested type or a field's type.
     */
    public static class ObjectBean {
        @SerializedName("content")
        private String mContent;
        @SerializedName("id")
        private long mId;
        @SerializedName("type")
        private int mType;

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
            mContent = content;
        }

        public void setId(long id) {
            mId = id;
        }

        public void setType(int type) {
            mType = type;
        }
    }
}
