/*
 * Gson builds this tree from the reply's data. "array" holds the page rows and the paging fields.
 * Each row points at one of the three item shapes declared beside ArrayBean. Those shapes share
 * id, title and endTime, and each adds one field of its own: homework, recordCounts or startTime.
 * Keys a reply omits leave nulls, zeros or false behind, so every getter here can hand back a
 * default rather than server data.
 */
package com.netease.game.gameacademy.base.network.bean.newcomer;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * data of StudentPlanService.getStudentPlans: one page of a student's plan items (a task, an
 * investigation or a live each) and the cursor (offset, step, timestamp) of the next page.
 */
public class StudentPlanBean {
    @SerializedName("array")
    private ArrayBean mArray;

    public ArrayBean getArray() {
        return mArray;
    }

    public static class ArrayBean {
        /**
         * Null when the page has no "datas" key, so callers iterating the rows must test it first.
         */
        @SerializedName("datas")
        private List<DatasBean> mDatas;
        /**
         * The offset, step and timestamp are only echoed back into the next page request; nothing
         * here combines or checks them.
         */
        @SerializedName("nextOffset")
        private int mNextOffset;
        @SerializedName("nextStep")
        private int mNextStep;
        @SerializedName("timestamp")
        private long mTimestamp;
        /**
         * Defaults to false when absent, so a reply missing the key stops further paging.
         */
        @SerializedName("hasMore")
        private boolean mHasMore;

        public List<DatasBean> getDatas() {
            return mDatas;
        }

        public int getNextOffset() {
            return mNextOffset;
        }

        public int getNextStep() {
            return mNextStep;
        }

        public long getTimestamp() {
            return mTimestamp;
        }

        public boolean isHasMore() {
            return mHasMore;
        }

        /**
         * Each row fills just the key of its kind. The other two getters return null, so callers
         * branch on whichever one is non-null.
         */
        public static class DatasBean {
            @SerializedName("freshTask")
            private FreshTask mFreshTask;
            @SerializedName("freshInvestigation")
            private FreshInvestigation mFreshInvestigation;
            @SerializedName("freshLive")
            private FreshLive mFreshLive;

            public FreshTask getFreshTask() {
                return mFreshTask;
            }

            public FreshInvestigation getFreshInvestigation() {
                return mFreshInvestigation;
            }

            public FreshLive getFreshLive() {
                return mFreshLive;
            }
        }
    }

    /**
     * Declared at the top level of StudentPlanBean rather than inside DatasBean, so callers name
     * it StudentPlanBean.FreshTask.
     */
    public static class FreshTask {
        @SerializedName("id")
        private long mId;
        @SerializedName("title")
        private String mTitle;
        @SerializedName("endTime")
        private long mEndTime;
        /**
         * Null when the task has no homework key, so getHomework().getStatus() needs a null check
         * first.
         */
        @SerializedName("homework")
        private Homework mHomework;

        public long getId() {
            return mId;
        }

        public String getTitle() {
            return mTitle;
        }

        public long getEndTime() {
            return mEndTime;
        }

        public Homework getHomework() {
            return mHomework;
        }
    }

    public static class Homework {
        /**
         * A plain server code. A missing key reads as 0, which callers cannot tell apart from a
         * real status of 0.
         */
        @SerializedName("status")
        private int mStatus;

        public int getStatus() {
            return mStatus;
        }
    }

    public static class FreshInvestigation {
        @SerializedName("id")
        private long mId;
        @SerializedName("title")
        private String mTitle;
        @SerializedName("endTime")
        private long mEndTime;
        /**
         * An int count that stays 0 when the investigation omits it.
         */
        @SerializedName("recordCounts")
        private int mRecordCounts;

        public long getId() {
            return mId;
        }

        public String getTitle() {
            return mTitle;
        }

        public long getEndTime() {
            return mEndTime;
        }

        public int getRecordCounts() {
            return mRecordCounts;
        }
    }

    public static class FreshLive {
        @SerializedName("id")
        private long mId;
        @SerializedName("title")
        private String mTitle;
        /**
         * Lives are the only item here with a start time as well as an end time.
         */
        @SerializedName("startTime")
        private long mStartTime;
        @SerializedName("endTime")
        private long mEndTime;

        public long getId() {
            return mId;
        }

        public String getTitle() {
            return mTitle;
        }

        public long getStartTime() {
            return mStartTime;
        }

        public long getEndTime() {
            return mEndTime;
        }
    }
}
