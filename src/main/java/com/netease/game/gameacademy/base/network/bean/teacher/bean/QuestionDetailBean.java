/*
 * Holds one question record as Gson builds it from JSON, where each field takes the value of the
 * key named in its @SerializedName. The course, student and teacher the record refers to are
 * nested beans, and the student's job category nests two levels further. Every bean is Parcelable,
 * so a whole record can go into an Intent or Bundle and be rebuilt: writeToParcel writes the
 * fields in a fixed sequence, and the protected Parcel constructor, reached through CREATOR, reads
 * them back in that same sequence. Keys absent from the JSON leave fields at Java defaults,
 * meaning null for strings and beans, 0 for numbers and false for booleans.
 */
package com.netease.game.gameacademy.base.network.bean.teacher.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * @des: question detail
 */

public class QuestionDetailBean implements Parcelable {

    /**
     * answer :
     * course : {"authorInfo":"","content":"","coverUrl":"","createdAt":0,"id":0,"intro":"","lastEditId":0,"position":0,"publishAt":"","status":0,"title":"","top":false,"type":0,"updatedAt":0}
     * createdAt : 0
     * id : 0
     * question :
     * resourceId : 0
     * status : 0
     * student : {"avatar":"","createdAt":0,"id":0,"idCard":"","jobCategory":{"createdAt":0,"id":0,"name":"","parentCategory":{"id":0,"name":"","parentId":0},"parentId":0,"updatedAt":0},"jobCategoryId":0,"learningTime":0,"mail":"","name":"","phone":"","school":"","totalLiveCount":0,"updatedAt":0,"userInfoId":0,"watchLiveCount":0}
     * studentId : 0
     * teacher : {"avatar":"","createdAt":0,"id":0,"intro":"","jobNumber":"","mail":"","name":"","phone":"","updatedAt":0,"userInfoId":0}
     * teacherId : 0
     * updatedAt : 0
     */

    @SerializedName("answer")
    private String mAnswer;
    /**
     * Gson creates the CourseBean through its public no-argument constructor and fills it from the
     * nested object; the field stays null when the key is missing or holds JSON null, so callers
     * of getCourse must allow for null.
     */
    @SerializedName("course")
    private CourseBean mCourse;
    /**
     * Numeric keys here are held as long, so values beyond the int range still parse without
     * overflow.
     */
    @SerializedName("createdAt")
    private long mCreatedAt;
    @SerializedName("id")
    private long mId;
    @SerializedName("question")
    private String mQuestion;
    @SerializedName("resourceId")
    private long mResourceId;
    @SerializedName("status")
    private long mStatus;
    /**
     * Nested student object, parsed the same way as course; it may be null when absent, even if
     * studentId is set, since Gson fills the two independently.
     */
    @SerializedName("student")
    private StudentBean mStudent;
    @SerializedName("studentId")
    private long mStudentId;
    /**
     * Nested teacher object; Gson fills it independently of teacherId, so the two are not kept in
     * step by this class.
     */
    @SerializedName("teacher")
    private TeacherBean mTeacher;
    @SerializedName("teacherId")
    private long mTeacherId;
    @SerializedName("updatedAt")
    private long mUpdatedAt;

    /**
     * The getters and setters below read or replace the field directly with no copying or checks,
     * so a nested bean returned here is the same instance this record holds, and edits to it show
     * up in the record and in any later parcel written from it.
     */
    public String getAnswer() {
        return mAnswer;
    }

    public CourseBean getCourse() {
        return mCourse;
    }

    public long getCreatedAt() {
        return mCreatedAt;
    }

    public long getId() {
        return mId;
    }

    public String getQuestion() {
        return mQuestion;
    }

    public long getResourceId() {
        return mResourceId;
    }

    public long getStatus() {
        return mStatus;
    }

    public StudentBean getStudent() {
        return mStudent;
    }

    public long getStudentId() {
        return mStudentId;
    }

    public TeacherBean getTeacher() {
        return mTeacher;
    }

    public long getTeacherId() {
        return mTeacherId;
    }

    public long getUpdatedAt() {
        return mUpdatedAt;
    }

    public void setAnswer(String answer) {
        mAnswer = answer;
    }

    public void setCourse(CourseBean course) {
        mCourse = course;
    }

    public void setCreatedAt(long createdAt) {
        mCreatedAt = createdAt;
    }

    public void setId(long id) {
        mId = id;
    }

    public void setQuestion(String question) {
        mQuestion = question;
    }

    public void setResourceId(long resourceId) {
        mResourceId = resourceId;
    }

    public void setStatus(long status) {
        mStatus = status;
    }

    public void setStudent(StudentBean student) {
        mStudent = student;
    }

    public void setStudentId(long studentId) {
        mStudentId = studentId;
    }

    public void setTeacher(TeacherBean teacher) {
        mTeacher = teacher;
    }

    public void setTeacherId(long teacherId) {
        mTeacherId = teacherId;
    }

    public void setUpdatedAt(long updatedAt) {
        mUpdatedAt = updatedAt;
    }

    /**
     * Declared because the Parcel constructor removes Java's implicit default constructor; Gson
     * and callers use it to get an empty record that is then filled field by field.
     */
    public QuestionDetailBean() {
    }

    @Override
    public int describeContents() {
        // Returns 0 because no field is a file descriptor, the only content flag Parcelable
        // defines.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes the twelve fields in a fixed sequence that the Parcel constructor must mirror
        // exactly. Swapping two writeLong calls here without changing the reads would not fail,
        // but it would silently exchange those values, for example id with createdAt.
        dest.writeString(this.mAnswer);
        // writeParcelable writes the nested bean's class name and then its own fields, or a null
        // marker when the field is null, so a record without a course still round-trips, with
        // course restored as null.
        dest.writeParcelable(this.mCourse, flags);
        dest.writeLong(this.mCreatedAt);
        dest.writeLong(this.mId);
        dest.writeString(this.mQuestion);
        dest.writeLong(this.mResourceId);
        dest.writeLong(this.mStatus);
        dest.writeParcelable(this.mStudent, flags);
        dest.writeLong(this.mStudentId);
        dest.writeParcelable(this.mTeacher, flags);
        dest.writeLong(this.mTeacherId);
        dest.writeLong(this.mUpdatedAt);
    }

    /**
     * Reads fields in exactly the order writeToParcel wrote them. Because a Parcel has no field
     * names, one read out of step shifts every later read onto the wrong bytes.
     */
    protected QuestionDetailBean(Parcel in) {
        this.mAnswer = in.readString();
        // The CourseBean class loader lets Parcel resolve the class name written by
        // writeParcelable and find its CREATOR; a null marker gives back null.
        this.mCourse = in.readParcelable(CourseBean.class.getClassLoader());
        this.mCreatedAt = in.readLong();
        this.mId = in.readLong();
        this.mQuestion = in.readString();
        this.mResourceId = in.readLong();
        this.mStatus = in.readLong();
        this.mStudent = in.readParcelable(StudentBean.class.getClassLoader());
        this.mStudentId = in.readLong();
        this.mTeacher = in.readParcelable(TeacherBean.class.getClassLoader());
        this.mTeacherId = in.readLong();
        this.mUpdatedAt = in.readLong();
    }

    /**
     * Parcel finds this static field by the name CREATOR when it rebuilds the object, so the field
     * must stay public, static and keep that name.
     */
    public static final Parcelable.Creator<QuestionDetailBean> CREATOR = new Parcelable.Creator<QuestionDetailBean>() {
        @Override
        public QuestionDetailBean createFromParcel(Parcel source) {
            return new QuestionDetailBean(source);
        }

        @Override
        public QuestionDetailBean[] newArray(int size) {
            // Returns an array of the requested size with every slot null; Parcel fills it when it
            // reads typed arrays.
            return new QuestionDetailBean[size];
        }
    };

    /**
     * Course the question belongs to. It has no nested beans, so its parcel holds only strings,
     * longs and one boolean encoded as a byte.
     */
    public static class CourseBean implements Parcelable {
        /**
         * authorInfo :
         * content :
         * coverUrl :
         * createdAt : 0
         * id : 0
         * intro :
         * lastEditId : 0
         * position : 0
         * publishAt :
         * status : 0
         * title :
         * top : false
         * type : 0
         * updatedAt : 0
         */

        @SerializedName("authorInfo")
        private String mAuthorInfo;
        @SerializedName("content")
        private String mContent;
        @SerializedName("coverUrl")
        private String mCoverUrl;
        @SerializedName("createdAt")
        private long mCreatedAt;
        @SerializedName("id")
        private long mId;
        @SerializedName("intro")
        private String mIntro;
        @SerializedName("lastEditId")
        private long mLastEditId;
        @SerializedName("position")
        private long mPosition;
        @SerializedName("publishAt")
        private String mPublishAt;
        @SerializedName("status")
        private long mStatus;
        @SerializedName("title")
        private String mTitle;
        /**
         * Gson maps JSON true or false here; a missing key leaves false.
         */
        @SerializedName("top")
        private boolean mTop;
        @SerializedName("type")
        private long mType;
        @SerializedName("updatedAt")
        private long mUpdatedAt;

        public String getAuthorInfo() {
            return mAuthorInfo;
        }

        public String getContent() {
            return mContent;
        }

        public String getCoverUrl() {
            return mCoverUrl;
        }

        public long getCreatedAt() {
            return mCreatedAt;
        }

        public long getId() {
            return mId;
        }

        public String getIntro() {
            return mIntro;
        }

        public long getLastEditId() {
            return mLastEditId;
        }

        public long getPosition() {
            return mPosition;
        }

        public String getPublishAt() {
            return mPublishAt;
        }

        public long getStatus() {
            return mStatus;
        }

        public String getTitle() {
            return mTitle;
        }

        public boolean isTop() {
            return mTop;
        }

        public long getType() {
            return mType;
        }

        public long getUpdatedAt() {
            return mUpdatedAt;
        }

        public void setAuthorInfo(String authorInfo) {
            mAuthorInfo = authorInfo;
        }

        public void setContent(String content) {
            mContent = content;
        }

        public void setCoverUrl(String coverUrl) {
            mCoverUrl = coverUrl;
        }

        public void setCreatedAt(long createdAt) {
            mCreatedAt = createdAt;
        }

        public void setId(long id) {
            mId = id;
        }

        public void setIntro(String intro) {
            mIntro = intro;
        }

        public void setLastEditId(long lastEditId) {
            mLastEditId = lastEditId;
        }

        public void setPosition(long position) {
            mPosition = position;
        }

        public void setPublishAt(String publishAt) {
            mPublishAt = publishAt;
        }

        public void setStatus(long status) {
            mStatus = status;
        }

        public void setTitle(String title) {
            mTitle = title;
        }

        public void setTop(boolean top) {
            mTop = top;
        }

        public void setType(long type) {
            mType = type;
        }

        public void setUpdatedAt(long updatedAt) {
            mUpdatedAt = updatedAt;
        }

        public CourseBean() {
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Writes the fourteen course fields in declaration order; the constructor below reads
            // them back in the same order.
            dest.writeString(this.mAuthorInfo);
            dest.writeString(this.mContent);
            dest.writeString(this.mCoverUrl);
            dest.writeLong(this.mCreatedAt);
            dest.writeLong(this.mId);
            dest.writeString(this.mIntro);
            dest.writeLong(this.mLastEditId);
            dest.writeLong(this.mPosition);
            dest.writeString(this.mPublishAt);
            dest.writeLong(this.mStatus);
            dest.writeString(this.mTitle);
            // Parcel has no plain boolean write here, so the flag is stored as one byte: true is
            // written as 1, false as 0.
            dest.writeByte(this.mTop ? (byte) 1 : (byte) 0);
            dest.writeLong(this.mType);
            dest.writeLong(this.mUpdatedAt);
        }

        /**
         * Each read matches the write at the same position in writeToParcel; adding a field means
         * inserting it at the same position in both methods.
         */
        protected CourseBean(Parcel in) {
            this.mAuthorInfo = in.readString();
            this.mContent = in.readString();
            this.mCoverUrl = in.readString();
            this.mCreatedAt = in.readLong();
            this.mId = in.readLong();
            this.mIntro = in.readString();
            this.mLastEditId = in.readLong();
            this.mPosition = in.readLong();
            this.mPublishAt = in.readString();
            this.mStatus = in.readLong();
            this.mTitle = in.readString();
            // Any non-zero byte counts as true, so a byte of 1 written for top=true reads back as
            // true and 0 as false.
            this.mTop = in.readByte() != 0;
            this.mType = in.readLong();
            this.mUpdatedAt = in.readLong();
        }

        /**
         * Used by readParcelable in QuestionDetailBean when it finds this class's name in the
         * parcel.
         */
        public static final Parcelable.Creator<CourseBean> CREATOR = new Parcelable.Creator<CourseBean>() {
            @Override
            public CourseBean createFromParcel(Parcel source) {
                return new CourseBean(source);
            }

            @Override
            public CourseBean[] newArray(int size) {
                return new CourseBean[size];
            }
        };
    }

    /**
     * Student who asked the question, holding profile and counter fields plus a nested job
     * category.
     */
    public static class StudentBean implements Parcelable {
        /**
         * avatar :
         * createdAt : 0
         * id : 0
         * idCard :
         * jobCategory : {"createdAt":0,"id":0,"name":"","parentCategory":{"id":0,"name":"","parentId":0},"parentId":0,"updatedAt":0}
         * jobCategoryId : 0
         * learningTime : 0
         * mail :
         * name :
         * phone :
         * school :
         * totalLiveCount : 0
         * updatedAt : 0
         * userInfoId : 0
         * watchLiveCount : 0
         */

        @SerializedName("avatar")
        private String mAvatar;
        @SerializedName("createdAt")
        private long mCreatedAt;
        @SerializedName("id")
        private long mId;
        @SerializedName("idCard")
        private String mIdCard;
        /**
         * Nested category object; it can be null independently of jobCategoryId, which is a
         * separate key.
         */
        @SerializedName("jobCategory")
        private JobCategoryBean mJobCategory;
        @SerializedName("jobCategoryId")
        private long mJobCategoryId;
        /**
         * learningTime and the two live counts are plain longs copied from JSON, and the class
         * does no arithmetic on them.
         */
        @SerializedName("learningTime")
        private long mLearningTime;
        @SerializedName("mail")
        private String mMail;
        @SerializedName("name")
        private String mName;
        @SerializedName("phone")
        private String mPhone;
        @SerializedName("school")
        private String mSchool;
        @SerializedName("totalLiveCount")
        private long mTotalLiveCount;
        @SerializedName("updatedAt")
        private long mUpdatedAt;
        @SerializedName("userInfoId")
        private long mUserInfoId;
        @SerializedName("watchLiveCount")
        private long mWatchLiveCount;

        public String getAvatar() {
            return mAvatar;
        }

        public long getCreatedAt() {
            return mCreatedAt;
        }

        public long getId() {
            return mId;
        }

        public String getIdCard() {
            return mIdCard;
        }

        public JobCategoryBean getJobCategory() {
            return mJobCategory;
        }

        public long getJobCategoryId() {
            return mJobCategoryId;
        }

        public long getLearningTime() {
            return mLearningTime;
        }

        public String getMail() {
            return mMail;
        }

        public String getName() {
            return mName;
        }

        public String getPhone() {
            return mPhone;
        }

        public String getSchool() {
            return mSchool;
        }

        public long getTotalLiveCount() {
            return mTotalLiveCount;
        }

        public long getUpdatedAt() {
            return mUpdatedAt;
        }

        public long getUserInfoId() {
            return mUserInfoId;
        }

        public long getWatchLiveCount() {
            return mWatchLiveCount;
        }

        public void setAvatar(String avatar) {
            mAvatar = avatar;
        }

        public void setCreatedAt(long createdAt) {
            mCreatedAt = createdAt;
        }

        public void setId(long id) {
            mId = id;
        }

        public void setIdCard(String idCard) {
            mIdCard = idCard;
        }

        public void setJobCategory(JobCategoryBean jobCategory) {
            mJobCategory = jobCategory;
        }

        public void setJobCategoryId(long jobCategoryId) {
            mJobCategoryId = jobCategoryId;
        }

        public void setLearningTime(long learningTime) {
            mLearningTime = learningTime;
        }

        public void setMail(String mail) {
            mMail = mail;
        }

        public void setName(String name) {
            mName = name;
        }

        public void setPhone(String phone) {
            mPhone = phone;
        }

        public void setSchool(String school) {
            mSchool = school;
        }

        public void setTotalLiveCount(long totalLiveCount) {
            mTotalLiveCount = totalLiveCount;
        }

        public void setUpdatedAt(long updatedAt) {
            mUpdatedAt = updatedAt;
        }

        public void setUserInfoId(long userInfoId) {
            mUserInfoId = userInfoId;
        }

        public void setWatchLiveCount(long watchLiveCount) {
            mWatchLiveCount = watchLiveCount;
        }

        public StudentBean() {
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Writes the fifteen student fields in declaration order, with the job category
            // embedded as a nested parcelable at the fifth position.
            dest.writeString(this.mAvatar);
            dest.writeLong(this.mCreatedAt);
            dest.writeLong(this.mId);
            dest.writeString(this.mIdCard);
            // A null job category is written as a null marker, so it reads back as null rather
            // than as an empty bean.
            dest.writeParcelable(this.mJobCategory, flags);
            dest.writeLong(this.mJobCategoryId);
            dest.writeLong(this.mLearningTime);
            dest.writeString(this.mMail);
            dest.writeString(this.mName);
            dest.writeString(this.mPhone);
            dest.writeString(this.mSchool);
            dest.writeLong(this.mTotalLiveCount);
            dest.writeLong(this.mUpdatedAt);
            dest.writeLong(this.mUserInfoId);
            dest.writeLong(this.mWatchLiveCount);
        }

        /**
         * Reads in the same order as writeToParcel; the nested category must be read at the same
         * fifth position it was written, or every following field is misaligned.
         */
        protected StudentBean(Parcel in) {
            this.mAvatar = in.readString();
            this.mCreatedAt = in.readLong();
            this.mId = in.readLong();
            this.mIdCard = in.readString();
            // The JobCategoryBean class loader resolves the class name stored by writeParcelable.
            this.mJobCategory = in.readParcelable(JobCategoryBean.class.getClassLoader());
            this.mJobCategoryId = in.readLong();
            this.mLearningTime = in.readLong();
            this.mMail = in.readString();
            this.mName = in.readString();
            this.mPhone = in.readString();
            this.mSchool = in.readString();
            this.mTotalLiveCount = in.readLong();
            this.mUpdatedAt = in.readLong();
            this.mUserInfoId = in.readLong();
            this.mWatchLiveCount = in.readLong();
        }

        public static final Parcelable.Creator<StudentBean> CREATOR = new Parcelable.Creator<StudentBean>() {
            @Override
            public StudentBean createFromParcel(Parcel source) {
                return new StudentBean(source);
            }

            @Override
            public StudentBean[] newArray(int size) {
                return new StudentBean[size];
            }
        };

        /**
         * Job category attached to a student, with a link to its parent category both as an id and
         * as a nested object.
         */
        public static class JobCategoryBean implements Parcelable {
            /**
             * createdAt : 0
             * id : 0
             * name :
             * parentCategory : {"id":0,"name":"","parentId":0}
             * parentId : 0
             * updatedAt : 0
             */

            @SerializedName("createdAt")
            private long mCreatedAt;
            /**
             * Held as int, unlike the long ids in the other beans, so the JSON id has to fit in 32
             * bits; a larger number fails Gson parsing of the whole record.
             */
            @SerializedName("id")
            private int mId;
            @SerializedName("name")
            private String mName;
            @SerializedName("parentCategory")
            private ParentCategoryBean mParentCategory;
            /**
             * Also int; Gson fills it independently of mParentCategory, so the two are not checked
             * against each other.
             */
            @SerializedName("parentId")
            private int mParentId;
            @SerializedName("updatedAt")
            private long mUpdatedAt;

            public long getCreatedAt() {
                return mCreatedAt;
            }

            public int getId() {
                return mId;
            }

            public String getName() {
                return mName;
            }

            public ParentCategoryBean getParentCategory() {
                return mParentCategory;
            }

            public int getParentId() {
                return mParentId;
            }

            public long getUpdatedAt() {
                return mUpdatedAt;
            }

            public void setCreatedAt(long createdAt) {
                mCreatedAt = createdAt;
            }

            public void setId(int id) {
                mId = id;
            }

            public void setName(String name) {
                mName = name;
            }

            public void setParentCategory(ParentCategoryBean parentCategory) {
                mParentCategory = parentCategory;
            }

            public void setParentId(int parentId) {
                mParentId = parentId;
            }

            public void setUpdatedAt(long updatedAt) {
                mUpdatedAt = updatedAt;
            }

            public JobCategoryBean() {
            }

            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                // Writes in an order different from the field declarations: both longs first, then
                // both ints, then the name, then the nested parent. The constructor below reads in
                // this same order, and any change has to be made in both methods.
                dest.writeLong(this.mCreatedAt);
                dest.writeLong(this.mUpdatedAt);
                dest.writeInt(this.mId);
                dest.writeInt(this.mParentId);
                dest.writeString(this.mName);
                // The nested parent goes last; when it is null only a null marker is written.
                dest.writeParcelable(this.mParentCategory, flags);
            }

            /**
             * Mirrors writeToParcel: longs, then ints, then the string, then the parent. Reading
             * in declaration order instead would put createdAt's bytes into updatedAt and misread
             * the rest.
             */
            protected JobCategoryBean(Parcel in) {
                this.mCreatedAt = in.readLong();
                this.mUpdatedAt = in.readLong();
                this.mId = in.readInt();
                this.mParentId = in.readInt();
                this.mName = in.readString();
                // Returns null when the parent was written as null.
                this.mParentCategory = in.readParcelable(ParentCategoryBean.class.getClassLoader());
            }

            public static final Parcelable.Creator<JobCategoryBean> CREATOR = new Parcelable.Creator<JobCategoryBean>() {
                @Override
                public JobCategoryBean createFromParcel(Parcel source) {
                    return new JobCategoryBean(source);
                }

                @Override
                public JobCategoryBean[] newArray(int size) {
                    return new JobCategoryBean[size];
                }
            };

            /**
             * Parent of a job category, carrying only its id, name and own parentId as ints, with
             * no further nested bean, so the nesting ends at this level.
             */
            public static class ParentCategoryBean implements Parcelable {
                /**
                 * id : 0
                 * name :
                 * parentId : 0
                 */

                @SerializedName("id")
                private int mId;
                @SerializedName("name")
                private String mName;
                @SerializedName("parentId")
                private int mParentId;

                public int getId() {
                    return mId;
                }

                public String getName() {
                    return mName;
                }

                public int getParentId() {
                    return mParentId;
                }

                public void setId(int id) {
                    mId = id;
                }

                public void setName(String name) {
                    mName = name;
                }

                public void setParentId(int parentId) {
                    mParentId = parentId;
                }

                public ParentCategoryBean() {
                }

                @Override
                public int describeContents() {
                    return 0;
                }

                @Override
                public void writeToParcel(Parcel dest, int flags) {
                    // The ints are written before the name, not in declaration order, and the
                    // constructor reads them in this same order.
                    dest.writeInt(this.mId);
                    dest.writeInt(this.mParentId);
                    dest.writeString(this.mName);
                }

                /**
                 * Reads id, parentId and then name, matching the writes exactly.
                 */
                protected ParentCategoryBean(Parcel in) {
                    this.mId = in.readInt();
                    this.mParentId = in.readInt();
                    this.mName = in.readString();
                }

                public static final Parcelable.Creator<ParentCategoryBean> CREATOR = new Parcelable.Creator<ParentCategoryBean>() {
                    @Override
                    public ParentCategoryBean createFromParcel(Parcel source) {
                        return new ParentCategoryBean(source);
                    }

                    @Override
                    public ParentCategoryBean[] newArray(int size) {
                        return new ParentCategoryBean[size];
                    }
                };
            }
        }
    }

    /**
     * Teacher attached to the question; it has no nested beans, so its parcel is strings and longs
     * only.
     */
    public static class TeacherBean implements Parcelable {
        /**
         * avatar :
         * createdAt : 0
         * id : 0
         * intro :
         * jobNumber :
         * mail :
         * name :
         * phone :
         * updatedAt : 0
         * userInfoId : 0
         */

        @SerializedName("avatar")
        private String mAvatar;
        @SerializedName("createdAt")
        private long mCreatedAt;
        @SerializedName("id")
        private long mId;
        @SerializedName("intro")
        private String mIntro;
        @SerializedName("jobNumber")
        private String mJobNumber;
        @SerializedName("mail")
        private String mMail;
        @SerializedName("name")
        private String mName;
        @SerializedName("phone")
        private String mPhone;
        @SerializedName("updatedAt")
        private long mUpdatedAt;
        @SerializedName("userInfoId")
        private long mUserInfoId;

        public String getAvatar() {
            return mAvatar;
        }

        public long getCreatedAt() {
            return mCreatedAt;
        }

        public long getId() {
            return mId;
        }

        public String getIntro() {
            return mIntro;
        }

        public String getJobNumber() {
            return mJobNumber;
        }

        public String getMail() {
            return mMail;
        }

        public String getName() {
            return mName;
        }

        public String getPhone() {
            return mPhone;
        }

        public long getUpdatedAt() {
            return mUpdatedAt;
        }

        public long getUserInfoId() {
            return mUserInfoId;
        }

        public void setAvatar(String avatar) {
            mAvatar = avatar;
        }

        public void setCreatedAt(long createdAt) {
            mCreatedAt = createdAt;
        }

        public void setId(long id) {
            mId = id;
        }

        public void setIntro(String intro) {
            mIntro = intro;
        }

        public void setJobNumber(String jobNumber) {
            mJobNumber = jobNumber;
        }

        public void setMail(String mail) {
            mMail = mail;
        }

        public void setName(String name) {
            mName = name;
        }

        public void setPhone(String phone) {
            mPhone = phone;
        }

        public void setUpdatedAt(long updatedAt) {
            mUpdatedAt = updatedAt;
        }

        public void setUserInfoId(long userInfoId) {
            mUserInfoId = userInfoId;
        }

        public TeacherBean() {
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Writes the ten teacher fields in declaration order; a null string is written with a
            // marker that reads back as null.
            dest.writeString(this.mAvatar);
            dest.writeLong(this.mCreatedAt);
            dest.writeLong(this.mId);
            dest.writeString(this.mIntro);
            dest.writeString(this.mJobNumber);
            dest.writeString(this.mMail);
            dest.writeString(this.mName);
            dest.writeString(this.mPhone);
            dest.writeLong(this.mUpdatedAt);
            dest.writeLong(this.mUserInfoId);
        }

        /**
         * Reads the ten fields in the same order as writeToParcel, so any new field must be added
         * at the same position in both methods.
         */
        protected TeacherBean(Parcel in) {
            this.mAvatar = in.readString();
            this.mCreatedAt = in.readLong();
            this.mId = in.readLong();
            this.mIntro = in.readString();
            this.mJobNumber = in.readString();
            this.mMail = in.readString();
            this.mName = in.readString();
            this.mPhone = in.readString();
            this.mUpdatedAt = in.readLong();
            this.mUserInfoId = in.readLong();
        }

        /**
         * Lets QuestionDetailBean rebuild its teacher from the parcel when it finds this class
         * name.
         */
        public static final Parcelable.Creator<TeacherBean> CREATOR = new Parcelable.Creator<TeacherBean>() {
            @Override
            public TeacherBean createFromParcel(Parcel source) {
                return new TeacherBean(source);
            }

            @Override
            public TeacherBean[] newArray(int size) {
                return new TeacherBean[size];
            }
        };
    }
}
