/*
 * Maps a recruitment record onto Java objects with Gson: lists of interview, written-exam and
 * attachment entries, each read through its own static nested class. Fields annotated with
 * @SerializedName bind to the named keys. AttachmentData and WrittenExamData have no annotations,
 * so under Gson's default naming they bind to keys equal to their field names. Every accessor only
 * reads or replaces a field, with no checks or copying. Absent lists stay null.
 */
package com.netease.game.gameacademy.base.network.bean.newcomer;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Each list is null if its key is absent and empty if the JSON holds [], so callers must handle
 * both cases.
 */
public class RecruitmentInfo {

    @SerializedName("interviewList")
    private List<InterviewListBean> interviewList;
    @SerializedName("writtenExamList")
    private List<WrittenExamListBean> writtenExamList;
    @SerializedName("attachmentList")
    private List<AttachmentListBean> attachmentList;

    public List<InterviewListBean> getInterviewList() {
        return interviewList;
    }

    public void setInterviewList(List<InterviewListBean> interviewList) {
        this.interviewList = interviewList;
    }

    public List<WrittenExamListBean> getWrittenExamList() {
        return writtenExamList;
    }

    public void setWrittenExamList(List<WrittenExamListBean> writtenExamList) {
        this.writtenExamList = writtenExamList;
    }

    public List<AttachmentListBean> getAttachmentList() {
        return attachmentList;
    }

    public void setAttachmentList(List<AttachmentListBean> attachmentList) {
        this.attachmentList = attachmentList;
    }

    /**
     * One interview entry, filled from an element of the "interviewList" array.
     */
    public static class InterviewListBean {

        @SerializedName("examName")
        private String examName;
        @SerializedName("examType")
        private int examType;
        @SerializedName("interviewComment")
        private String interviewComment;
        /**
         * Both this and interviewTime are long, so values beyond the int range parse here, unlike
         * the int timestamps in the course beans.
         */
        @SerializedName("interviewEvaluateTime")
        private long interviewEvaluateTime;
        @SerializedName("interviewEvaluator")
        private String interviewEvaluator;
        @SerializedName("interviewLocation")
        private String interviewLocation;
        @SerializedName("interviewResult")
        private String interviewResult;
        /**
         * A double, which accepts both whole and fractional JSON numbers; an absent key gives 0.0,
         * the same as a recorded zero.
         */
        @SerializedName("interviewScore")
        private double interviewScore;
        @SerializedName("interviewTeacher")
        private String interviewTeacher;
        @SerializedName("interviewTime")
        private long interviewTime;
        /**
         * Gson reads the element type from this field's generic type. InterviewDetailsBean is
         * declared beside this class, not inside it.
         */
        @SerializedName("interviewDetails")
        private List<InterviewDetailsBean> interviewDetails;

        public String getExamName() {
            return examName;
        }

        public void setExamName(String examName) {
            this.examName = examName;
        }

        public int getExamType() {
            return examType;
        }

        public void setExamType(int examType) {
            this.examType = examType;
        }

        public String getInterviewComment() {
            return interviewComment;
        }

        public void setInterviewComment(String interviewComment) {
            this.interviewComment = interviewComment;
        }

        public long getInterviewEvaluateTime() {
            return interviewEvaluateTime;
        }

        public void setInterviewEvaluateTime(long interviewEvaluateTime) {
            this.interviewEvaluateTime = interviewEvaluateTime;
        }

        public String getInterviewEvaluator() {
            return interviewEvaluator;
        }

        public void setInterviewEvaluator(String interviewEvaluator) {
            this.interviewEvaluator = interviewEvaluator;
        }

        public String getInterviewLocation() {
            return interviewLocation;
        }

        public void setInterviewLocation(String interviewLocation) {
            this.interviewLocation = interviewLocation;
        }

        public String getInterviewResult() {
            return interviewResult;
        }

        public void setInterviewResult(String interviewResult) {
            this.interviewResult = interviewResult;
        }

        public double getInterviewScore() {
            return interviewScore;
        }

        public void setInterviewScore(double interviewScore) {
            this.interviewScore = interviewScore;
        }

        public String getInterviewTeacher() {
            return interviewTeacher;
        }

        public void setInterviewTeacher(String interviewTeacher) {
            this.interviewTeacher = interviewTeacher;
        }

        public long getInterviewTime() {
            return interviewTime;
        }

        public void setInterviewTime(long interviewTime) {
            this.interviewTime = interviewTime;
        }

        public List<InterviewDetailsBean> getInterviewDetails() {
            return interviewDetails;
        }

        public void setInterviewDetails(List<InterviewDetailsBean> interviewDetails) {
            this.interviewDetails = interviewDetails;
        }
    }

    /**
     * One named item of an interview's detail list.
     */
    public static class InterviewDetailsBean {

        @SerializedName("detailName")
        private String detailName;
        /**
         * An int, while interviewScore is a double, so a fractional detail score such as 7.5 makes
         * Gson throw and fails the whole RecruitmentInfo parse.
         */
        @SerializedName("detailScore")
        private int detailScore;

        public String getDetailName() {
            return detailName;
        }

        public void setDetailName(String detailName) {
            this.detailName = detailName;
        }

        public int getDetailScore() {
            return detailScore;
        }

        public void setDetailScore(int detailScore) {
            this.detailScore = detailScore;
        }
    }

    /**
     * One written-exam entry; both of its scores are doubles and default to 0.0 when their keys
     * are missing.
     */
    public static class WrittenExamListBean {

        @SerializedName("englishScore")
        private double englishScore;
        @SerializedName("examName")
        private String examName;
        @SerializedName("examType")
        private int examType;
        @SerializedName("writtenExamScore")
        private double writtenExamScore;
        /**
         * Stored as the raw string from the JSON, with no parsing or validation.
         */
        @SerializedName("writtenExamUrl")
        private String writtenExamUrl;

        public double getEnglishScore() {
            return englishScore;
        }

        public void setEnglishScore(double englishScore) {
            this.englishScore = englishScore;
        }

        public String getExamName() {
            return examName;
        }

        public void setExamName(String examName) {
            this.examName = examName;
        }

        public int getExamType() {
            return examType;
        }

        public void setExamType(int examType) {
            this.examType = examType;
        }

        public double getWrittenExamScore() {
            return writtenExamScore;
        }

        public void setWrittenExamScore(double writtenExamScore) {
            this.writtenExamScore = writtenExamScore;
        }

        public String getWrittenExamUrl() {
            return writtenExamUrl;
        }

        public void setWrittenExamUrl(String writtenExamUrl) {
            this.writtenExamUrl = writtenExamUrl;
        }
    }

    /**
     * One attachment entry; resumeUrl stays null when the key is absent.
     */
    public static class AttachmentListBean {

        @SerializedName("examName")
        private String examName;
        @SerializedName("examType")
        private int examType;
        @SerializedName("resumeUrl")
        private String resumeUrl;

        public String getExamName() {
            return examName;
        }

        public void setExamName(String examName) {
            this.examName = examName;
        }

        public int getExamType() {
            return examType;
        }

        public void setExamType(int examType) {
            this.examType = examType;
        }

        public String getResumeUrl() {
            return resumeUrl;
        }

        public void setResumeUrl(String resumeUrl) {
            this.resumeUrl = resumeUrl;
        }
    }

    /**
     * Without annotations, renaming a field here also changes the JSON key Gson expects. Parsing a
     * RecruitmentInfo never creates one of these, since none of that class's fields has this type.
     */
    public static class AttachmentData {

        private String projectionLink;
        private String resumeLink;

        public String getProjectionLink() {
            return projectionLink;
        }

        public void setProjectionLink(String projectionLink) {
            this.projectionLink = projectionLink;
        }

        public String getResumeLink() {
            return resumeLink;
        }

        public void setResumeLink(String resumeLink) {
            this.resumeLink = resumeLink;
        }
    }

    /**
     * Its field names differ from WrittenExamListBean's (writtenScore against writtenExamScore,
     * writtenReportLink against writtenExamUrl), so JSON shaped for one class does not fill the
     * score or link of the other.
     */
    public static class WrittenExamData {

        private double englishScore;
        private String writtenReportLink;
        /**
         * Keyed by the field name itself, so Gson reads it only from a "writtenScore" key.
         */
        private double writtenScore;

        public double getEnglishScore() {
            return englishScore;
        }

        public void setEnglishScore(double englishScore) {
            this.englishScore = englishScore;
        }

        public String getWrittenReportLink() {
            return writtenReportLink;
        }

        public void setWrittenReportLink(String writtenReportLink) {
            this.writtenReportLink = writtenReportLink;
        }

        public double getWrittenScore() {
            return writtenScore;
        }

        public void setWrittenScore(double writtenScore) {
            this.writtenScore = writtenScore;
        }
    }
}
