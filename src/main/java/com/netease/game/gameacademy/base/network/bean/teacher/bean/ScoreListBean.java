/*
 * Gson JSON shape for a list of per-student score entries: a root holding an "array" object whose
 * "datas" list has one DatasBean per student. Each DatasBean carries the student's id, name,
 * school and avatar. It also holds a nested homework record (status, teacher comment, score,
 * teacher id) and a job category with an optional parent category. Only DatasBean and the beans
 * beneath it implement Parcelable, so single entries, not the whole list, can be flattened into a
 * Parcel. Each Parcelable type writes and reads its fields in one fixed order that both sides must
 * share.
 */
package com.netease.game.gameacademy.base.network.bean.teacher.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ScoreListBean {

    /**
     * Holds the JSON "array" object; stays null when the response has no such key, since Gson
     * leaves unmatched fields at their defaults.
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
     * Static so Gson can create it without an enclosing ScoreListBean; it is not Parcelable, so
     * only its elements can go into a Parcel.
     */
    public static class ArrayBean {
        /**
         * Gson takes the element type from the generic signature and builds DatasBean objects
         * here; null if the key is absent, an empty list for an empty JSON array.
         */
        @SerializedName("datas")
        private List<DatasBean> datas;

        public List<DatasBean> getDatas() {
            return datas;
        }

        public void setDatas(List<DatasBean> datas) {
            this.datas = datas;
        }

        /**
         * One student's score entry: Gson fills it through the public no-arg constructor, while
         * CREATOR rebuilds it from a Parcel through the protected constructor.
         */
        public static class DatasBean implements Parcelable {

            /**
             * Kept as a long here, whereas StudentBean stores its id as an int, so the two beans
             * do not share a Parcel layout.
             */
            @SerializedName("id")
            private long id;
            @SerializedName("name")
            private String name;
            @SerializedName("school")
            private String school;
            @SerializedName("avatar")
            private String avatar;
            /**
             * Null when the JSON omits "homework"; writeParcelable and readParcelable carry that
             * null through a Parcel round trip.
             */
            @SerializedName("homework")
            private HomeworkBean homework;
            @SerializedName("jobCategory")
            private JobCategoryBean jobCategory;

            public String getAvatar() {
                return avatar;
            }

            public HomeworkBean getHomework() {
                return homework;
            }

            public long getId() {
                return id;
            }

            public JobCategoryBean getJobCategory() {
                return jobCategory;
            }

            public String getName() {
                return name;
            }

            public String getSchool() {
                return school;
            }

            public void setAvatar(String avatar) {
                this.avatar = avatar;
            }

            public void setHomework(HomeworkBean homework) {
                this.homework = homework;
            }

            public void setId(long id) {
                this.id = id;
            }

            public void setJobCategory(JobCategoryBean jobCategory) {
                this.jobCategory = jobCategory;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setSchool(String school) {
                this.school = school;
            }

            @Override
            public void writeToParcel(Parcel parcel, int i) {
                parcel.writeLong(this.id);
                parcel.writeString(this.name);
                parcel.writeString(this.school);
                parcel.writeString(this.avatar);
                // writeParcelable stores the nested object's class name before its fields, or a
                // null marker for a null reference; the flags i are passed down unchanged.
                parcel.writeParcelable(this.jobCategory, i);
                parcel.writeParcelable(this.homework, i);
            }

            @Override
            public int describeContents() {
                // 0 because none of the fields hold file descriptors.
                return 0;
            }

            /**
             * Android looks this static field up by name to unmarshal a DatasBean, including when
             * it sits inside another Parcel; readParcelable fails without it.
             */
            public static final Parcelable.Creator<DatasBean> CREATOR = new Creator<DatasBean>() {
                @Override
                public DatasBean createFromParcel(Parcel parcel) {
                    return new DatasBean(parcel);
                }

                @Override
                public DatasBean[] newArray(int i) {
                    // Only allocates the array; every slot starts null.
                    return new DatasBean[i];
                }
            };

            /**
             * Mirrors writeToParcel field for field. readString returns null where null was
             * written, and readParcelable is given each nested class's loader so it can resolve
             * the class name stored in the Parcel.
             */
            protected DatasBean(Parcel in) {
                this.id = in.readLong();
                this.name = in.readString();
                this.school = in.readString();
                this.avatar = in.readString();
                this.jobCategory = in.readParcelable(JobCategoryBean.class.getClassLoader());
                this.homework = in.readParcelable(HomeworkBean.class.getClassLoader());
            }

            public DatasBean() {
            }


            /**
             * Homework result attached to a score entry. The score is held as a String, so this
             * class does no numeric parsing and keeps the text as received.
             */
            public static class HomeworkBean implements Parcelable {

                @SerializedName("status")
                private long status;
                @SerializedName("teacherComment")
                private String teacherComment;
                @SerializedName("score")
                private String score;
                /**
                 * Its accessors keep the m prefix (getmTeacherId, setmTeacherId), unlike the other
                 * getters and setters in this class.
                 */
                @SerializedName("teacherId")
                private long mTeacherId;

                public HomeworkBean() {
                }

                public String getScore() {
                    return score;
                }

                public long getStatus() {
                    return status;
                }

                public String getTeacherComment() {
                    return teacherComment;
                }

                public long getmTeacherId() {
                    return mTeacherId;
                }

                public void setScore(String score) {
                    this.score = score;
                }

                public void setStatus(long status) {
                    this.status = status;
                }

                public void setTeacherComment(String teacherComment) {
                    this.teacherComment = teacherComment;
                }

                public void setmTeacherId(long teacherId) {
                    this.mTeacherId = teacherId;
                }

                @Override
                public void writeToParcel(Parcel parcel, int i) {
                    // Sequence is long status, string comment, string score, long teacher id; the
                    // Parcel constructor below reads the same four in the same order.
                    parcel.writeLong(this.status);
                    parcel.writeString(this.teacherComment);
                    parcel.writeString(this.score);
                    parcel.writeLong(this.mTeacherId);
                }

                @Override
                public int describeContents() {
                    return 0;
                }

                public static final Parcelable.Creator<HomeworkBean> CREATOR = new Creator<HomeworkBean>() {
                    @Override
                    public HomeworkBean createFromParcel(Parcel parcel) {
                        return new HomeworkBean(parcel);
                    }

                    @Override
                    public HomeworkBean[] newArray(int i) {
                        return new HomeworkBean[i];
                    }
                };

                /**
                 * Must stay in step with writeToParcel; swapping the two strings or the two longs
                 * would silently exchange their values rather than fail.
                 */
                protected HomeworkBean(Parcel in) {
                    this.status = in.readLong();
                    this.teacherComment = in.readString();
                    this.score = in.readString();
                    this.mTeacherId = in.readLong();
                }

            }

            /**
             * Job category with its parent; ids and timestamps are longs here, while StudentBean
             * has its own JobCategoryBean with int ids, so the two types cannot read each other's
             * Parcel data.
             */
            public  static class JobCategoryBean implements Parcelable{

                @SerializedName("createdAt")
                private long mCreatedAt;
                @SerializedName("updatedAt")
                private long mUpdatedAt;
                @SerializedName("id")
                private long mId;
                @SerializedName("parentId")
                private long mParentId;
                @SerializedName("name")
                private String mName;
                @SerializedName("parentCategory")
                private ParentCategoryBean mParentCategory;

                public JobCategoryBean() {
                }

                public long getCreatedAt() {
                    return mCreatedAt;
                }

                public long getId() {
                    return mId;
                }

                public String getName() {
                    return mName;
                }

                public ParentCategoryBean getParentCategory() {
                    return mParentCategory;
                }

                public long getParentId() {
                    return mParentId;
                }

                public long getUpdatedAt() {
                    return mUpdatedAt;
                }

                public void setCreatedAt(long createdAt) {
                    mCreatedAt = createdAt;
                }

                public void setId(long id) {
                    mId = id;
                }

                public void setName(String name) {
                    mName = name;
                }

                public void setParentCategory(ParentCategoryBean parentCategory) {
                    mParentCategory = parentCategory;
                }

                public void setParentId(long parentId) {
                    mParentId = parentId;
                }

                public void setUpdatedAt(long updatedAt) {
                    mUpdatedAt = updatedAt;
                }

                @Override
                public void writeToParcel(Parcel parcel, int i) {
                    // Four longs, then the name, then the parent category; the Parcel constructor
                    // below depends on this order.
                    parcel.writeLong(this.mCreatedAt);
                    parcel.writeLong(this.mUpdatedAt);
                    parcel.writeLong(this.mId);
                    parcel.writeLong(this.mParentId);
                    parcel.writeString(this.mName);
                    // A null parent category is written as a null marker and comes back as null.
                    parcel.writeParcelable(this.mParentCategory, i);
                }

                @Override
                public int describeContents() {
                    return 0;
                }

                public static final Parcelable.Creator<JobCategoryBean> CREATOR = new Creator<JobCategoryBean>() {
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
                    this.mId = in.readLong();
                    this.mParentId = in.readLong();
                    this.mName = in.readString();
                    this.mParentCategory = in.readParcelable(ParentCategoryBean.class.getClassLoader());
                }

                /**
                 * Leaf of the category chain: it keeps only the parent's id, not a parent object,
                 * so nesting stops at two levels.
                 */
                public static class ParentCategoryBean implements Parcelable{

                    @SerializedName("id")
                    private long mId;
                    @SerializedName("name")
                    private String mName;
                    @SerializedName("parentId")
                    private long mParentId;

                    public ParentCategoryBean() {
                    }

                    public long getId() {
                        return mId;
                    }

                    public String getName() {
                        return mName;
                    }

                    public long getParentId() {
                        return mParentId;
                    }

                    public void setId(long id) {
                        mId = id;
                    }

                    public void setName(String name) {
                        mName = name;
                    }

                    public void setParentId(long parentId) {
                        mParentId = parentId;
                    }

                    @Override
                    public void writeToParcel(Parcel parcel, int i) {
                        // Writes mId, mParentId, then mName, which differs from the declaration
                        // order; the Parcel constructor reads the same sequence.
                        parcel.writeLong(this.mId);
                        parcel.writeLong(this.mParentId);
                        parcel.writeString(this.mName);
                    }

                    @Override
                    public int describeContents() {
                        return 0;
                    }

                    public static final Parcelable.Creator<ParentCategoryBean> CREATOR = new Creator<ParentCategoryBean>() {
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
                        this.mId = in.readLong();
                        this.mParentId = in.readLong();
                        this.mName = in.readString();
                    }
                }
            }

        }
    }
}
