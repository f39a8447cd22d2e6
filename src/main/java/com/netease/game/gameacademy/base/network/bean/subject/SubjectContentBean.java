/*
 * Models the detail of one subject. "object" holds its metadata, counters and a list of catalogs,
 * and each catalog groups courses under a name and a position. Gson maps keys by @SerializedName
 * onto private fields. isSuccess carries no annotation, so it is matched by its field name.
 * Catalogs compare by position so a caller can sort them before display; parsing keeps the
 * server's order. CoursesBean describes a course with its own getters and setters, while a
 * catalog's course list is typed as CourseBaseBean.
 */
package com.netease.game.gameacademy.base.network.bean.subject;

import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;
import com.netease.game.gameacademy.base.network.bean.course.CourseBaseBean;

import java.util.List;

public class SubjectContentBean {

    @SerializedName("object")
    private ObjectBean mObject;

    /**
     * Null when the reply lacks "object", so callers must check it before reading any subject
     * field.
     */
    public ObjectBean getObject() {
        return mObject;
    }

    public void setObject(ObjectBean mObject) {
        this.mObject = mObject;
    }

    public static class ObjectBean {

        private boolean isSuccess;

        /**
         * Ids are longs, unlike the int counters below, so values past the int range still parse.
         */
        @SerializedName("categoryId")
        private long categoryId;

        /**
         * Stored exactly as sent. Nothing here keeps it equal to the total of the catalogs' course
         * lists, so the two can differ.
         */
        @SerializedName("courseNum")
        private int courseNum;

        @SerializedName("coverUrl")
        private String coverUrl;

        /**
         * Like the other counters, an int that reads as 0 when its key is missing. A fractional or
         * oversized number makes Gson throw.
         */
        @SerializedName("favCount")
        private int favCount;

        @SerializedName("id")
        private long mId;

        @SerializedName("intro")
        private String intro;

        @SerializedName("likeCount")
        private int likeCount;

        @SerializedName("publishAt")
        private long publishAt;

        @SerializedName("replyCount")
        private int replyCount;

        @SerializedName("title")
        private String title;

        @SerializedName("viewCount")
        private int viewCount;

        /**
         * Null when "catalogs" is absent and an empty list for an empty array. The order stays as
         * sent until a caller sorts by position.
         */
        @SerializedName("catalogs")
        private List<CatalogsBean> mCatalogs;

        public long getCategoryId() {
            return categoryId;
        }

        public void setCategoryId(long categoryId) {
            this.categoryId = categoryId;
        }

        public int getCourseNum() {
            return courseNum;
        }

        public void setCourseNum(int courseNum) {
            this.courseNum = courseNum;
        }

        public String getCoverUrl() {
            return coverUrl;
        }

        public void setCoverUrl(String coverUrl) {
            this.coverUrl = coverUrl;
        }

        public int getFavCount() {
            return favCount;
        }

        public void setFavCount(int favCount) {
            this.favCount = favCount;
        }

        public long getId() {
            return mId;
        }

        /**
         * The JSON key is "id" and the field is mId; the accessors drop the m prefix.
         */
        public void setId(long id) {
            this.mId = id;
        }

        public String getIntro() {
            return intro;
        }

        public void setIntro(String intro) {
            this.intro = intro;
        }

        public int getLikeCount() {
            return likeCount;
        }

        public void setLikeCount(int likeCount) {
            this.likeCount = likeCount;
        }

        public long getPublishAt() {
            return publishAt;
        }

        public void setPublishAt(long publishAt) {
            this.publishAt = publishAt;
        }

        public int getReplyCount() {
            return replyCount;
        }

        public void setReplyCount(int replyCount) {
            this.replyCount = replyCount;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public int getViewCount() {
            return viewCount;
        }

        public void setViewCount(int viewCount) {
            this.viewCount = viewCount;
        }

        public List<CatalogsBean> getCatalogs() {
            return mCatalogs;
        }

        public void setCatalogs(List<CatalogsBean> mCatalogs) {
            this.mCatalogs = mCatalogs;
        }

        /**
         * Uses the boolean is-prefix, so bean tools see the property as "success" rather than
         * "isSuccess".
         */
        public boolean isSuccess() {
            return isSuccess;
        }

        /**
         * Assigns the field without this. because the parameter is named success, not isSuccess.
         */
        public void setSuccess(boolean success) {
            isSuccess = success;
        }

        /**
         * One catalog inside the subject, made of a name, a sort position and the courses listed
         * under it.
         */
        public static class CatalogsBean implements Comparable<CatalogsBean> {

            @SerializedName("id")
            private long mId;

            @SerializedName("name")
            private String mName;

            /**
             * The sort key for compareTo; a missing key gives 0, which sorts before every positive
             * position.
             */
            @SerializedName("position")
            private int mPosition;

            /**
             * Elements are CourseBaseBean, so Gson builds each course using that class's field
             * mappings, not CoursesBean's. Null when the key is absent.
             */
            @SerializedName("courses")
            private List<CourseBaseBean> mCourses;

            public List<CourseBaseBean> getCourses() {
                return mCourses;
            }

            public long getId() {
                return mId;
            }

            public String getName() {
                return mName;
            }

            public int getPosition() {
                return mPosition;
            }

            public void setCourses(List<CourseBaseBean> mCourses) {
                this.mCourses = mCourses;
            }

            public void setId(long mId) {
                this.mId = mId;
            }

            public void setName(String mName) {
                this.mName = mName;
            }

            public void setPosition(int mPosition) {
                this.mPosition = mPosition;
            }

            /**
             * Returns the sign of the position difference. For positions 1 and 4 the difference is
             * -3, so it returns -1 and position 1 comes first. Ties return 0, and a stable sort
             * such as Collections.sort keeps tied catalogs in their server order.
             */
            @Override
            public int compareTo(@NonNull CatalogsBean bean) {
                if (this.mPosition - bean.getPosition() > 0) {
                    return 1;
                } else if (this.mPosition - bean.getPosition() < 0) {
                    return -1;
                } else {
                    return 0;
                }
            }

            /**
             * A standalone course shape nested under CatalogsBean. Gson fills it only where some
             * field declares this type.
             */
            public static class CoursesBean {

                /**
                 * Each field maps to the JSON key without the m prefix, for example "catalogId" to
                 * mCatalogId.
                 */
                @SerializedName("id")
                private long mId;

                /**
                 * type and level are plain ints with no range checks here, so any value in the
                 * reply is accepted and a missing key gives 0.
                 */
                @SerializedName("type")
                private int mType;

                @SerializedName("level")
                private int mLevel;

                @SerializedName("position")
                private int mPosition;

                /**
                 * Both category and catalog ids are longs, matching the other id fields, and read
                 * 0 when absent.
                 */
                @SerializedName("categoryId")
                private long mCategoryId;

                @SerializedName("catalogId")
                private long mCatalogId;

                @SerializedName("title")
                private String mTitle;

                @SerializedName("intro")
                private String mIntro;

                @SerializedName("coverUrl")
                private String mCoverUrl;

                /**
                 * A long, so large timestamp values survive parsing; no unit is checked or
                 * converted here.
                 */
                @SerializedName("publishAt")
                private long mPublishAt;

                /**
                 * The four counters are ints that Gson fills from their keys. A missing key leaves
                 * 0, and a fractional value fails the parse.
                 */
                @SerializedName("viewCount")
                private int mViewCount;

                @SerializedName("likeCount")
                private int mLikeCount;

                @SerializedName("favCount")
                private int mFavCount;

                @SerializedName("replyCount")
                private int mReplyCount;

                /**
                 * Kept as a raw string; any structure inside it is left for callers to interpret.
                 */
                @SerializedName("authorInfo")
                private String mAuthorInfo;

                /**
                 * The accessors below do no checks or copying, so null strings and zero counts
                 * pass through unchanged.
                 */
                public String getAuthorInfo() {
                    return mAuthorInfo;
                }

                public long getCatalogId() {
                    return mCatalogId;
                }

                public long getCategoryId() {
                    return mCategoryId;
                }

                public String getCoverUrl() {
                    return mCoverUrl;
                }

                public int getFavCount() {
                    return mFavCount;
                }

                public long getId() {
                    return mId;
                }

                public String getIntro() {
                    return mIntro;
                }

                public int getLevel() {
                    return mLevel;
                }

                public int getLikeCount() {
                    return mLikeCount;
                }

                public int getPosition() {
                    return mPosition;
                }

                public long getPublishAt() {
                    return mPublishAt;
                }

                public int getReplyCount() {
                    return mReplyCount;
                }

                public String getTitle() {
                    return mTitle;
                }

                public int getType() {
                    return mType;
                }

                public int getViewCount() {
                    return mViewCount;
                }

                public void setAuthorInfo(String authorInfo) {
                    this.mAuthorInfo = authorInfo;
                }

                public void setCatalogId(long catalogId) {
                    this.mCatalogId = catalogId;
                }

                public void setCategoryId(long categoryId) {
                    this.mCategoryId = categoryId;
                }

                public void setCoverUrl(String coverUrl) {
                    this.mCoverUrl = coverUrl;
                }

                public void setFavCount(int favCount) {
                    this.mFavCount = favCount;
                }

                public void setId(long id) {
                    this.mId = id;
                }

                public void setIntro(String intro) {
                    this.mIntro = intro;
                }

                public void setLevel(int level) {
                    this.mLevel = level;
                }

                public void setLikeCount(int likeCount) {
                    this.mLikeCount = likeCount;
                }

                public void setPosition(int position) {
                    this.mPosition = position;
                }

                public void setPublishAt(long publishAt) {
                    this.mPublishAt = publishAt;
                }

                public void setReplyCount(int replyCount) {
                    this.mReplyCount = replyCount;
                }

                public void setTitle(String title) {
                    this.mTitle = title;
                }

                public void setType(int type) {
                    this.mType = type;
                }

                public void setViewCount(int viewCount) {
                    this.mViewCount = viewCount;
                }
            }
        }
    }
}
