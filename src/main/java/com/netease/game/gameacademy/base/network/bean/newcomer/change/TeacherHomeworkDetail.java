/*
 * Holds a task as parsed from JSON by Gson, together with a page of student submissions for it, so
 * one response can describe both the task and who has handed work in. Gson fills each field by
 * reflection from its @SerializedName key, so the setters take no part in parsing, and keys
 * missing from the JSON leave numbers at 0 and objects, strings and lists at null. Data nests
 * downward: the top-level object owns studentHomeWorkPage, each page item is a HomeworkBean, and
 * each HomeworkBean may carry a JobCategoryDTOBean with its parent and child categories. Getters
 * return the stored references, so a list changed by a caller changes this object too.
 */
package com.netease.game.gameacademy.base.network.bean.newcomer.change;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class TeacherHomeworkDetail {

    /**
     * Uses this class's own AttachmentBean, not the one in StudentHomeworkDetail, even though the
     * JSON keys match.
     */
    @SerializedName("attachmentList")
    private List<AttachmentBean> attachmentList;
    @SerializedName("content")
    private String content;
    @SerializedName("coverUrl")
    private String coverUrl;
    /**
     * startAt, endAt and overdueHour are kept as raw values; nothing here derives a deadline from
     * them or checks that startAt comes before endAt.
     */
    @SerializedName("endAt")
    private long endAt;
    @SerializedName("id")
    private int id;
    @SerializedName("intro")
    private String intro;
    @SerializedName("overdueHour")
    private int overdueHour;
    @SerializedName("startAt")
    private long startAt;
    /**
     * status carries no meaning within this class; a missing key reads as 0.
     */
    @SerializedName("status")
    private int status;
    /**
     * Null when the key is absent, so callers must check it before reaching for its lists.
     */
    @SerializedName("studentHomeWorkPage")
    private StudentHomeWorkPageBean studentHomeWorkPage;
    @SerializedName("title")
    private String title;

    public List<AttachmentBean> getAttachmentList() {
        return attachmentList;
    }

    public String getContent() {
        return content;
    }

    public String getCoverUrl() {
        return coverUrl;
    }

    public long getEndAt() {
        return endAt;
    }

    public int getId() {
        return id;
    }

    public String getIntro() {
        return intro;
    }

    public int getOverdueHour() {
        return overdueHour;
    }

    public long getStartAt() {
        return startAt;
    }

    public int getStatus() {
        return status;
    }

    public StudentHomeWorkPageBean getStudentHomeWorkPage() {
        return studentHomeWorkPage;
    }

    public String getTitle() {
        return title;
    }

    /**
     * setAttachmentList, setStartAt and setEndAt return this so calls can be chained, as in
     * detail.setStartAt(a).setEndAt(b); the other setters return void and end a chain.
     */
    public TeacherHomeworkDetail setAttachmentList(List<AttachmentBean> attachmentList) {
        this.attachmentList = attachmentList;
        return this;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setCoverUrl(String coverUrl) {
        this.coverUrl = coverUrl;
    }

    public TeacherHomeworkDetail setEndAt(long endAt) {
        this.endAt = endAt;
        return this;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setIntro(String intro) {
        this.intro = intro;
    }

    public void setOverdueHour(int overdueHour) {
        this.overdueHour = overdueHour;
    }

    public TeacherHomeworkDetail setStartAt(long startAt) {
        this.startAt = startAt;
        return this;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setStudentHomeWorkPage(StudentHomeWorkPageBean studentHomeWorkPage) {
        this.studentHomeWorkPage = studentHomeWorkPage;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * Same fields and keys as StudentHomeworkDetail.AttachmentBean but a separate type, so lists
     * of the two are not assignable to each other.
     */
    public static class AttachmentBean {

        @SerializedName("content")
        private String content;
        @SerializedName("createdAt")
        private long createdAt;
        @SerializedName("id")
        private int id;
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

    /**
     * One page of submissions; pages and total are stored as the server sends them, and nothing
     * here checks them against the size of the lists below.
     */
    public static class StudentHomeWorkPageBean {

        @SerializedName("seed")
        private int seed;
        @SerializedName("pages")
        private int pages;
        @SerializedName("total")
        private int total;

        /**
         * list and datas come from separate keys and their getters return each field unchanged,
         * never merging the two; either may be null while the other is filled, so callers must
         * pick the one their response uses and null-check it.
         */
        @SerializedName("list")
        private List<HomeworkBean> list;
        @SerializedName("datas")
        private List<HomeworkBean> datas;

        public List<HomeworkBean> getDatas() {
            return datas;
        }

        public List<HomeworkBean> getList() {
            return list;
        }

        public int getPages() {
            return pages;
        }

        public int getSeed() {
            return seed;
        }

        public int getTotal() {
            return total;
        }

        public void setDatas(List<HomeworkBean> datas) {
            this.datas = datas;
        }

        public void setList(List<HomeworkBean> list) {
            this.list = list;
        }

        public void setPages(int pages) {
            this.pages = pages;
        }

        public void setSeed(int seed) {
            this.seed = seed;
        }

        public void setTotal(int total) {
            this.total = total;
        }
    }

    /**
     * One student's entry in the page: who they are (studentId, name, school, avatar,
     * jobCategoryDTO) plus the state of their work on the task (freshTaskId, status, score,
     * teacherComment).
     */
    public static class HomeworkBean {

        @SerializedName("studentId")
        private int studentId;
        @SerializedName("name")
        private String name;
        @SerializedName("jobCategoryDTO")
        private JobCategoryDTOBean jobCategoryDTO;
        @SerializedName("school")
        private String school;
        @SerializedName("avatar")
        private String avatar;
        @SerializedName("freshTaskId")
        private int freshTaskId;
        @SerializedName("status")
        private int status;
        /**
         * Text, as in StudentHomeworkDetail, so an entry without a score reads null rather than 0.
         */
        @SerializedName("score")
        private String score;
        @SerializedName("teacherComment")
        private String teacherComment;
        @SerializedName("id")
        private int id;

        public String getAvatar() {
            return avatar;
        }

        public int getFreshTaskId() {
            return freshTaskId;
        }

        public int getId() {
            return id;
        }

        public JobCategoryDTOBean getJobCategoryDTO() {
            return jobCategoryDTO;
        }

        public String getName() {
            return name;
        }

        public String getSchool() {
            return school;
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

        public String getTeacherComment() {
            return teacherComment;
        }

        /**
         * Returns this for chaining, unlike the other setters of this class.
         */
        public HomeworkBean setAvatar(String avatar) {
            this.avatar = avatar;
            return this;
        }

        public void setFreshTaskId(int freshTaskId) {
            this.freshTaskId = freshTaskId;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setJobCategoryDTO(JobCategoryDTOBean jobCategoryDTO) {
            this.jobCategoryDTO = jobCategoryDTO;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setSchool(String school) {
            this.school = school;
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

        public void setTeacherComment(String teacherComment) {
            this.teacherComment = teacherComment;
        }

        /**
         * The student's category, which can point up to a parent and down to children; parentId
         * and parentCategory are filled from separate keys and nothing here checks that they
         * agree.
         */
        public static class JobCategoryDTOBean {

            @SerializedName("id")
            private int id;
            @SerializedName("name")
            private String name;
            @SerializedName("parentId")
            private int parentId;
            /**
             * A long here but a String in ChildCategoryBean, so code comparing the two must
             * convert one side.
             */
            @SerializedName("createdAt")
            private long createdAt;
            @SerializedName("batchId")
            private int batchId;
            @SerializedName("parentCategory")
            private ParentCategoryBean parentCategory;
            @SerializedName("childCategory")
            private List<ChildCategoryBean> childCategory;

            public int getBatchId() {
                return batchId;
            }

            public List<ChildCategoryBean> getChildCategory() {
                return childCategory;
            }

            public long getCreatedAt() {
                return createdAt;
            }

            public int getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public ParentCategoryBean getParentCategory() {
                return parentCategory;
            }

            public int getParentId() {
                return parentId;
            }

            public void setBatchId(int batchId) {
                this.batchId = batchId;
            }

            public void setChildCategory(List<ChildCategoryBean> childCategory) {
                this.childCategory = childCategory;
            }

            public void setCreatedAt(long createdAt) {
                this.createdAt = createdAt;
            }

            public void setId(int id) {
                this.id = id;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setParentCategory(ParentCategoryBean parentCategory) {
                this.parentCategory = parentCategory;
            }

            public void setParentId(int parentId) {
                this.parentId = parentId;
            }

            /**
             * Has no fields, so Gson skips every member of a parentCategory JSON object; the field
             * ends up as an empty instance when the object is present and null when it is absent
             * or null, which is all a caller can test.
             */
            public static class ParentCategoryBean {
            }

            public static class ChildCategoryBean {

                @SerializedName("id")
                private int id;
                @SerializedName("name")
                private String name;
                @SerializedName("parentId")
                private int parentId;
                /**
                 * Unlike JobCategoryDTOBean.createdAt this is a String; Gson reads a JSON number
                 * into it as its text.
                 */
                @SerializedName("createdAt")
                private String createdAt;
                @SerializedName("batchId")
                private int batchId;
                /**
                 * Typed as the ParentCategoryBean nested inside ChildCategoryBean, not the one in
                 * JobCategoryDTOBean; both are empty but they are different classes and not
                 * interchangeable.
                 */
                @SerializedName("parentCategory")
                private ParentCategoryBean parentCategory;

                public int getBatchId() {
                    return batchId;
                }

                public String getCreatedAt() {
                    return createdAt;
                }

                public int getId() {
                    return id;
                }

                public String getName() {
                    return name;
                }

                public ParentCategoryBean getParentCategory() {
                    return parentCategory;
                }

                public int getParentId() {
                    return parentId;
                }

                public void setBatchId(int batchId) {
                    this.batchId = batchId;
                }

                public void setCreatedAt(String createdAt) {
                    this.createdAt = createdAt;
                }

                public void setId(int id) {
                    this.id = id;
                }

                public void setName(String name) {
                    this.name = name;
                }

                public void setParentCategory(ParentCategoryBean parentCategory) {
                    this.parentCategory = parentCategory;
                }

                public void setParentId(int parentId) {
                    this.parentId = parentId;
                }

                /**
                 * Empty like the outer ParentCategoryBean, with the same effect on parsing: only
                 * whether the object was present survives.
                 */
                public static class ParentCategoryBean {
                }
            }
        }
    }
}
