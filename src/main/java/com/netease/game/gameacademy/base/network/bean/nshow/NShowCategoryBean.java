/*
 * Maps a category list response in which the "array" object holds a "datas" list of category
 * entries with id, parent id, name, position and timestamps. The entries are also Parcelable, so
 * they can travel in an Intent or Bundle. writeToParcel and the Parcel constructor must stay in
 * step, writing and reading the same fields in the same order.
 */
package com.netease.game.gameacademy.base.network.bean.nshow;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class NShowCategoryBean {
    @SerializedName("array")
    private ArrayBean mArray;

    public ArrayBean getArray() {
        return mArray;
    }

    public void setArray(ArrayBean array) {
        mArray = array;
    }

    public static class ArrayBean {
        @SerializedName("datas")
        private List<DatasBean> mDatas;

        public List<DatasBean> getDatas() {
            return mDatas;
        }

        public void setDatas(List<DatasBean> datas) {
            mDatas = datas;
        }

        /**
         * Parcelable as well as Gson-mapped, so an entry read from the network can be passed
         * between Android components without any conversion.
         */
        public static class DatasBean implements Parcelable {
            @SerializedName("createdAt")
            private long mCreatedAt;
            @SerializedName("id")
            private long mId;
            @SerializedName("name")
            private String mName;
            @SerializedName("parentId")
            private long mParentId;
            @SerializedName("position")
            private int mPosition;
            @SerializedName("updatedAt")
            private long mUpdatedAt;

            public long getCreatedAt() {
                return mCreatedAt;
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

            public int getPosition() {
                return mPosition;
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

            public void setParentId(long parentId) {
                mParentId = parentId;
            }

            public void setPosition(int position) {
                mPosition = position;
            }

            public void setUpdatedAt(long updatedAt) {
                mUpdatedAt = updatedAt;
            }

            /**
             * Returning 0 declares that the parceled data holds no file descriptors.
             */
            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeLong(this.mCreatedAt);
                dest.writeLong(this.mId);
                // Parcel.writeString accepts null and readString returns null for it, so a missing
                // name survives the round trip.
                dest.writeString(this.mName);
                dest.writeLong(this.mParentId);
                dest.writeInt(this.mPosition);
                dest.writeLong(this.mUpdatedAt);
            }

            /**
             * Declaring the Parcel constructor removes the implicit no-arg one. This explicit
             * constructor keeps plain construction and Gson's no-arg instantiation available.
             */
            public DatasBean() {
            }

            /**
             * Reads back in exactly the write order. Swapping two long reads would silently mix
             * values such as id and parentId rather than fail.
             */
            protected DatasBean(Parcel in) {
                this.mCreatedAt = in.readLong();
                this.mId = in.readLong();
                this.mName = in.readString();
                this.mParentId = in.readLong();
                this.mPosition = in.readInt();
                this.mUpdatedAt = in.readLong();
            }

            /**
             * Android looks up this public static CREATOR field by name when unparceling, and
             * newArray supplies typed arrays of entries.
             */
            public static final Parcelable.Creator<DatasBean> CREATOR = new Parcelable.Creator<DatasBean>() {
                @Override
                public DatasBean createFromParcel(Parcel source) {
                    return new DatasBean(source);
                }

                @Override
                public DatasBean[] newArray(int size) {
                    return new DatasBean[size];
                }
            };
        }
    }
}
