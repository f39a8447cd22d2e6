/*
 * Maps one page of course entries from a JSON response onto plain Java objects through Gson. The
 * root wraps one ArrayBean under the key "array", which carries a hasMore flag and the datas list
 * of CourseBaseBean items. Gson writes each field from the JSON key named in its @SerializedName.
 * The getters and setters only read or replace those references, with no validation, defaults or
 * copying. The nested DatasBean tree models one course record in separate static classes: article,
 * attachments, two-level comments, questions with answers, and videos. A key missing from the JSON
 * leaves its field at the Java default: null for objects and lists, 0 for int, false for boolean.
 */
package com.netease.game.gameacademy.base.network.bean.newcomer;

import com.google.gson.annotations.SerializedName;
import com.netease.game.gameacademy.base.network.bean.course.CourseBaseBean;

import java.util.List;

/**
 * A body with no "array" key still parses, but getArray then returns null, so callers must check
 * it before reaching hasMore or datas.
 */
public class NewComerCourseBeans {

    /**
     * The key must hold a JSON object, because ArrayBean is read as an object; a JSON array here
     * makes Gson throw and the whole response fails to parse.
     */
    @SerializedName("array")
    private ArrayBean array;

    public ArrayBean getArray() {
        return array;
    }

    public void setArray(ArrayBean array) {
        this.array = array;
    }

    /**
     * Declared static so Gson can create it without an enclosing NewComerCourseBeans instance.
     */
    public static class ArrayBean {

        /**
         * Stays false when the key is absent or the JSON value is null, so isHasMore cannot tell a
         * missing key from an explicit false.
         */
        @SerializedName("hasMore")
        private boolean hasMore;
        /**
         * Gson builds each element with CourseBaseBean's own field mapping, the element type named
         * here, not with DatasBean below. An absent key leaves null, while "datas": [] gives an
         * empty list, so callers face two distinct empty cases.
         */
        @SerializedName("datas")
        private List<CourseBaseBean> datas;

        public boolean isHasMore() {
            return hasMore;
        }

        public void setHasMore(boolean hasMore) {
            this.hasMore = hasMore;
        }

        /**
         * Returns the stored list itself, so adding or removing items through it changes this
         * bean.
         */
        public List<CourseBaseBean> getDatas() {
            return datas;
        }

        /**
         * Stores the given reference as is, null included.
         */
        public void setDatas(List<CourseBaseBean> datas) {
            this.datas = datas;
        }

        public static class DatasBean {

            /**
             * A single nested object, not a list; null when the key is absent.
             */
            @SerializedName("article")
            private ArticleBean article;
            @SerializedName("content")
            private String content;
            /**
             * Held as int, so a JSON value above 2147483647 or one with a fraction makes Gson
             * throw and drops the whole response; the other int timestamps in this file share that
             * limit.
             */
            @SerializedName("createdAt")
            private int createdAt;
            @SerializedName("freshCourseAttachmentList")
            private List<FreshCourseAttachmentListBean> freshCourseAttachmentList;
            /**
             * Holds the top-level comments as FreshCourseCommentListBeanX. Each of them carries
             * its own replies under the same JSON key, but with a different element class.
             */
            @SerializedName("freshCourseCommentList")
            private List<FreshCourseCommentListBeanX> freshCourseCommentList;
            @SerializedName("freshQuestionAnswerList")
            private List<FreshQuestionAnswerListBean> freshQuestionAnswerList;
            @SerializedName("id")
            private int id;
            @SerializedName("intro")
            private String intro;
            @SerializedName("lastEditId")
            private int lastEditId;
            @SerializedName("position")
            private int position;
            /**
             * A String, unlike the int createdAt and updatedAt, so Gson accepts either a JSON
             * string or a JSON number here; a number is kept as its literal text.
             */
            @SerializedName("publishAt")
            private String publishAt;
            @SerializedName("replyCount")
            private int replyCount;
            @SerializedName("status")
            private int status;
            @SerializedName("title")
            private String title;
            /**
             * A JSON string here is read with Boolean.parseBoolean, so "yes" becomes false, while
             * a JSON 1 or 0 makes the parse fail.
             */
            @SerializedName("top")
            private boolean top;
            @SerializedName("updatedAt")
            private int updatedAt;
            /**
             * Null when the key is absent; each element is filled as a VideoListBean.
             */
            @SerializedName("videoList")
            private List<VideoListBean> videoList;
            @SerializedName("authorInfo")
            private String authorInfo;
            @SerializedName("document")
            private String document;
            /**
             * Separate from VideoListBean.coverUrl; the two come from different levels of the
             * JSON, and nothing here links them.
             */
            @SerializedName("coverUrl")
            private String coverUrl;
            /**
             * A JSON null for this or any other primitive field leaves the Java default, 0 here,
             * so after parsing a null cannot be told apart from an explicit 0.
             */
            @SerializedName("type")
            private int type;

            public ArticleBean getArticle() {
                return article;
            }

            public String getAuthorInfo() {
                return authorInfo;
            }

            public String getContent() {
                return content;
            }

            public String getCoverUrl() {
                return coverUrl;
            }

            public int getCreatedAt() {
                return createdAt;
            }

            public String getDocument() {
                return document;
            }

            /**
             * Returns the stored list or null, so a caller that iterates it must guard against an
             * absent key.
             */
            public List<FreshCourseAttachmentListBean> getFreshCourseAttachmentList() {
                return freshCourseAttachmentList;
            }

            public List<FreshCourseCommentListBeanX> getFreshCourseCommentList() {
                return freshCourseCommentList;
            }

            public List<FreshQuestionAnswerListBean> getFreshQuestionAnswerList() {
                return freshQuestionAnswerList;
            }

            public int getId() {
                return id;
            }

            public String getIntro() {
                return intro;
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

            public int getType() {
                return type;
            }

            public int getUpdatedAt() {
                return updatedAt;
            }

            public List<VideoListBean> getVideoList() {
                return videoList;
            }

            /**
             * Gson binds the key "top" to the field, not to this method, so renaming the accessor
             * does not affect parsing.
             */
            public boolean isTop() {
                return top;
            }

            /**
             * Replaces the whole nested object reference; the previous ArticleBean is not merged
             * or copied.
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

            public void setCoverUrl(String coverUrl) {
                this.coverUrl = coverUrl;
            }

            public void setCreatedAt(int createdAt) {
                this.createdAt = createdAt;
            }

            public void setDocument(String document) {
                this.document = document;
            }

            public void setFreshCourseAttachmentList(List<FreshCourseAttachmentListBean> freshCourseAttachmentList) {
                this.freshCourseAttachmentList = freshCourseAttachmentList;
            }

            public void setFreshCourseCommentList(List<FreshCourseCommentListBeanX> freshCourseCommentList) {
                this.freshCourseCommentList = freshCourseCommentList;
            }

            public void setFreshQuestionAnswerList(List<FreshQuestionAnswerListBean> freshQuestionAnswerList) {
                this.freshQuestionAnswerList = freshQuestionAnswerList;
            }

            public void setId(int id) {
                this.id = id;
            }

            public void setIntro(String intro) {
                this.intro = intro;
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

            public void setTop(boolean top) {
                this.top = top;
            }

            public void setType(int type) {
                this.type = type;
            }

            public void setUpdatedAt(int updatedAt) {
                this.updatedAt = updatedAt;
            }

            public void setVideoList(List<VideoListBean> videoList) {
                this.videoList = videoList;
            }

            /**
             * Built from the object under "article". Its int createdAt and updatedAt have the same
             * parse limits as the outer record.
             */
            public static class ArticleBean {

                @SerializedName("content")
                private String content;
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

            /**
             * One attachment entry of a course record, read from the freshCourseAttachmentList
             * array.
             */
            public static class FreshCourseAttachmentListBean {

                @SerializedName("content")
                private String content;
                @SerializedName("createdAt")
                private int createdAt;
                /**
                 * Taken from the JSON as given; nothing here checks that it equals the id of the
                 * enclosing DatasBean.
                 */
                @SerializedName("freshCourseId")
                private int freshCourseId;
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
             * A top-level comment together with its replies. Nesting stops at two levels:
             * FreshCourseCommentListBean has no list field, and Gson ignores unknown keys, so any
             * deeper replies in the JSON are dropped silently.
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
                 * Stays 0 when the key is absent, which reads the same as an explicit parentId of
                 * 0.
                 */
                @SerializedName("parentId")
                private int parentId;
                @SerializedName("studentId")
                private int studentId;
                @SerializedName("updatedAt")
                private int updatedAt;
                /**
                 * Uses the same JSON key as DatasBean's comment list, but the elements here are
                 * the leaf FreshCourseCommentListBean class.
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
                 * Returns null, not an empty list, when the comment has no
                 * "freshCourseCommentList" key.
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

                public void setFreshCourseCommentList(List<FreshCourseCommentListBean> freshCourseCommentList) {
                    this.freshCourseCommentList = freshCourseCommentList;
                }

                public void setUpdatedAt(int updatedAt) {
                    this.updatedAt = updatedAt;
                }

                /**
                 * Holds the same fields as FreshCourseCommentListBeanX except the reply list,
                 * which is what ends the nesting.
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
                    @SerializedName("parentId")
                    private int parentId;
                    @SerializedName("studentId")
                    private int studentId;
                    @SerializedName("updatedAt")
                    private int updatedAt;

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
             * One question entry of a course record; answer stays null both when the key is absent
             * and when it is JSON null.
             */
            public static class FreshQuestionAnswerListBean {
                @SerializedName("answer")
                private String answer;
                @SerializedName("createdAt")
                private int createdAt;
                @SerializedName("freshCourseId")
                private int freshCourseId;
                @SerializedName("id")
                private int id;
                @SerializedName("intro")
                private String intro;
                @SerializedName("question")
                private String question;
                /**
                 * Kept as a raw int; no constants or checks here give its values any meaning.
                 */
                @SerializedName("status")
                private int status;
                @SerializedName("studentId")
                private int studentId;
                /**
                 * Like studentId, this is an int that defaults to 0 when the key is missing.
                 */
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
             * Metadata for one video, stored exactly as received; no method here derives or
             * converts any value, and the units of the size and time fields are not defined in
             * this code.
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
                 * highSize, normalSize, originalSize and superSize are each an int, so any of them
                 * above 2147483647 in the JSON makes Gson throw and drops the whole response.
                 */
                @SerializedName("highSize")
                private int highSize;
                @SerializedName("id")
                private int id;
                @SerializedName("keyContent")
                private String keyContent;
                /**
                 * Stored as an opaque string, exactly as it appears in the JSON.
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
                 * Only stored; nothing in this class sorts or compares by it.
                 */
                @SerializedName("priority")
                private int priority;
                @SerializedName("status")
                private int status;
                @SerializedName("superSize")
                private int superSize;
                @SerializedName("title")
                private String title;
                /**
                 * A fractional value here, such as 12.5, fails the parse because the field is an
                 * int.
                 */
                @SerializedName("totalTime")
                private int totalTime;
                @SerializedName("type")
                private int type;
                @SerializedName("updatedAt")
                private int updatedAt;
                /**
                 * An int, not a boolean: a JSON true or false under this key makes Gson throw
                 * instead of converting the value.
                 */
                @SerializedName("visible")
                private int visible;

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

                /**
                 * Accepts any int with no range check.
                 */
                public void setVisible(int visible) {
                    this.visible = visible;
                }
            }
        }
    }
}
