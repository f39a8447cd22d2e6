/*
 * Gson mapping for a list of course records: "array" unwraps to ArrayBean, whose "datas" list is
 * parsed directly into CourseBaseBean objects.
 */
package com.netease.game.gameacademy.base.network.bean.master;

import com.google.gson.annotations.SerializedName;
import com.netease.game.gameacademy.base.network.bean.course.CourseBaseBean;

import java.util.List;

/**
 * 类说明：
 *         游戏大神的课程列表
 */
public class MasterShareBean {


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
         * No hasMore flag is declared here, unlike the news and favorite lists, so Gson discards
         * one if the response sends it.
         */
        @SerializedName("datas")
        private List<CourseBaseBean> mDatas;

        public List<CourseBaseBean> getDatas() {
            return mDatas;
        }

        public void setDatas(List<CourseBaseBean> datas) {
            this.mDatas = datas;
        }

    }
}
