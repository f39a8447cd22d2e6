/*
 * Maps a single show-item detail response whose "object" key wraps the full record. The record has
 * the listing fields plus content, creation, update and recommend times, status, and view, reply,
 * like and favourite counts. It is Parcelable so a fetched detail can be handed between Android
 * components, and its writeToParcel and Parcel constructor share one field order that both must
 * keep. Author info, favourite and like counts have m-prefixed accessors, and author info also has
 * a second pair that reaches the same field.
 */
package com.netease.game.gameacademy.base.network.bean.nshow;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * Outer wrapper only. getObject returns null when the response lacks the "object" key.
 */
public class NShowItemDetailsBean {

    @SerializedName("object")
    private ObjectBean mObject;

    public ObjectBean getObject() {
        return mObject;
    }

    public void setObject(ObjectBean object) {
        mObject = object;
    }

    /**
     * Holds a superset of NShowItemBean's fields, but the two types share no code. A field added
     * to one must be added to the other by hand if both should carry it.
     */
    public static class ObjectBean implements Parcelable {
        @SerializedName("authorInfo")
        private String mAuthorInfo;
        @SerializedName("award")
        private String mAward;
        @SerializedName("categoryId")
        private long mCategoryId;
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
        @SerializedName("publishAt")
        private long mPublishAt;
        /**
         * An absent recommend maps to false and absent counts map to 0, the same values a fresh
         * ObjectBean holds.
         */
        @SerializedName("recommend")
        private boolean mRecommend;
        @SerializedName("recommendAt")
        private long mRecommendAt;
        @SerializedName("showRes")
        private String mShowRes;
        @SerializedName("status")
        private int mStatus;
        @SerializedName("title")
        private String mTitle;
        @SerializedName("type")
        private int mType;
        @SerializedName("updatedAt")
        private long mUpdatedAt;
        /**
         * The four counts are declared as view, like, fav, reply but parceled as view, reply,
         * like, fav. Only the write/read pairing matters, not the declaration order.
         */
        @SerializedName("viewCount")
        private int mViewCount;
        @SerializedName("likeCount")
        private int mLikeCount;
        @SerializedName("favCount")
        private int mFavCount;
        @SerializedName("replyCount")
        private int mReplyCount;

        public String getAuthorInfo() {
            return mAuthorInfo;
        }

        public String getAward() {
            return mAward;
        }

        public long getCategoryId() {
            return mCategoryId;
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

        public long getPublishAt() {
            return mPublishAt;
        }

        public long getRecommendAt() {
            return mRecommendAt;
        }

        public int getReplyCount() {
            return mReplyCount;
        }

        public String getShowRes() {
            return mShowRes;
        }

        public int getStatus() {
            return mStatus;
        }

        public String getTitle() {
            return mTitle;
        }

        public int getType() {
            return mType;
        }

        public long getUpdatedAt() {
            return mUpdatedAt;
        }

        public int getViewCount() {
            return mViewCount;
        }

        /**
         * getmAuthorInfo and getAuthorInfo return the same field, as do setmAuthorInfo and
         * setAuthorInfo, so either pair can be used.
         */
        public String getmAuthorInfo() {
            return mAuthorInfo;
        }

        /**
         * The m-prefixed accessors are the only way to reach the favourite and like counts.
         */
        public int getmFavCount() {
            return mFavCount;
        }

        public int getmLikeCount() {
            return mLikeCount;
        }

        public boolean isRecommend() {
            return mRecommend;
        }

        public void setAuthorInfo(String authorInfo) {
            mAuthorInfo = authorInfo;
        }

        public void setAward(String award) {
            mAward = award;
        }

        public void setCategoryId(long categoryId) {
            mCategoryId = categoryId;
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

        public void setPublishAt(long publishAt) {
            mPublishAt = publishAt;
        }

        public void setRecommend(boolean recommend) {
            mRecommend = recommend;
        }

        public void setRecommendAt(long recommendAt) {
            mRecommendAt = recommendAt;
        }

        public void setReplyCount(int replyCount) {
            mReplyCount = replyCount;
        }

        public void setShowRes(String showRes) {
            mShowRes = showRes;
        }

        public void setStatus(int status) {
            mStatus = status;
        }

        public void setTitle(String title) {
            mTitle = title;
        }

        public void setType(int type) {
            mType = type;
        }

        public void setUpdatedAt(long updatedAt) {
            mUpdatedAt = updatedAt;
        }

        public void setViewCount(int viewCount) {
            mViewCount = viewCount;
        }

        public void setmAuthorInfo(String authorInfo) {
            mAuthorInfo = authorInfo;
        }

        public void setmFavCount(int favCount) {
            mFavCount = favCount;
        }

        public void setmLikeCount(int likeCount) {
            mLikeCount = likeCount;
        }

        /**
         * Returning 0 means the parcel carries no file descriptors.
         */
        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.mAuthorInfo);
            dest.writeString(this.mAward);
            dest.writeLong(this.mCategoryId);
            dest.writeString(this.mContent);
            dest.writeString(this.mCoverUrl);
            dest.writeLong(this.mCreatedAt);
            dest.writeLong(this.mId);
            dest.writeString(this.mIntro);
            dest.writeLong(this.mPublishAt);
            // recommend is written as a single byte, 1 for true and 0 for false, and is read back
            // below by testing for nonzero.
            dest.writeByte(this.mRecommend ? (byte) 1 : (byte) 0);
            dest.writeLong(this.mRecommendAt);
            dest.writeString(this.mShowRes);
            dest.writeInt(this.mStatus);
            dest.writeString(this.mTitle);
            dest.writeInt(this.mType);
            dest.writeLong(this.mUpdatedAt);
            dest.writeInt(this.mViewCount);
            // Reply count comes before like and fav in the stream, matching the read order in the
            // constructor.
            dest.writeInt(this.mReplyCount);
            dest.writeInt(this.mLikeCount);
            dest.writeInt(this.mFavCount);
        }

        /**
         * Needed because the Parcel constructor hides the implicit no-arg one. It keeps direct
         * construction and Gson's no-arg instantiation available.
         */
        public ObjectBean() {
        }

        /**
         * Reads in exactly the write order. A parceled object with viewCount 10, replyCount 2,
         * likeCount 5 and favCount 1 comes back with the same four values only because both sides
         * use the order view, reply, like, fav.
         */
        protected ObjectBean(Parcel in) {
            this.mAuthorInfo = in.readString();
            this.mAward = in.readString();
            this.mCategoryId = in.readLong();
            this.mContent = in.readString();
            this.mCoverUrl = in.readString();
            this.mCreatedAt = in.readLong();
            this.mId = in.readLong();
            this.mIntro = in.readString();
            this.mPublishAt = in.readLong();
            // Any nonzero byte restores true, so only 0 means not recommended.
            this.mRecommend = in.readByte() != 0;
            this.mRecommendAt = in.readLong();
            this.mShowRes = in.readString();
            this.mStatus = in.readInt();
            this.mTitle = in.readString();
            this.mType = in.readInt();
            this.mUpdatedAt = in.readLong();
            this.mViewCount = in.readInt();
            this.mReplyCount = in.readInt();
            this.mLikeCount = in.readInt();
            this.mFavCount = in.readInt();
        }

        /**
         * Android looks up the public static CREATOR by name when unparceling, and newArray
         * supplies typed arrays for lists of these objects.
         */
        public static final Parcelable.Creator<ObjectBean> CREATOR = new Parcelable.Creator<ObjectBean>() {
            @Override
            public ObjectBean createFromParcel(Parcel source) {
                return new ObjectBean(source);
            }

            @Override
            public ObjectBean[] newArray(int size) {
                return new ObjectBean[size];
            }
        };
    }
}
