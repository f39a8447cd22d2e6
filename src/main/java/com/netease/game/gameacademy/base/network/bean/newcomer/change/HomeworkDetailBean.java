/*
 * Gson data holder for one homework's detail view: its text, cover, deadline and status, plus a
 * page of student submissions. Parsing runs from the top-level object into studentHomeWorkPage,
 * whose datas and list arrays each become DatasBean items. Each item can carry a
 * JobCategoryDTOBean with its own child categories and a parent category. Every class here only
 * holds fields behind getters and setters, so nothing is computed or validated, and missing keys
 * leave objects and lists null and numbers 0.
 */
package com.netease.game.gameacademy.base.network.bean.newcomer.change;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class HomeworkDetailBean {

    @SerializedName("content")
    private String content;
    @SerializedName("coverUrl")
    private String coverUrl;
    /**
     * endTime is kept as the String the JSON sends, unlike the long start and end values in
     * HomeworkBean; nothing here turns it into a date.
     */
    @SerializedName("endTime")
    private String endTime;
    @SerializedName("id")
    private int id;
    @SerializedName("intro")
    private String intro;
    /**
     * overdueHour is an int read from the JSON; a fractional value such as 1.5 makes Gson fail the
     * parse.
     */
    @SerializedName("overdueHour")
    private int overdueHour;
    /**
     * status is an int code passed through unchanged; nothing in these classes interprets it.
     */
    @SerializedName("status")
    private int status;
    /**
     * Null when the response has no studentHomeWorkPage key, so callers must check it before
     * reaching into datas or list.
     */
    @SerializedName("studentHomeWorkPage")
    private StudentHomeWorkPageBean studentHomeWorkPage;
    @SerializedName("title")
    private String title;

    public String getContent() {
        return content;
    }

    public String getCoverUrl() {
        return coverUrl;
    }

    public String getEndTime() {
        return endTime;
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

    public int getStatus() {
        return status;
    }

    public StudentHomeWorkPageBean getStudentHomeWorkPage() {
        return studentHomeWorkPage;
    }

    public String getTitle() {
        return title;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setCoverUrl(String coverUrl) {
        this.coverUrl = coverUrl;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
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
     * Paged wrapper with the same five keys as NewCommerData but fixed to DatasBean elements, so
     * Gson can parse it without a type token.
     */
    public static class StudentHomeWorkPageBean {

        /**
         * datas and list are separate arrays of the same element type; either, both or neither may
         * be present, and an absent one stays null rather than empty.
         */
        @SerializedName("datas")
        private List<DatasBean> datas;
        @SerializedName("list")
        private List<DatasBean> list;
        /**
         * pages, seed and total are copied from the JSON as given; nothing checks that total
         * matches the number of items received.
         */
        @SerializedName("pages")
        private int pages;
        @SerializedName("seed")
        private int seed;
        @SerializedName("total")
        private int total;

        public List<DatasBean> getDatas() {
            return datas;
        }

        public List<DatasBean> getList() {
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

        public void setDatas(List<DatasBean> datas) {
            this.datas = datas;
        }

        public void setList(List<DatasBean> list) {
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
         * One student's submission row; Gson builds one for each element of the page's datas or
         * list array. It is nested directly in HomeworkDetailBean, and the page class refers to it
         * by its short name.
         */
        public static class DatasBean {

            @SerializedName("freshTaskId")
            private int freshTaskId;
            @SerializedName("id")
            private int id;
            @SerializedName("jobCategoryDTO")
            private JobCategoryDTOBean jobCategoryDTO;
            @SerializedName("name")
            private String name;
            @SerializedName("school")
            private String school;
            /**
             * score is a String, so a JSON number such as 85 or 85.5 is read as its text, and an
             * empty or non-numeric score also parses without error.
             */
            @SerializedName("score")
            private String score;
            @SerializedName("status")
            private int status;
            @SerializedName("studentId")
            private int studentId;
            /**
             * teacherComment stays null until the JSON carries the key.
             */
            @SerializedName("teacherComment")
            private String teacherComment;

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
             * Job category attached to a submission; it holds its child categories as a list and
             * its parent as a single object.
             */
            public static class JobCategoryDTOBean {

                @SerializedName("batchId")
                private int batchId;
                /**
                 * Null when the key is missing; an empty JSON array gives an empty list.
                 */
                @SerializedName("childCategory")
                private List<ChildCategoryBean> childCategory;
                /**
                 * createdAt is held as a long here but a String in ChildCategoryBean, so a
                 * millisecond timestamp parses.
                 */
                @SerializedName("createdAt")
                private long createdAt;
                @SerializedName("id")
                private int id;
                @SerializedName("name")
                private String name;
                /**
                 * ParentCategoryBean has no fields, so Gson accepts a JSON object here and drops
                 * all of its keys; only whether parentCategory was present and non-null survives
                 * parsing.
                 */
                @SerializedName("parentCategory")
                private ParentCategoryBean parentCategory;
                @SerializedName("parentId")
                private int parentId;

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

                /**
                 * The int argument widens into the long field, so any int value is stored without
                 * loss.
                 */
                public void setCreatedAt(int createdAt) {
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

                public static class ParentCategoryBean {
                }

                /**
                 * One child category; its parentId and batchId are plain ints from the JSON and
                 * are not checked against the enclosing JobCategoryDTOBean's id or batchId.
                 */
                public static class ChildCategoryBean {

                    @SerializedName("batchId")
                    private int batchId;
                    @SerializedName("createdAt")
                    private String createdAt;
                    @SerializedName("id")
                    private int id;
                    @SerializedName("name")
                    private String name;
                    @SerializedName("parentId")
                    private int parentId;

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

                    public void setParentId(int parentId) {
                        this.parentId = parentId;
                    }
                }
            }
        }
}
