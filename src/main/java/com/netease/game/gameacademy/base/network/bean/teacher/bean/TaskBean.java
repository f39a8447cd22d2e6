/*
 * Maps one task object from JSON through Gson: the top-level "object" key becomes an ObjectBean,
 * and its "batch" key nests a BatchBean. Gson fills the private fields by their @SerializedName
 * keys through reflection, so the getters and setters serve only app code and do not take part in
 * parsing. A key missing from the JSON leaves its field at the Java default of 0, false or null.
 * No method checks, converts or derives a value, and the calls need no set order.
 */
package com.netease.game.gameacademy.base.network.bean.teacher.bean;

import com.google.gson.annotations.SerializedName;

public class TaskBean {
    /**
     * Null when the JSON has no "object" key or sets it to null, and then there is no task to
     * read.
     */
    @SerializedName("object")
    private ObjectBean mObject;

    public ObjectBean getObject() {
        return mObject;
    }

    public void setObject(ObjectBean object) {
        mObject = object;
    }

    /**
     * One task's fields. Every number is a long and every flag a boolean, so a missing key reads
     * as 0 or false and looks the same as a value of 0 or false that was actually sent.
     */
    public static class ObjectBean {
        /**
         * endTime : 0
         * lastEditId : 0
         * coverUrl : http://xxx.png
         * createdAt : 0
         * needAttachment : true
         * startTime : 0
         * freshBatchId : 0
         * position : 0
         * publishAt : 0
         * publishScore : true
         * batch : {"name":"0","createdAt":0,"id":0,"updatedAt":0}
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
        /**
         * Kept as the raw string sent. Nothing here checks that it is a URL, and it is null when
         * the key is absent.
         */
        @SerializedName("coverUrl")
        private String mCoverUrl;
        @SerializedName("createdAt")
        private long mCreatedAt;
        /**
         * False when the key is absent, the same as an explicit false.
         */
        @SerializedName("needAttachment")
        private boolean mNeedAttachment;
        @SerializedName("startTime")
        private long mStartTime;
        @SerializedName("freshBatchId")
        private long mFreshBatchId;
        @SerializedName("position")
        private long mPosition;
        @SerializedName("publishAt")
        private long mPublishAt;
        @SerializedName("publishScore")
        private boolean mPublishScore;
        /**
         * Null when "batch" is absent or null, so getBatch() can return null even though the task
         * itself parsed.
         */
        @SerializedName("batch")
        private BatchBean mBatch;
        @SerializedName("id")
        private long mId;
        @SerializedName("updatedAt")
        private long mUpdatedAt;
        /**
         * Raw code read as sent. No mapping to names exists in this class, and an absent key reads
         * as 0.
         */
        @SerializedName("status")
        private long mStatus;
        @SerializedName("content")
        private String mContent;
        @SerializedName("title")
        private String mTitle;

        /**
         * Returned as stored. Nothing here checks that it comes after getStartTime().
         */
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

        public long getCreatedAt() {
            return mCreatedAt;
        }

        public void setCreatedAt(long createdAt) {
            mCreatedAt = createdAt;
        }

        public boolean isNeedAttachment() {
            return mNeedAttachment;
        }

        public void setNeedAttachment(boolean needAttachment) {
            mNeedAttachment = needAttachment;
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

        /**
         * Returns the BatchBean instance held in the field, not a copy, so changes made through
         * its setters are seen by this task.
         */
        public BatchBean getBatch() {
            return mBatch;
        }

        public void setBatch(BatchBean batch) {
            mBatch = batch;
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

        /**
         * The group attached to a task. Its id, createdAt and updatedAt are separate from the
         * task's own fields of the same JSON names, because Gson maps each class's keys on its
         * own.
         */
        public static class BatchBean {
            /**
             * name : 0
             * createdAt : 0
             * id : 0
             * updatedAt : 0
             */

            @SerializedName("name")
            private String mName;
            @SerializedName("createdAt")
            private long mCreatedAt;
            @SerializedName("id")
            private long mId;
            @SerializedName("updatedAt")
            private long mUpdatedAt;

            public String getName() {
                return mName;
            }

            public void setName(String name) {
                mName = name;
            }

            public long getCreatedAt() {
                return mCreatedAt;
            }

            public void setCreatedAt(long createdAt) {
                mCreatedAt = createdAt;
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
        }
    }
}
