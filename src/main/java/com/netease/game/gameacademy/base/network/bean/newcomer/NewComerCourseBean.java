/*
 * Defines the Gson data shapes for a newcomer course response: the top level holds one value under
 * the JSON key "object", and the nested ObjectBean describes a course item with its article,
 * videos, attachments, question-and-answer entries and a two-level comment tree. Gson fills each
 * class by matching JSON keys to the @SerializedName values, so the Java field names can change
 * without changing what is read or written. Keys missing from the JSON leave Java defaults: null
 * for strings, lists and nested beans, 0 for ints and false for booleans. The getters and setters
 * only read and write fields and add no checks, so callers must handle those defaults themselves.
 */
package com.netease.game.gameacademy.base.network.bean.newcomer;

import com.google.gson.annotations.SerializedName;
import com.netease.game.gameacademy.base.network.bean.course.CourseBaseBean;

import java.util.List;

/**
 * Outer wrapper that Gson builds from the response body; its single field is typed as
 * CourseBaseBean from the course package, not as the ObjectBean declared below, so the two shapes
 * are read independently.
 */
public class NewComerCourseBean {

    /**
     * Bound to the JSON key "object"; if the key is absent or holds JSON null, the field stays
     * null after parsing.
     */
    @SerializedName("object")
    private CourseBaseBean object;

    /**
     * Returns the stored reference as is, so it is null whenever the response had no "object"
     * value; callers need a null check before reading course data.
     */
    public CourseBaseBean getObject() {
        return object;
    }

    /**
     * Replaces the reference without copying, so later changes to the passed object are visible
     * through getObject.
     */
    public void setObject(CourseBaseBean object) {
        this.object = object;
    }

    /**
     * Static nested class, so Gson can create it through its implicit no-argument constructor
     * without an enclosing NewComerCourseBean instance. A response can bind it directly, for
     * example as the element type of a list.
     */
    public static class ObjectBean {

        /**
         * Kept as a raw string; any structure inside it is not parsed here and is left to whatever
         * code reads it.
         */
        @SerializedName("authorInfo")
        private String authorInfo;
        @SerializedName("content")
        private String content;
        @SerializedName("document")
        private String document;
        @SerializedName("id")
        private int id;
        @SerializedName("lastEditId")
        private int lastEditId;
        @SerializedName("position")
        private int position;
        /**
         * publishAt is held as a string while createdAt and updatedAt below are ints, so the two
         * kinds of time value cannot be compared without converting one of them first.
         */
        @SerializedName("publishAt")
        private String publishAt;
        @SerializedName("replyCount")
        private int replyCount;
        @SerializedName("status")
        private int status;
        @SerializedName("title")
        private String title;
        @SerializedName("intro")
        private String intro;
        /**
         * Gson reads this from a JSON boolean; a missing key leaves false, which cannot be told
         * apart from an explicit false.
         */
        @SerializedName("top")
        private boolean top;
        @SerializedName("type")
        private int type;

        /**
         * Single nested object, not a list; it is null when the response carries no "article" key.
         */
        @SerializedName("article")
        private ArticleBean article;

        @SerializedName("coverUrl")
        private String coverUrl;

        /**
         * Stored as a 32-bit int; a JSON number outside the int range, or one with a fractional
         * part, makes Gson throw during parsing instead of truncating the value.
         */
        @SerializedName("createdAt")
        private int createdAt;
        @SerializedName("updatedAt")
        private int updatedAt;

        /**
         * Each of the four lists below is null, not empty, when its key is missing, so loops over
         * them need a null guard.
         */
        @SerializedName("freshCourseAttachmentList")
        private List<FreshCourseAttachmentListBean> freshCourseAttachmentList;
        /**
         * Top-level comments; each element may carry its own list of replies, which gives the
         * comment tree two levels.
         */
        @SerializedName("freshCourseCommentList")
        private List<FreshCourseCommentListBeanX> freshCourseCommentList;
        @SerializedName("videoList")
        private List<VideoListBean> videoList;
        @SerializedName("freshQuestionAnswerList")
        private List<FreshQuestionAnswerListBean> freshQuestionAnswerList;

        /**
         * Plain getters follow; none of them substitutes a default for a missing value, so strings
         * and beans come back null and numbers come back 0 when the JSON omitted them.
         */
        public ArticleBean getArticle() {
            return article;
        }

        public String getAuthorInfo() {
            return authorInfo;
        }

        public String getContent() {
            return content;
        }

        public String getDocument() {
            return document;
        }

        public int getId() {
            return id;
        }

        public int getLastEditId() {
            return lastEditId;
        }

        public int getPosition() {
            return position;
        }

        public String getPublishAt() {
            return publishAt;
        }

        public int getReplyCount() {
            return replyCount;
        }

        public int getStatus() {
            return status;
        }

        public String getTitle() {
            return title;
        }

        public String getIntro() {
            return intro;
        }

        public int getType() {
            return type;
        }

        public String getCoverUrl() {
            return coverUrl;
        }

        /**
         * Named isTop rather than getTop, following the usual bean convention for boolean
         * properties; Gson itself reads the field directly and does not use this method.
         */
        public boolean isTop() {
            return top;
        }

        public int getCreatedAt() {
            return createdAt;
        }

        public int getUpdatedAt() {
            return updatedAt;
        }

        /**
         * Returns the list Gson stored, not a copy, so adding or removing elements through the
         * result changes this bean's contents.
         */
        public List<FreshCourseAttachmentListBean> getFreshCourseAttachmentList() {
            return freshCourseAttachmentList;
        }

        public List<FreshCourseCommentListBeanX> getFreshCourseCommentList() {
            return freshCourseCommentList;
        }

        public List<VideoListBean> getVideoList() {
            return videoList;
        }

        public List<FreshQuestionAnswerListBean> getFreshQuestionAnswerList() {
            return freshQuestionAnswerList;
        }

        /**
         * Setters assign references directly; Gson does not call them while parsing, because it
         * writes the fields by reflection, so any logic added here would not run on
         * deserialization.
         */
        public void setArticle(ArticleBean article) {
            this.article = article;
        }

        public void setAuthorInfo(String authorInfo) {
            this.authorInfo = authorInfo;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public void setDocument(String document) {
            this.document = document;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setLastEditId(int lastEditId) {
            this.lastEditId = lastEditId;
        }

        public void setPosition(int position) {
            this.position = position;
        }

        public void setPublishAt(String publishAt) {
            this.publishAt = publishAt;
        }

        public void setReplyCount(int replyCount) {
            this.replyCount = replyCount;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setIntro(String intro) {
            this.intro = intro;
        }

        public void setType(int type) {
            this.type = type;
        }

        public void setCoverUrl(String coverUrl) {
            this.coverUrl = coverUrl;
        }

        public void setTop(boolean top) {
            this.top = top;
        }

        public void setCreatedAt(int createdAt) {
            this.createdAt = createdAt;
        }

        public void setUpdatedAt(int updatedAt) {
            this.updatedAt = updatedAt;
        }

        /**
         * Stores the caller's list without copying; the same list object is then shared between
         * the caller and this bean.
         */
        public void setFreshCourseAttachmentList(List<FreshCourseAttachmentListBean> freshCourseAttachmentList) {
            this.freshCourseAttachmentList = freshCourseAttachmentList;
        }

        public void setFreshCourseCommentList(List<FreshCourseCommentListBeanX> freshCourseCommentList) {
            this.freshCourseCommentList = freshCourseCommentList;
        }

        public void setVideoList(List<VideoListBean> videoList) {
            this.videoList = videoList;
        }

        public void setFreshQuestionAnswerList(List<FreshQuestionAnswerListBean> freshQuestionAnswerList) {
            this.freshQuestionAnswerList = freshQuestionAnswerList;
        }

        /**
         * One video entry under "videoList". Its size fields, totalTime and the timestamps are all
         * 32-bit ints, so each must fit the int range in the JSON or parsing fails.
         */
        public static class VideoListBean {

            @SerializedName("bucketName")
            private String bucketName;
            @SerializedName("code")
            private String code;
            @SerializedName("coverUrl")
            private String coverUrl;
            @SerializedName("createdAt")
            private int createdAt;
            @SerializedName("format")
            private String format;
            /**
             * highSize, normalSize, originalSize and superSize are four separate fields bound to
             * four separate keys; any of them absent in the JSON reads as 0.
             */
            @SerializedName("highSize")
            private int highSize;
            @SerializedName("id")
            private int id;
            @SerializedName("keyContent")
            private String keyContent;
            /**
             * Kept as the exact string the server sent; nothing in this class parses or builds on
             * it.
             */
            @SerializedName("m3u8Temp")
            private String m3u8Temp;
            @SerializedName("name")
            private String name;
            @SerializedName("normalSize")
            private int normalSize;
            @SerializedName("originalSize")
            private int originalSize;
            /**
             * Only stored here; no ordering of videoList by this value is done in this class, so
             * the list keeps the order the JSON array had.
             */
            @SerializedName("priority")
            private int priority;
            @SerializedName("status")
            private int status;
            @SerializedName("superSize")
            private int superSize;
            @SerializedName("title")
            private String title;
            @SerializedName("totalTime")
            private int totalTime;
            @SerializedName("type")
            private int type;
            @SerializedName("updatedAt")
            private int updatedAt;
            /**
             * Declared as an int, not a boolean, so a JSON true or false under "visible" makes
             * Gson throw, while a number such as 0 or 1 parses.
             */
            @SerializedName("visible")
            private int visible;

            /**
             * Getters and setters below return and assign fields unchanged, with no range checks
             * on the numeric values.
             */
            public String getBucketName() {
                return bucketName;
            }

            public String getCode() {
                return code;
            }

            public String getCoverUrl() {
                return coverUrl;
            }

            public int getCreatedAt() {
                return createdAt;
            }

            public String getFormat() {
                return format;
            }

            public int getHighSize() {
                return highSize;
            }

            public int getId() {
                return id;
            }

            public String getKeyContent() {
                return keyContent;
            }

            public String getM3u8Temp() {
                return m3u8Temp;
            }

            public String getName() {
                return name;
            }

            public int getNormalSize() {
                return normalSize;
            }

            public int getOriginalSize() {
                return originalSize;
            }

            public int getPriority() {
                return priority;
            }

            public int getStatus() {
                return status;
            }

            public int getSuperSize() {
                return superSize;
            }

            public String getTitle() {
                return title;
            }

            public int getTotalTime() {
                return totalTime;
            }

            public int getType() {
                return type;
            }

            public int getUpdatedAt() {
                return updatedAt;
            }

            public int getVisible() {
                return visible;
            }

            public void setBucketName(String bucketName) {
                this.bucketName = bucketName;
            }

            public void setCode(String code) {
                this.code = code;
            }

            public void setCoverUrl(String coverUrl) {
                this.coverUrl = coverUrl;
            }

            public void setCreatedAt(int createdAt) {
                this.createdAt = createdAt;
            }

            public void setFormat(String format) {
                this.format = format;
            }

            public void setHighSize(int highSize) {
                this.highSize = highSize;
            }

            public void setId(int id) {
                this.id = id;
            }

            public void setKeyContent(String keyContent) {
                this.keyContent = keyContent;
            }

            public void setM3u8Temp(String m3u8Temp) {
                this.m3u8Temp = m3u8Temp;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setNormalSize(int normalSize) {
                this.normalSize = normalSize;
            }

            public void setOriginalSize(int originalSize) {
                this.originalSize = originalSize;
            }

            public void setPriority(int priority) {
                this.priority = priority;
            }

            public void setStatus(int status) {
                this.status = status;
            }

            public void setSuperSize(int superSize) {
                this.superSize = superSize;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public void setTotalTime(int totalTime) {
                this.totalTime = totalTime;
            }

            public void setType(int type) {
                this.type = type;
            }

            public void setUpdatedAt(int updatedAt) {
                this.updatedAt = updatedAt;
            }

            public void setVisible(int visible) {
                this.visible = visible;
            }
        }

        /**
         * One question-and-answer entry under "freshQuestionAnswerList"; both question and answer
         * are plain strings and may be null if the key is absent.
         */
        public static class FreshQuestionAnswerListBean {

            @SerializedName("answer")
            private String answer;
            @SerializedName("createdAt")
            private int createdAt;
            /**
             * Holds the owning course's id as an int; nothing here checks that it matches the
             * enclosing ObjectBean's id.
             */
            @SerializedName("freshCourseId")
            private int freshCourseId;
            @SerializedName("id")
            private int id;
            @SerializedName("intro")
            private String intro;
            @SerializedName("question")
            private String question;
            @SerializedName("status")
            private int status;
            /**
             * studentId and teacherId are separate int keys; when one is missing it reads as 0, so
             * 0 cannot be taken to mean a real id without checking the JSON.
             */
            @SerializedName("studentId")
            private int studentId;
            @SerializedName("teacherId")
            private int teacherId;
            @SerializedName("updatedAt")
            private int updatedAt;

            public String getAnswer() {
                return answer;
            }

            public int getCreatedAt() {
                return createdAt;
            }

            public int getFreshCourseId() {
                return freshCourseId;
            }

            public int getId() {
                return id;
            }

            public String getIntro() {
                return intro;
            }

            public String getQuestion() {
                return question;
            }

            public int getStatus() {
                return status;
            }

            public int getStudentId() {
                return studentId;
            }

            public int getTeacherId() {
                return teacherId;
            }

            public int getUpdatedAt() {
                return updatedAt;
            }

            public void setAnswer(String answer) {
                this.answer = answer;
            }

            public void setCreatedAt(int createdAt) {
                this.createdAt = createdAt;
            }

            public void setFreshCourseId(int freshCourseId) {
                this.freshCourseId = freshCourseId;
            }

            public void setId(int id) {
                this.id = id;
            }

            public void setIntro(String intro) {
                this.intro = intro;
            }

            public void setQuestion(String question) {
                this.question = question;
            }

            public void setStatus(int status) {
                this.status = status;
            }

            public void setStudentId(int studentId) {
                this.studentId = studentId;
            }

            public void setTeacherId(int teacherId) {
                this.teacherId = teacherId;
            }

            public void setUpdatedAt(int updatedAt) {
                this.updatedAt = updatedAt;
            }
        }

        /**
         * Top-level comment entry. It has the same scalar fields as the nested
         * FreshCourseCommentListBean plus a list of child comments, which is why the two classes
         * are kept separate.
         */
        public static class FreshCourseCommentListBeanX {

            @SerializedName("comment")
            private String comment;
            @SerializedName("createdAt")
            private int createdAt;
            @SerializedName("freshCourseId")
            private int freshCourseId;
            @SerializedName("id")
            private int id;
            /**
             * parentId is stored as the server sent it; this class does not build or check the
             * tree from it, since nesting comes from the JSON arrays themselves.
             */
            @SerializedName("parentId")
            private int parentId;
            @SerializedName("studentId")
            private int studentId;
            @SerializedName("updatedAt")
            private int updatedAt;
            /**
             * Uses the same JSON key as ObjectBean's comment list but binds to the reply type; a
             * missing key leaves null, not an empty list.
             */
            @SerializedName("freshCourseCommentList")
            private List<FreshCourseCommentListBean> freshCourseCommentList;

            public String getComment() {
                return comment;
            }

            public int getCreatedAt() {
                return createdAt;
            }

            public int getFreshCourseId() {
                return freshCourseId;
            }

            public int getId() {
                return id;
            }

            public int getParentId() {
                return parentId;
            }

            public int getStudentId() {
                return studentId;
            }

            public int getUpdatedAt() {
                return updatedAt;
            }

            /**
             * Returns the stored reply list itself, so callers that change it alter this comment's
             * replies.
             */
            public List<FreshCourseCommentListBean> getFreshCourseCommentList() {
                return freshCourseCommentList;
            }

            public void setComment(String comment) {
                this.comment = comment;
            }

            public void setCreatedAt(int createdAt) {
                this.createdAt = createdAt;
            }

            public void setFreshCourseId(int freshCourseId) {
                this.freshCourseId = freshCourseId;
            }

            public void setId(int id) {
                this.id = id;
            }

            public void setParentId(int parentId) {
                this.parentId = parentId;
            }

            public void setStudentId(int studentId) {
                this.studentId = studentId;
            }

            public void setUpdatedAt(int updatedAt) {
                this.updatedAt = updatedAt;
            }

            public void setFreshCourseCommentList(List<FreshCourseCommentListBean> freshCourseCommentList) {
                this.freshCourseCommentList = freshCourseCommentList;
            }

            /**
             * Reply comment. It has no list field, so if the JSON nests a further
             * "freshCourseCommentList" inside a reply, Gson skips that key and any deeper replies
             * are dropped.
             */
            public static class FreshCourseCommentListBean {

                @SerializedName("comment")
                private String comment;
                @SerializedName("createdAt")
                private int createdAt;
                @SerializedName("freshCourseId")
                private int freshCourseId;
                @SerializedName("id")
                private int id;
                /**
                 * For a reply, parentId is read as a plain int; if the key is missing it becomes
                 * 0.
                 */
                @SerializedName("parentId")
                private int parentId;
                @SerializedName("studentId")
                private int studentId;
                @SerializedName("updatedAt")
                private int updatedAt;

                /**
                 * Getters and setters below only pass field values through, mirroring the
                 * top-level comment class.
                 */
                public String getComment() {
                    return comment;
                }

                public int getCreatedAt() {
                    return createdAt;
                }

                public int getFreshCourseId() {
                    return freshCourseId;
                }

                public int getId() {
                    return id;
                }

                public int getParentId() {
                    return parentId;
                }

                public int getStudentId() {
                    return studentId;
                }

                public int getUpdatedAt() {
                    return updatedAt;
                }

                public void setComment(String comment) {
                    this.comment = comment;
                }

                public void setCreatedAt(int createdAt) {
                    this.createdAt = createdAt;
                }

                public void setFreshCourseId(int freshCourseId) {
                    this.freshCourseId = freshCourseId;
                }

                public void setId(int id) {
                    this.id = id;
                }

                public void setParentId(int parentId) {
                    this.parentId = parentId;
                }

                public void setStudentId(int studentId) {
                    this.studentId = studentId;
                }

                public void setUpdatedAt(int updatedAt) {
                    this.updatedAt = updatedAt;
                }
            }
        }

        /**
         * One attachment entry under "freshCourseAttachmentList"; its payload is the single
         * "content" string, with ids and timestamps as ints.
         */
        public static class FreshCourseAttachmentListBean {

            @SerializedName("content")
            private String content;
            @SerializedName("createdAt")
            private int createdAt;
            /**
             * Holds the course id as sent; the list it sits in already ties it to its course, and
             * nothing here checks that the two agree.
             */
            @SerializedName("freshCourseId")
            private int freshCourseId;
            @SerializedName("id")
            private int id;
            @SerializedName("updatedAt")
            private int updatedAt;

            /**
             * Getters and setters below read and write fields directly, with no validation of the
             * content string.
             */
            public String getContent() {
                return content;
            }

            public int getCreatedAt() {
                return createdAt;
            }

            public int getFreshCourseId() {
                return freshCourseId;
            }

            public int getId() {
                return id;
            }

            public int getUpdatedAt() {
                return updatedAt;
            }

            public void setContent(String content) {
                this.content = content;
            }

            public void setCreatedAt(int createdAt) {
                this.createdAt = createdAt;
            }

            public void setFreshCourseId(int freshCourseId) {
                this.freshCourseId = freshCourseId;
            }

            public void setId(int id) {
                this.id = id;
            }

            public void setUpdatedAt(int updatedAt) {
                this.updatedAt = updatedAt;
            }
        }

        /**
         * Article body attached to a course item; it shares the "content", "id", "createdAt" and
         * "updatedAt" key names with other classes, but each class binds those keys independently.
         */
        public static class ArticleBean {

            /**
             * Article text kept as a single string; no format is parsed here, so rendering it is
             * left to the caller.
             */
            @SerializedName("content")
            private String content;
            /**
             * Like the other timestamp fields in this file, an int that makes Gson throw on values
             * beyond the 32-bit range.
             */
            @SerializedName("createdAt")
            private int createdAt;
            @SerializedName("id")
            private int id;
            @SerializedName("updatedAt")
            private int updatedAt;

            public String getContent() {
                return content;
            }

            public int getCreatedAt() {
                return createdAt;
            }

            public int getId() {
                return id;
            }

            public int getUpdatedAt() {
                return updatedAt;
            }

            public void setContent(String content) {
                this.content = content;
            }

            public void setCreatedAt(int createdAt) {
                this.createdAt = createdAt;
            }

            public void setId(int id) {
                this.id = id;
            }

            public void setUpdatedAt(int updatedAt) {
                this.updatedAt = updatedAt;
            }
        }
    }
}
