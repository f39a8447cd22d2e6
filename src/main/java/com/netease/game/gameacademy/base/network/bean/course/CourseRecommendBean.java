/*
 * Gson model for a recommended-course response: "array" holds a "datas" list of CourseBaseBean
 * entries. Beside the list, it carries the integer nextOffset and nextStep values as the server
 * sends them.
 */
package com.netease.game.gameacademy.base.network.bean.course;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CourseRecommendBean{
    @SerializedName("array")
    private ArrayBean mArray;

    public ArrayBean getArray(){
        return mArray;
    }

    public void setArray(ArrayBean array){
        this.mArray = array;
    }


    public static class ArrayBean {

        @SerializedName("datas")
        private List<CourseBaseBean> mDatas;
        /**
         * nextOffset and nextStep both default to 0 when absent. This class only stores them, and
         * how they are used is up to callers.
         */
        @SerializedName("nextOffset")
        private int mNextOffset;
        @SerializedName("nextStep")
        private int mNextStep;

        public List<CourseBaseBean> getDatas() {
            return mDatas;
        }

        public int getNextOffset() {
            return mNextOffset;
        }

        public int getNextStep() {
            return mNextStep;
        }

        public void setDatas(List<CourseBaseBean> datas) {
            mDatas = datas;
        }

        public void setNextOffset(int nextOffset) {
            mNextOffset = nextOffset;
        }

        public void setNextStep(int nextStep) {
            mNextStep = nextStep;
        }
    }

}
