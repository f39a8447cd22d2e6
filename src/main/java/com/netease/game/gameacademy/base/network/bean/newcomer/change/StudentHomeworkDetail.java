/*
 * Holds one student's submission for a task as parsed from JSON by Gson, which fills each field by
 * reflection from its @SerializedName key rather than through the setters. Nested types mirror
 * nested JSON: freshTask carries the task itself, and both attachmentList fields hold this class's
 * AttachmentBean items. Keys absent from the JSON leave fields at Java defaults, so numbers read 0
 * and objects, strings and lists read null, and callers must null-check before iterating or
 * dereferencing. Getters hand back the stored references, so changing a returned list changes this
 * object too.
 */
package com.netease.game.gameacademy.base.network.bean.newcomer.change;

import com.google.gson.annotations.SerializedName;
import com.netease.game.gameacademy.base.network.bean.newcomer.AttachInfo;

import java.util.List;

public class StudentHomeworkDetail {

    /**
     * attachment holds a single AttachInfo from the imported package, while attachmentList below
     * holds this class's own AttachmentBean items; they come from different JSON keys and nothing
     * here keeps them in step.
     */
    @SerializedName("attachment")
    private AttachInfo attachment;
    @SerializedName("attachmentList")
    private List<AttachmentBean> attachmentList;
    /**
     * deadLine and submitTime are raw longs with no unit conversion here; a missing key gives 0,
     * which cannot be told apart from an explicit zero.
     */
    @SerializedName("deadLine")
    private long deadLine;
    /**
     * freshTask and freshTaskId arrive under separate keys, so nothing checks that
     * freshTask.getId() equals freshTaskId.
     */
    @SerializedName("freshTask")
    private FreshTaskBean freshTask;
    @SerializedName("freshTaskId")
    private int freshTaskId;
    @SerializedName("id")
    private int id;
    /**
     * score is kept as text, so a missing score is null rather than 0 and any arithmetic on it
     * needs the caller to parse it first.
     */
    @SerializedName("score")
    private String score;
    /**
     * status carries no meaning within this class; a missing key reads as 0.
     */
    @SerializedName("status")
    private int status;
    @SerializedName("studentId")
    private int studentId;
    @SerializedName("submitTime")
    private long submitTime;
    @SerializedName("teacherComment")
    private String teacherComment;

    public AttachInfo getAttachment() {
        return attachment;
    }

    public List<AttachmentBean> getAttachmentList() {
        return attachmentList;
    }

    public long getDeadLine() {
        return deadLine;
    }

    public FreshTaskBean getFreshTask() {
        return freshTask;
    }

    public int getFreshTaskId() {
        return freshTaskId;
    }

    public int getId() {
        return id;
    }

    public String getScore() {
        return score;
    }

    public int getStatus() {
        return status;
    }

    public int getStudentId() {
        return studentId;
    }

    public long getSubmitTime() {
        return submitTime;
    }

    public String getTeacherComment() {
        return teacherComment;
    }

    public void setAttachment(AttachInfo attachment) {
        this.attachment = attachment;
    }

    public void setAttachmentList(List<AttachmentBean> attachmentList) {
        this.attachmentList = attachmentList;
    }

    public void setDeadLine(long deadLine) {
        this.deadLine = deadLine;
    }

    public void setFreshTask(FreshTaskBean freshTask) {
        this.freshTask = freshTask;
    }

    public void setFreshTaskId(int freshTaskId) {
        this.freshTaskId = freshTaskId;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setScore(String score) {
        this.score = score;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setStudentId(int studentId) {
        this.studentId = studentId;
    }

    public void setSubmitTime(long submitTime) {
        this.submitTime = submitTime;
    }

    public void setTeacherComment(String teacherComment) {
        this.teacherComment = teacherComment;
    }

    /**
     * Task description nested under freshTask; Gson can build it because it is a static nested
     * class with an implicit no-argument constructor.
     */
    public static class FreshTaskBean {

        /**
         * Uses the outer class's AttachmentBean, the same type as
         * StudentHomeworkDetail.attachmentList, so items from the submission and from the task can
         * be handled by the same code.
         */
        @SerializedName("attachmentList")
        private List<AttachmentBean> attachmentList;
        @SerializedName("content")
        private String content;
        @SerializedName("coverUrl")
        private String coverUrl;
        @SerializedName("id")
        private int id;
        @SerializedName("intro")
        private String intro;
        @SerializedName("lastEditName")
        private String lastEditName;
        @SerializedName("title")
        private String title;
        @SerializedName("updatedAt")
        private long updatedAt;

        public List<AttachmentBean> getAttachmentList() {
            return attachmentList;
        }

        public String getContent() {
            return content;
        }

        public String getCoverUrl() {
            return coverUrl;
        }

        public int getId() {
            return id;
        }

        public String getIntro() {
            return intro;
        }

        public String getLastEditName() {
            return lastEditName;
        }

        public String getTitle() {
            return title;
        }

        public long getUpdatedAt() {
            return updatedAt;
        }

        public void setAttachmentList(List<AttachmentBean> attachmentList) {
            this.attachmentList = attachmentList;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public void setCoverUrl(String coverUrl) {
            this.coverUrl = coverUrl;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setIntro(String intro) {
            this.intro = intro;
        }

        public void setLastEditName(String lastEditName) {
            this.lastEditName = lastEditName;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setUpdatedAt(long updatedAt) {
            this.updatedAt = updatedAt;
        }
    }

    /**
     * Has the same fields and keys as TeacherHomeworkDetail.AttachmentBean but is a distinct type,
     * so a list of one cannot be passed where the other is expected without copying fields across.
     */
    public static class AttachmentBean {

        @SerializedName("content")
        private String content;
        @SerializedName("createdAt")
        private long createdAt;
        @SerializedName("id")
        private int id;
        /**
         * resourceId and resourceType are raw ints; nothing here maps them to a kind of resource.
         */
        @SerializedName("resourceId")
        private int resourceId;
        @SerializedName("resourceType")
        private int resourceType;
        @SerializedName("updatedAt")
        private long updatedAt;

        public String getContent() {
            return content;
        }

        public long getCreatedAt() {
            return createdAt;
        }

        public int getId() {
            return id;
        }

        public int getResourceId() {
            return resourceId;
        }

        public int getResourceType() {
            return resourceType;
        }

        public long getUpdatedAt() {
            return updatedAt;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public void setCreatedAt(long createdAt) {
            this.createdAt = createdAt;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setResourceId(int resourceId) {
            this.resourceId = resourceId;
        }

        public void setResourceType(int resourceType) {
            this.resourceType = resourceType;
        }

        public void setUpdatedAt(long updatedAt) {
            this.updatedAt = updatedAt;
        }
    }
}
