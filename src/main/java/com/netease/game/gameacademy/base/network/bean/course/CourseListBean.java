/*
 * Gson model for a course list response: "array" holds a "datas" list of CourseBaseBean entries in
 * JSON order. Unlike CourseRecommendBean, its ArrayBean has no paging fields.
 */
package com.netease.game.gameacademy.base.network.bean.course;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CourseListBean{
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
        private List<CourseBaseBean> mDatas;

        public List<CourseBaseBean> getDatas(){
            return mDatas;
        }

        public void setDatas(List<CourseBaseBean> datas){
            this.mDatas = datas;
        }

    }
}
