/*
 * Gson mapping for a paged list of game news articles: the response's "array" object becomes
 * ArrayBean, which holds a "datas" list of DatasBean items and a hasMore flag. Callers reach the
 * items through getArray() and then getDatas(). Either step can return null when the matching JSON
 * key is missing, because Gson leaves unmatched object fields at their default. DatasBean is
 * Serializable, so a single article can be passed whole through Java serialization. Besides the
 * server fields it carries two status flags, isLoadError and isSuccess, read and written through
 * the same kind of accessors.
 */
package com.netease.game.gameacademy.base.network.bean.course;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * 类说明：游戏资讯映射实体类
 */
public class NewsListBean {
    /**
     * This is the only top-level field, so Gson drops any other top-level key in the response.
     */
    @SerializedName("array")
    private ArrayBean mArray;

    public ArrayBean getArray() {
        return mArray;
    }

    public void setArray(ArrayBean array) {
        mArray = array;
    }

    public static class ArrayBean {
        /**
         * This list is null rather than empty when "datas" is absent or JSON null, so check it
         * before iterating.
         */
        @SerializedName("datas")
        private List<DatasBean> mDatas;

        /**
         * The flag is a primitive, so it reads false when the key is absent, and a caller cannot
         * tell a missing flag from a real false.
         */
        @SerializedName("hasMore")
        private boolean hasMore;

        public List<DatasBean> getDatas() {
            return mDatas;
        }

        public boolean isHasMore() {
            return hasMore;
        }

        public void setDatas(List<DatasBean> datas) {
            this.mDatas = datas;
        }

        public void setHasMore(boolean hasMore) {
            this.hasMore = hasMore;
        }

        /**
         * The class has only String and primitive fields, so Java serialization of one article
         * writes every field, including the two status flags.
         */
        public static class DatasBean implements Serializable {
            @SerializedName("author")
            private String mAuthor;
            @SerializedName("content")
            private String mContent;
            /**
             * The int counters read 0 when their keys are missing, and the long id and time fields
             * read 0L.
             */
            @SerializedName("favCount")
            private int mFavCount;
            @SerializedName("id")
            private long mId;
            @SerializedName("intro")
            private String mIntro;
            @SerializedName("likeCount")
            private int mLikeCount;
            @SerializedName("mobileCoverUrl")
            private String mMobileCoverUrl;
            @SerializedName("pcCoverUrl")
            private String mPcCoverUrl;
            /**
             * publishAt and newsDate come from separate keys and are stored separately; nothing
             * here derives one from the other.
             */
            @SerializedName("publishAt")
            private long mPublishAt;
            @SerializedName("replyCount")
            private int mReplyCount;
            @SerializedName("title")
            private String mTitle;
            @SerializedName("type")
            private int mType;
            @SerializedName("viewCount")
            private int mViewCount;
            @SerializedName("newsDate")
            private long newsDate;
            private boolean isLoadError;
            private boolean isSuccess;

            public String getAuthor() {
                return mAuthor;
            }

            public String getContent() {
                return mContent;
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

            public int getLikeCount() {
                return mLikeCount;
            }

            public String getMobileCoverUrl() {
                return mMobileCoverUrl;
            }

            public long getNewsDate() {
                return newsDate;
            }

            public String getPcCoverUrl() {
                return mPcCoverUrl;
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

            public boolean isLoadError() {
                return isLoadError;
            }

            public boolean isSuccess() {
                return isSuccess;
            }

            public void setAuthor(String author) {
                mAuthor = author;
            }

            public void setContent(String content) {
                mContent = content;
            }

            public void setFavCount(int favCount) {
                mFavCount = favCount;
            }

            public void setId(long id) {
                mId = id;
            }

            public void setIntro(String intro) {
                mIntro = intro;
            }

            public void setLikeCount(int likeCount) {
                mLikeCount = likeCount;
            }

            public void setLoadError(boolean loadError) {
                isLoadError = loadError;
            }

            public void setMobileCoverUrl(String mobileCoverUrl) {
                mMobileCoverUrl = mobileCoverUrl;
            }

            public void setNewsDate(long newsDate) {
                this.newsDate = newsDate;
            }

            public void setPcCoverUrl(String pcCoverUrl) {
                mPcCoverUrl = pcCoverUrl;
            }

            public void setPublishAt(long publishAt) {
                mPublishAt = publishAt;
            }

            public void setReplyCount(int replyCount) {
                mReplyCount = replyCount;
            }

            public void setSuccess(boolean success) {
                isSuccess = success;
            }

            public void setTitle(String title) {
                mTitle = title;
            }

            public void setType(int type) {
                mType = type;
            }

            public void setViewCount(int viewCount) {
                mViewCount = viewCount;
            }
        }
    }
}
