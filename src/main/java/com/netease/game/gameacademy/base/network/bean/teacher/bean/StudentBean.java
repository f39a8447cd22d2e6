/*
 * Gson JSON shape for one student record, also Parcelable so a whole record can be flattened into
 * a Parcel and rebuilt, together with its nested job category and entry desire. Several String
 * fields start as "", so they stay non-null when Gson, using the public no-arg constructor, finds
 * no matching key. The avatar and EntryDesireBean's teacher fields have no such default.
 * getEducationLevelStr turns the numeric education level into a name by matching it against six
 * codes from EnumTables. Each Parcelable type writes its fields in one order, and its Parcel
 * constructor reads them back in the same order.
 */
package com.netease.game.gameacademy.base.network.bean.teacher.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.alibaba.android.arouter.facade.enums.EnumTables;
import com.google.gson.annotations.SerializedName;

public class StudentBean implements Parcelable {

    /**
     * An int, unlike the long ids of ScoreListBean entries; Gson rejects a JSON number here that
     * does not fit in an int.
     */
    @SerializedName("id")
    private int mId;
    /**
     * The "" default only survives when the key is absent; a null passed to the setter, or a null
     * read back from a Parcel, still replaces it.
     */
    @SerializedName("mail")
    private String mMail = "";
    @SerializedName("name")
    private String mName = "";
    @SerializedName("jobCategoryId")
    private int mJobCategoryId;
    @SerializedName("school")
    private String mSchool = "";
    @SerializedName("location")
    private int mLocation;
    @SerializedName("learningTime")
    private int mLearningTime;
    /**
     * No default, so this is null whenever the JSON lacks "avatar", unlike the other String
     * fields.
     */
    @SerializedName("avatar")
    private String mAvatar;
    @SerializedName("watchLiveCount")
    private int mWatchLiveCount;
    @SerializedName("totalLiveCount")
    private int mTotalLiveCount;
    /**
     * Refers to the int-id JobCategoryBean nested below, not to the one in ScoreListBean.
     */
    @SerializedName("jobCategory")
    private JobCategoryBean mJobCategory;
    @SerializedName("entryDesire")
    private EntryDesireBean mEntryDesire;
    @SerializedName("phone")
    private String mPhone = "";
    @SerializedName("studentGender")
    private int mStudentGender;
    /**
     * Raw code as received; getEducationLevelStr resolves it to a name.
     */
    @SerializedName("educationLevel")
    private int mEducationLevel;
    @SerializedName("professionName")
    private String mProfessionName = "";
    @SerializedName("locationName")
    private String mLocationName = "";

    /**
     * Maps the education level code to its display name, or "" if unknown.
     */
    public String getEducationLevelStr() {
        // Tests indices 1 to 6 in order and returns the name for the first index whose protoCodeOf
        // code equals the stored level. For example, a level equal to protoCodeOf(4) that matched
        // none of 1 to 3 yields educationNameOf(4). If two indices share a code, the lower index
        // wins. protoCodeOf is called anew for each comparison, up to six times per call.
        if (mEducationLevel == EnumTables.protoCodeOf(1)) {
            return EnumTables.educationNameOf(1);
        } else if (mEducationLevel == EnumTables.protoCodeOf(2)) {
            return EnumTables.educationNameOf(2);
        } else if (mEducationLevel == EnumTables.protoCodeOf(3)) {
            return EnumTables.educationNameOf(3);
        } else if (mEducationLevel == EnumTables.protoCodeOf(4)) {
            return EnumTables.educationNameOf(4);
        } else if (mEducationLevel == EnumTables.protoCodeOf(5)) {
            return EnumTables.educationNameOf(5);
        } else if (mEducationLevel == EnumTables.protoCodeOf(6)) {
            return EnumTables.educationNameOf(6);
        } else {
            // Reached by any level that matches none of the six codes, including the int default 0
            // unless one of the codes is 0.
            return "";
        }
    }

    public String getAvatar() {
        return mAvatar;
    }

    public int getEducationLevel() {
        return mEducationLevel;
    }

    public EntryDesireBean getEntryDesire() {
        return mEntryDesire;
    }

    public int getId() {
        return mId;
    }

    public JobCategoryBean getJobCategory() {
        return mJobCategory;
    }

    public int getJobCategoryId() {
        return mJobCategoryId;
    }

    public int getLearningTime() {
        return mLearningTime;
    }

    public int getLocation() {
        return mLocation;
    }

    public String getLocationName() {
        return mLocationName;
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

    public String getProfessionName() {
        return mProfessionName;
    }

    public String getSchool() {
        return mSchool;
    }

    public int getStudentGender() {
        return mStudentGender;
    }

    public int getTotalLiveCount() {
        return mTotalLiveCount;
    }

    public int getWatchLiveCount() {
        return mWatchLiveCount;
    }

    public void setAvatar(String avatar) {
        this.mAvatar = avatar;
    }

    public void setEducationLevel(int educationLevel) {
        this.mEducationLevel = educationLevel;
    }

    public void setEntryDesire(EntryDesireBean entryDesire) {
        this.mEntryDesire = entryDesire;
    }

    public void setId(int id) {
        this.mId = id;
    }

    public void setJobCategory(JobCategoryBean jobCategory) {
        this.mJobCategory = jobCategory;
    }

    public void setJobCategoryId(int jobCategoryId) {
        this.mJobCategoryId = jobCategoryId;
    }

    public void setLearningTime(int learningTime) {
        this.mLearningTime = learningTime;
    }

    public void setLocation(int location) {
        this.mLocation = location;
    }

    public void setLocationName(String locationName) {
        this.mLocationName = locationName;
    }

    public void setMail(String mail) {
        this.mMail = mail;
    }

    public void setName(String name) {
        this.mName = name;
    }

    public void setPhone(String phone) {
        this.mPhone = phone;
    }

    public void setProfessionName(String professionName) {
        this.mProfessionName = professionName;
    }

    public void setSchool(String school) {
        this.mSchool = school;
    }

    public void setStudentGender(int studentGender) {
        this.mStudentGender = studentGender;
    }

    public void setTotalLiveCount(int totalLiveCount) {
        this.mTotalLiveCount = totalLiveCount;
    }

    public void setWatchLiveCount(int watchLiveCount) {
        this.mWatchLiveCount = watchLiveCount;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // Order: id, mail, name, jobCategoryId, school, location, learningTime, avatar, the
        // watched and total live counts, jobCategory, entryDesire, phone, gender, education level,
        // professionName, locationName. The Parcel constructor reads this exact sequence, so a
        // field added or moved must change in both places.
        parcel.writeInt(this.mId);
        parcel.writeString(this.mMail);
        parcel.writeString(this.mName);
        parcel.writeInt(this.mJobCategoryId);
        parcel.writeString(this.mSchool);
        parcel.writeInt(this.mLocation);
        parcel.writeInt(this.mLearningTime);
        parcel.writeString(this.mAvatar);
        parcel.writeInt(this.mWatchLiveCount);
        parcel.writeInt(this.mTotalLiveCount);
        // Nested beans are written with their class name, or a null marker when absent; the flags
        // i pass through unchanged.
        parcel.writeParcelable(this.mJobCategory, i);
        parcel.writeParcelable(this.mEntryDesire, i);
        parcel.writeString(this.mPhone);
        parcel.writeInt(this.mStudentGender);
        parcel.writeInt(this.mEducationLevel);
        parcel.writeString(this.mProfessionName);
        parcel.writeString(this.mLocationName);
    }

    @Override
    public int describeContents() {
        // 0 because nothing here is a file descriptor.
        return 0;
    }

    /**
     * Android looks this field up by name to rebuild a StudentBean from a Parcel, including when
     * it arrives inside another Parcelable.
     */
    public static final Parcelable.Creator<StudentBean> CREATOR = new Creator<StudentBean>() {
        @Override
        public StudentBean createFromParcel(Parcel parcel) {
            return new StudentBean(parcel);
        }

        @Override
        public StudentBean[] newArray(int i) {
            return new StudentBean[i];
        }
    };

    /**
     * Overwrites the "" defaults with whatever was written, so a null string on the writing side
     * comes back null here. Nested objects are resolved with their own class loaders.
     */
    protected StudentBean(Parcel in) {
        this.mId = in.readInt();
        this.mMail = in.readString();
        this.mName = in.readString();
        this.mJobCategoryId = in.readInt();
        this.mSchool = in.readString();
        this.mLocation = in.readInt();
        this.mLearningTime = in.readInt();
        this.mAvatar = in.readString();
        this.mWatchLiveCount = in.readInt();
        this.mTotalLiveCount = in.readInt();
        this.mJobCategory = in.readParcelable(JobCategoryBean.class.getClassLoader());
        this.mEntryDesire = in.readParcelable(EntryDesireBean.class.getClassLoader());
        this.mPhone = in.readString();
        this.mStudentGender = in.readInt();
        this.mEducationLevel = in.readInt();
        this.mProfessionName = in.readString();
        this.mLocationName = in.readString();
    }

    public StudentBean() {
    }

    /**
     * Same JSON keys as ScoreListBean's JobCategoryBean, but id and parentId are ints. Its Parcel
     * layout is two longs, two ints, a string and a parcelable, and it is a separate type from
     * that one.
     */
    public static class JobCategoryBean implements Parcelable {

        @SerializedName("createdAt")
        private long mCreatedAt;
        @SerializedName("updatedAt")
        private long mUpdatedAt;
        @SerializedName("id")
        private int mId;
        @SerializedName("parentId")
        private int mParentId;
        /**
         * "" default applies only when Gson finds no "name" key.
         */
        @SerializedName("name")
        private String mName = "";
        @SerializedName("parentCategory")
        private ParentCategoryBean mParentCategory;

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

        @Override
        public void writeToParcel(Parcel parcel, int i) {
            // The Parcel constructor below reads the same six values in this order.
            parcel.writeLong(this.mCreatedAt);
            parcel.writeLong(this.mUpdatedAt);
            parcel.writeInt(this.mId);
            parcel.writeInt(this.mParentId);
            parcel.writeString(this.mName);
            parcel.writeParcelable(this.mParentCategory, i);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public static final Creator<JobCategoryBean> CREATOR = new Creator<JobCategoryBean>() {
            @Override
            public JobCategoryBean createFromParcel(Parcel parcel) {
                return new JobCategoryBean(parcel);
            }

            @Override
            public JobCategoryBean[] newArray(int i) {
                return new JobCategoryBean[i];
            }
        };

        protected JobCategoryBean(Parcel in) {
            this.mCreatedAt = in.readLong();
            this.mUpdatedAt = in.readLong();
            this.mId = in.readInt();
            this.mParentId = in.readInt();
            this.mName = in.readString();
            this.mParentCategory = in.readParcelable(ParentCategoryBean.class.getClassLoader());
        }

        public JobCategoryBean() {
        }

        /**
         * Leaf of the category chain: it stores just the parent's id, not a parent object.
         */
        public static class ParentCategoryBean implements Parcelable
        {

            @SerializedName("id")
            private int mId;
            @SerializedName("name")
            private String mName = "";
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
                this.mId = id;
            }

            public void setName(String name) {
                this.mName = name;
            }

            public void setParentId(int parentId) {
                this.mParentId = parentId;
            }

            @Override
            public void writeToParcel(Parcel parcel, int i) {
                // Writes id, parentId, then name, not the declaration order; the Parcel
                // constructor mirrors it.
                parcel.writeInt(this.mId);
                parcel.writeInt(this.mParentId);
                parcel.writeString(this.mName);
            }

            @Override
            public int describeContents() {
                return 0;
            }

            public static final Creator<ParentCategoryBean> CREATOR = new Creator<ParentCategoryBean>() {
                @Override
                public ParentCategoryBean createFromParcel(Parcel parcel) {
                    return new ParentCategoryBean(parcel);
                }

                @Override
                public ParentCategoryBean[] newArray(int i) {
                    return new ParentCategoryBean[i];
                }
            };

            protected ParentCategoryBean(Parcel in) {
                this.mId = in.readInt();
                this.mParentId = in.readInt();
                this.mName = in.readString();
            }

            public ParentCategoryBean() {
            }

        }
    }

    /**
     * Entry-desire record linked to the student through studentId. The teacher job number and name
     * have no "" default, so they are null when absent from the JSON.
     */
    public static class EntryDesireBean implements Parcelable
    {

        @SerializedName("id")
        private int mId;
        @SerializedName("oaId")
        private int mOaId;
        @SerializedName("studentId")
        private int mStudentId;
        @SerializedName("teacherJobNumber")
        private String mTeacherJobNumber;
        @SerializedName("teacherName")
        private String mTeacherName;
        @SerializedName("desireLevel")
        private int mDesireLevel;
        @SerializedName("sourceFrom")
        private int mSourceFrom;
        /**
         * The only long in this bean; every other numeric field is an int, which fixes how wide
         * each Parcel slot is.
         */
        @SerializedName("createdAt")
        private long mCreatedAt;

        public EntryDesireBean() {
        }

        public long getCreatedAt() {
            return mCreatedAt;
        }

        public int getDesireLevel() {
            return mDesireLevel;
        }

        public int getId() {
            return mId;
        }

        public int getOaId() {
            return mOaId;
        }

        public int getSourceFrom() {
            return mSourceFrom;
        }

        public int getStudentId() {
            return mStudentId;
        }

        public String getTeacherJobNumber() {
            return mTeacherJobNumber;
        }

        public String getTeacherName() {
            return mTeacherName;
        }

        public void setCreatedAt(long createdAt) {
            mCreatedAt = createdAt;
        }

        public void setDesireLevel(int desireLevel) {
            mDesireLevel = desireLevel;
        }

        public void setId(int id) {
            mId = id;
        }

        public void setOaId(int oaId) {
            mOaId = oaId;
        }

        public void setSourceFrom(int sourceFrom) {
            mSourceFrom = sourceFrom;
        }

        public void setStudentId(int studentId) {
            mStudentId = studentId;
        }

        public void setTeacherJobNumber(String teacherJobNumber) {
            mTeacherJobNumber = teacherJobNumber;
        }

        public void setTeacherName(String teacherName) {
            mTeacherName = teacherName;
        }

        @Override
        public void writeToParcel(Parcel parcel, int i) {
            // Ints and strings interleaved in a fixed sequence ending with the long createdAt; the
            // Parcel constructor reads the same sequence, and any mismatch shifts every later
            // field.
            parcel.writeInt(this.mId);
            parcel.writeInt(this.mOaId);
            parcel.writeInt(this.mStudentId);
            parcel.writeString(this.mTeacherJobNumber);
            parcel.writeString(this.mTeacherName);
            parcel.writeInt(this.mDesireLevel);
            parcel.writeInt(this.mSourceFrom);
            parcel.writeLong(this.mCreatedAt);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public static final Parcelable.Creator<EntryDesireBean> CREATOR = new Creator<EntryDesireBean>() {
            @Override
            public EntryDesireBean createFromParcel(Parcel parcel) {
                return new EntryDesireBean(parcel);
            }

            @Override
            public EntryDesireBean[] newArray(int i) {
                return new EntryDesireBean[i];
            }
        };

        /**
         * Must match writeToParcel exactly, including reading createdAt last as a long.
         */
        protected EntryDesireBean(Parcel in) {
            this.mId = in.readInt();
            this.mOaId = in.readInt();
            this.mStudentId = in.readInt();
            this.mTeacherJobNumber = in.readString();
            this.mTeacherName = in.readString();
            this.mDesireLevel = in.readInt();
            this.mSourceFrom = in.readInt();
            this.mCreatedAt = in.readLong();
        }
    }
}
