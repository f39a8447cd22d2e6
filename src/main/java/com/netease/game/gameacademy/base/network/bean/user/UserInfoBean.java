/*
 * Maps a user profile from JSON through Gson: the "object" key becomes an ObjectBean of profile,
 * audit and id fields. Gson fills the private fields by key through reflection, and the accessors
 * pass values straight through with no checks, conversion or derived values. A key missing from
 * the JSON leaves 0 in the int and long fields and null in the strings. The calls need no set
 * order, and nothing here caches or shares state.
 */
package com.netease.game.gameacademy.base.network.bean.user;

import com.google.gson.annotations.SerializedName;

public class UserInfoBean {
    /**
     * Null when the JSON has no "object" key or sets it to null.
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
     * The codes and the year are int, and the ids and times are long. A number sent beyond int
     * range for an int field makes the whole Gson parse throw, while the long fields take any
     * 64-bit value.
     */
    public static class ObjectBean {
        /**
         * Raw code read as sent. No meaning is attached to it in this class, and an absent key
         * gives 0.
         */
        @SerializedName("status")
        private int mStatus;
        @SerializedName("company")
        private String mCompany;
        @SerializedName("identify")
        private int mIdentify;
        /**
         * auditTime, auditorId and auditComment are stored separately and nothing here links them,
         * so one can hold a value while the others stay 0 or null.
         */
        @SerializedName("auditTime")
        private long mAuditTime;
        @SerializedName("realName")
        private String mRealName;
        @SerializedName("auditComment")
        private String mAuditComment;
        @SerializedName("degree")
        private int mDegree;
        @SerializedName("school")
        private String mSchool;
        @SerializedName("auditorId")
        private long mAuditorId;
        @SerializedName("job")
        private String mJob;
        @SerializedName("id")
        private long mId;
        /**
         * An absent key leaves 0 here, not a real year.
         */
        @SerializedName("enrollmentYear")
        private int mEnrollmentYear;
        @SerializedName("updatedAt")
        private long mUpdatedAt;
        @SerializedName("createdAt")
        private long mCreatedAt;
        @SerializedName("expertise")
        private String mExpertise;

        public int getStatus() {
            return mStatus;
        }

        public void setStatus(int status) {
            mStatus = status;
        }

        public String getCompany() {
            return mCompany;
        }

        public void setCompany(String company) {
            mCompany = company;
        }

        public int getIdentify() {
            return mIdentify;
        }

        /**
         * Writes mIdentify, the field that Gson maps to "identify".
         */
        public void setIdentify(int identity) {
            mIdentify = identity;
        }

        public long getAuditTime() {
            return mAuditTime;
        }

        public void setAuditTime(long auditTime) {
            mAuditTime = auditTime;
        }

        public String getRealName() {
            return mRealName;
        }

        public void setRealName(String realName) {
            mRealName = realName;
        }

        public String getAuditComment() {
            return mAuditComment;
        }

        public void setAuditComment(String auditComment) {
            mAuditComment = auditComment;
        }

        public int getDegree() {
            return mDegree;
        }

        public void setDegree(int degree) {
            mDegree = degree;
        }

        public String getSchool() {
            return mSchool;
        }

        public void setSchool(String school) {
            mSchool = school;
        }

        public long getAuditorId() {
            return mAuditorId;
        }

        public void setAuditorId(long auditorId) {
            mAuditorId = auditorId;
        }

        public String getJob() {
            return mJob;
        }

        /**
         * Writes mJob, the field that Gson maps to "job", unchanged.
         */
        public void setJob(String destinationPosition) {
            mJob = destinationPosition;
        }

        public long getId() {
            return mId;
        }

        public void setId(long id) {
            mId = id;
        }

        public int getEnrollmentYear() {
            return mEnrollmentYear;
        }

        /**
         * Stores the value unchanged in mEnrollmentYear, the field for "enrollmentYear".
         */
        public void setEnrollmentYear(int grade) {
            mEnrollmentYear = grade;
        }

        public long getUpdatedAt() {
            return mUpdatedAt;
        }

        public void setUpdatedAt(long updatedAt) {
            mUpdatedAt = updatedAt;
        }

        public long getCreatedAt() {
            return mCreatedAt;
        }

        public void setCreatedAt(long createdAt) {
            mCreatedAt = createdAt;
        }

        public String getExpertise() {
            return mExpertise;
        }

        public void setExpertise(String expertise) {
            mExpertise = expertise;
        }
    }
}
