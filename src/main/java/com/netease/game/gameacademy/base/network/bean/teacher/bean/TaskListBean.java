/*
 * Maps one page of a task list from JSON through Gson: the "array" key becomes an ArrayBean with a
 * hasMore flag and a list of DatasBean entries, and each entry carries its own list of
 * HomeworkStatisticListBean counts. Data goes one way, from JSON through Gson's reflection into
 * the private fields and then out through the getters, while the setters only overwrite. Missing
 * keys keep their defaults, so an absent list is null, not empty. The entry type repeats the task
 * fields of TaskBean.ObjectBean, adds homeworkTotal and the statistics list, and has no createdAt
 * or batch.
 */
package com.netease.game.gameacademy.base.network.bean.teacher.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class TaskListBean {
    /**
     * Null when "array" is absent, so getArray() returns null and there is no page to read.
     */
    @SerializedName("array")
    private ArrayBean mArray;

    public ArrayBean getArray() {
        return mArray;
    }

    public void setArray(ArrayBean array) {
        mArray = array;
    }

    /**
     * One page. hasMore is read as sent and never computed from the list size, and an absent key
     * gives false.
     */
    public static class ArrayBean {
        /**
         * datas : [{"endTime":0,"lastEditId":0,"coverUrl":"http://xxx.png","startTime":0,"freshBatchId":0,"homeworkTotal":0,"position":0,"publishAt":0,"publishScore":true,"homeworkStatisticList":[{"homeworkCount":10,"status":"1"}],"id":0,"updatedAt":0,"status":0,"content":"xxx","title":"xxx"}]
         * hasMore : true
         */

        @SerializedName("hasMore")
        private boolean mHasMore;
        /**
         * Null when the key is absent and an empty list when [] is sent, so the two cases need
         * different checks.
         */
        @SerializedName("datas")
        private List<DatasBean> mDatas;

        public boolean isHasMore() {
            return mHasMore;
        }

        public void setHasMore(boolean hasMore) {
            mHasMore = hasMore;
        }

        public List<DatasBean> getDatas() {
            return mDatas;
        }

        /**
         * Stores the given list itself, so later changes to the caller's list show up here too.
         */
        public void setDatas(List<DatasBean> datas) {
            mDatas = datas;
        }

        /**
         * One task entry in the page. Its scalar fields default to 0, false or null as in
         * TaskBean.ObjectBean.
         */
        public static class DatasBean {
            /**
             * endTime : 0
             * lastEditId : 0
             * coverUrl : http://xxx.png
             * startTime : 0
             * freshBatchId : 0
             * homeworkTotal : 0
             * position : 0
             * publishAt : 0
             * publishScore : true
             * homeworkStatisticList : [{"homeworkCount":10,"status":"1"}]
             * id : 0
             * updatedAt : 0
             * status : 0
             * content : xxx
             * title : xxx
             */

            @SerializedName("endTime")
            private long mEndTime;
            @SerializedName("lastEditId")
            private long mLastEditId;
            @SerializedName("coverUrl")
            private String mCoverUrl;
            @SerializedName("startTime")
            private long mStartTime;
            @SerializedName("freshBatchId")
            private long mFreshBatchId;
            /**
             * Read as sent and never checked against the homeworkCount values in the statistics
             * list. For example, counts of 10 and 5 alongside a homeworkTotal of 12 are all kept
             * unchanged.
             */
            @SerializedName("homeworkTotal")
            private long mHomeworkTotal;
            @SerializedName("position")
            private long mPosition;
            @SerializedName("publishAt")
            private long mPublishAt;
            @SerializedName("publishScore")
            private boolean mPublishScore;
            @SerializedName("id")
            private long mId;
            @SerializedName("updatedAt")
            private long mUpdatedAt;
            @SerializedName("status")
            private long mStatus;
            @SerializedName("content")
            private String mContent;
            @SerializedName("title")
            private String mTitle;
            /**
             * Null if absent. Each element pairs one count with a status code.
             */
            @SerializedName("homeworkStatisticList")
            private List<HomeworkStatisticListBean> mHomeworkStatisticList;
            /**
             * Declared after the other keys, but Gson matches by key name, not by position, so
             * where the key sits in the JSON makes no difference. An absent key gives false.
             */
            @SerializedName("needAttachment")
            private boolean mNeedAttachment;

            public boolean isNeedAttachment() {
                return mNeedAttachment;
            }

            /**
             * The parameter has the same name as the field, so this. is what writes the field
             * instead of reassigning the parameter.
             */
            public void setNeedAttachment(boolean mNeedAttachment) {
                this.mNeedAttachment = mNeedAttachment;
            }

            public long getEndTime() {
                return mEndTime;
            }

            public void setEndTime(long endTime) {
                mEndTime = endTime;
            }

            public long getLastEditId() {
                return mLastEditId;
            }

            public void setLastEditId(long lastEditId) {
                mLastEditId = lastEditId;
            }

            public String getCoverUrl() {
                return mCoverUrl;
            }

            public void setCoverUrl(String coverUrl) {
                mCoverUrl = coverUrl;
            }

            public long getStartTime() {
                return mStartTime;
            }

            public void setStartTime(long startTime) {
                mStartTime = startTime;
            }

            public long getFreshBatchId() {
                return mFreshBatchId;
            }

            public void setFreshBatchId(long freshBatchId) {
                mFreshBatchId = freshBatchId;
            }

            public long getHomeworkTotal() {
                return mHomeworkTotal;
            }

            public void setHomeworkTotal(long homeworkTotal) {
                mHomeworkTotal = homeworkTotal;
            }

            public long getPosition() {
                return mPosition;
            }

            public void setPosition(long position) {
                mPosition = position;
            }

            public long getPublishAt() {
                return mPublishAt;
            }

            public void setPublishAt(long publishAt) {
                mPublishAt = publishAt;
            }

            public boolean isPublishScore() {
                return mPublishScore;
            }

            public void setPublishScore(boolean publishScore) {
                mPublishScore = publishScore;
            }

            public long getId() {
                return mId;
            }

            public void setId(long id) {
                mId = id;
            }

            public long getUpdatedAt() {
                return mUpdatedAt;
            }

            public void setUpdatedAt(long updatedAt) {
                mUpdatedAt = updatedAt;
            }

            public long getStatus() {
                return mStatus;
            }

            public void setStatus(long status) {
                mStatus = status;
            }

            public String getContent() {
                return mContent;
            }

            public void setContent(String content) {
                mContent = content;
            }

            public String getTitle() {
                return mTitle;
            }

            public void setTitle(String title) {
                mTitle = title;
            }

            public List<HomeworkStatisticListBean> getHomeworkStatisticList() {
                return mHomeworkStatisticList;
            }

            public void setHomeworkStatisticList(List<HomeworkStatisticListBean> homeworkStatisticList) {
                mHomeworkStatisticList = homeworkStatisticList;
            }

            /**
             * status is a long although the sample above shows it quoted as "1". Gson's long
             * reading accepts a quoted number and yields 1, but a non-numeric string makes the
             * whole parse throw.
             */
            public static class HomeworkStatisticListBean {
                /**
                 * homeworkCount : 10
                 * status : 1
                 */

                @SerializedName("homeworkCount")
                private long mHomeworkCount;
                @SerializedName("status")
                private long mStatus;

                /**
                 * An absent key gives 0, the same as an explicit zero count.
                 */
                public long getHomeworkCount() {
                    return mHomeworkCount;
                }

                public void setHomeworkCount(long homeworkCount) {
                    mHomeworkCount = homeworkCount;
                }

                public long getStatus() {
                    return mStatus;
                }

                public void setStatus(long status) {
                    mStatus = status;
                }
            }
        }
    }
}
