/*
 * Maps one paged question-list response as Gson parses it: the top-level "array" object carries
 * the question records under "datas" and a hasMore flag telling whether further pages exist. Each
 * record is a QuestionDetailBean, so single entries can be handed on as Parcelables, but these two
 * wrapper classes are not Parcelable themselves.
 */
package com.netease.game.gameacademy.base.network.bean.teacher.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * @des: question list
 */

public class QuestionListBean {

    /**
     * array : {"datas":[{"answer":"","course":{"authorInfo":"","content":"","coverUrl":"","createdAt":0,"id":0,"intro":"","lastEditId":0,"position":0,"publishAt":"","status":0,"title":"","top":false,"type":0,"updatedAt":0},"createdAt":0,"id":0,"question":"","resourceId":0,"status":0,"student":{"avatar":"","createdAt":0,"id":0,"idCard":"","jobCategory":{"createdAt":0,"id":0,"name":"","parentCategory":{"id":0,"name":"","parentId":0},"parentId":0,"updatedAt":0},"jobCategoryId":0,"learningTime":0,"mail":"","name":"","phone":"","school":"","totalLiveCount":0,"updatedAt":0,"userInfoId":0,"watchLiveCount":0},"studentId":0,"teacher":{"avatar":"","createdAt":0,"id":0,"intro":"","jobNumber":"","mail":"","name":"","phone":"","updatedAt":0,"userInfoId":0},"teacherId":0,"updatedAt":0}],"hasMore":false}
     */

    @SerializedName("array")
    private ArrayBean mArray;

    public ArrayBean getArray() {
        return mArray;
    }

    public void setArray(ArrayBean arrayBean) {
        this.mArray = arrayBean;
    }

    /**
     * Page contents. Gson fills it through its implicit no-argument constructor, and missing keys
     * leave the list null and hasMore false.
     */
    public static class ArrayBean {
        /**
         * datas : [{"answer":"","course":{"authorInfo":"","content":"","coverUrl":"","createdAt":0,"id":0,"intro":"","lastEditId":0,"position":0,"publishAt":"","status":0,"title":"","top":false,"type":0,"updatedAt":0},"createdAt":0,"id":0,"question":"","resourceId":0,"status":0,"student":{"avatar":"","createdAt":0,"id":0,"idCard":"","jobCategory":{"createdAt":0,"id":0,"name":"","parentCategory":{"id":0,"name":"","parentId":0},"parentId":0,"updatedAt":0},"jobCategoryId":0,"learningTime":0,"mail":"","name":"","phone":"","school":"","totalLiveCount":0,"updatedAt":0,"userInfoId":0,"watchLiveCount":0},"studentId":0,"teacher":{"avatar":"","createdAt":0,"id":0,"intro":"","jobNumber":"","mail":"","name":"","phone":"","updatedAt":0,"userInfoId":0},"teacherId":0,"updatedAt":0}]
         * hasMore : false
         */

        @SerializedName("datas")
        private List<QuestionDetailBean> mDatas;
        /**
         * Stays false when the key is missing, so a response without it reads as the last page.
         */
        @SerializedName("hasMore")
        private boolean mHasMore;

        /**
         * Returns the list exactly as Gson stored it, or as passed to setDatas; it is null when
         * "datas" was absent.
         */
        public List<QuestionDetailBean> getDatas() {
            return mDatas;
        }

        public boolean isHasMore() {
            return mHasMore;
        }

        public void setDatas(List<QuestionDetailBean> datas) {
            this.mDatas = datas;
        }

        public void setHasMore(boolean hasMore) {
            this.mHasMore = hasMore;
        }
    }
}
