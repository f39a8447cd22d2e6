/*
 * Wraps a subject list reply: "array" holds "datas", a list of CourseBaseBean entries that Gson
 * fills from the JSON.
 */
package com.netease.game.gameacademy.base.network.bean.subject;

import com.google.gson.annotations.SerializedName;
import com.netease.game.gameacademy.base.network.bean.course.CourseBaseBean;

import java.util.List;

public class SubjectListBean {

    @SerializedName("array")
    private ArrayBean mArray;

    public ArrayBean getArray() {
        return mArray;
    }

    public void setArray(ArrayBean mArray) {
        this.mArray = mArray;
    }

    public static class ArrayBean {

        /**
         * Null when the key is missing. The list keeps the order the server sent, since nothing
         * here sorts it.
         */
        @SerializedName("datas")
        private List<CourseBaseBean> mDatas;

        public List<CourseBaseBean> getDatas() {
            return mDatas;
        }

        public void setDatas(List<CourseBaseBean> mDatas) {
            this.mDatas = mDatas;
        }
    }
}
